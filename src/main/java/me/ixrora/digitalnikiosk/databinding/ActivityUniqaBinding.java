/*
 * Wraps the uniqa layout, a LinearLayout root holding a LoopingBanners view and a RecyclerView of
 * modules, in typed fields. inflate builds the tree from R.layout.activity_uniqa and hands the
 * root to bind. bind finds banners and then modules by id and returns the holder only when both
 * exist; otherwise it throws an exception naming the missing id.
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

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ActivityUniqaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Project view type; a child with id banners of another class fails with ClassCastException at
   * the assignment in bind, not with the missing-id exception.
   */
  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final RecyclerView modules;

  private ActivityUniqaBinding(@NonNull LinearLayout rootView, @NonNull LoopingBanners banners,
      @NonNull RecyclerView modules) {
    this.rootView = rootView;
    this.banners = banners;
    this.modules = modules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniqaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.activity_uniqa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniqaBinding bind(@NonNull View rootView) {
    int id;
    // If banners is absent the block exits at once, so modules is not looked up and the message
    // names banners.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.modules;
      RecyclerView modules = ViewBindings.findChildViewById(rootView, id);
      if (modules == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, after both children were found beneath it.
      return new ActivityUniqaBinding((LinearLayout) rootView, banners, modules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
