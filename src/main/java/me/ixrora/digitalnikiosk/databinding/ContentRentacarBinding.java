/*
 * Binds the content_rentacar layout. inflate builds the view tree, and bind fetches the banners
 * and car_list children by id. It returns an instance only when both exist and the root is a
 * NestedScrollView.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentRentacarBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as NestedScrollView rather than plain View.
   */
  private final NestedScrollView rootView;

  public final LoopingBanners banners;

  public final RecyclerView carList;

  private ContentRentacarBinding(NestedScrollView rootView, LoopingBanners banners,
      RecyclerView carList) {
    this.rootView = rootView;
    this.banners = banners;
    this.carList = carList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRentacarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRentacarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.content_rentacar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRentacarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // banners is checked before car_list, so if both are absent the exception names banners.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.car_list;
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      return new ContentRentacarBinding((NestedScrollView) rootView, banners, carList);
    }
    // Turns the failing id back into its resource name for the exception text, e.g.
    // "me.ixrora.digitalnikiosk:id/car_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
