/*
 * Holds the views of the looping_banners layout: a DotsIndicator and a LoopingViewPager found by
 * id inside a FrameLayout root. inflate builds the root and passes it to bind. bind returns an
 * instance only when both views exist and otherwise throws naming the missing one. The binding
 * only stores the two views and does not connect the indicator to the pager.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import me.ixrora.digitalnikiosk.R;

public final class LoopingBannersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final LoopingViewPager pager;

  private LoopingBannersBinding(@NonNull FrameLayout rootView, @NonNull DotsIndicator indicator,
      @NonNull LoopingViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopingBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopingBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching, if
    // asked for, follows.
    View root = inflater.inflate(R.layout.looping_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopingBannersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is searched first, so when both views are absent the error names indicator
      // rather than pager.
      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      LoopingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast is deferred until both lookups succeed.
      return new LoopingBannersBinding((FrameLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
