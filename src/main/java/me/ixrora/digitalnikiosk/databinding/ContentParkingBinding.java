/*
 * Binds the content_parking layout: a LinearLayout root with banners, a cities ViewPager, its
 * DotsIndicator and a zones RecyclerView. inflate creates the tree detached from any parent, adds
 * it to one if asked, and passes it to bind. bind looks up each of the four children by id and
 * throws a NullPointerException naming the first missing one, so a returned binding holds only
 * non-null views.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final ViewPager citiesPager;

  /**
   * Only looked up here; bind does not connect it to citiesPager.
   */
  @NonNull
  public final DotsIndicator citiesPagerIndicator;

  @NonNull
  public final RecyclerView zones;

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private ContentParkingBinding(@NonNull LinearLayout rootView, @NonNull LoopingBanners banners,
      @NonNull ViewPager citiesPager, @NonNull DotsIndicator citiesPagerIndicator,
      @NonNull RecyclerView zones) {
    this.rootView = rootView;
    this.banners = banners;
    this.citiesPager = citiesPager;
    this.citiesPagerIndicator = citiesPagerIndicator;
    this.zones = zones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ContentParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root, which bind casts,
    // instead of parent.
    View root = inflater.inflate(R.layout.content_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentParkingBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is banners, cities_pager, cities_pager_indicator, zones; a break exits with
    // id still set to the view just missed, so if both pager and indicator are absent the error
    // names cities_pager.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.cities_pager;
      ViewPager citiesPager = ViewBindings.findChildViewById(rootView, id);
      if (citiesPager == null) {
        break missingId;
      }

      id = R.id.cities_pager_indicator;
      DotsIndicator citiesPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (citiesPagerIndicator == null) {
        break missingId;
      }

      id = R.id.zones;
      RecyclerView zones = ViewBindings.findChildViewById(rootView, id);
      if (zones == null) {
        break missingId;
      }

      // ClassCastException here means the root given to bind is not a LinearLayout.
      return new ContentParkingBinding((LinearLayout) rootView, banners, citiesPager,
          citiesPagerIndicator, zones);
    }
    // The resource name of the missing id, e.g. ending in id/zones, is appended to the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
