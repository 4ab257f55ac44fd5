/*
 * Binds the page_banner layout, whose whole tree is a single ImageView, so no child lookup is done
 * and banner is the root itself.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.ixrora.digitalnikiosk.R;

public final class PageBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView banner;

  private PageBannerBinding(@NonNull ImageView rootView, @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBannerBinding bind(@NonNull View rootView) {
    // Without a child lookup there is no missing-id path, so the only checks are this null test
    // and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and rootView are the same object. A root of any other view type raises
    // ClassCastException here.
    ImageView banner = (ImageView) rootView;

    return new PageBannerBinding((ImageView) rootView, banner);
  }
}
