/*
 * Binds the content_recycler layout: a ConstraintLayout root holding banners, a noData text and a
 * RecyclerView. The inflate overloads build the tree and pass it to bind. bind resolves the three
 * children by id and throws a NullPointerException naming the first one missing, so a returned
 * binding has no null fields. Which of noData or recycler is shown is not decided here.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentRecyclerBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, returned with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recycler;

  private ContentRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopingBanners banners, @NonNull AppCompatTextView noData,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.banners = banners;
    this.noData = noData;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ContentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ConstraintLayout root, which bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.content_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banners, no_data, recycler, with id set before each so the break reports the
    // view just missed.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.no_data;
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ContentRecyclerBinding((ConstraintLayout) rootView, banners, noData, recycler);
    }
    // For example, if banners is found but no_data is not, id holds R.id.no_data and the message
    // ends with id/no_data, even if recycler is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
