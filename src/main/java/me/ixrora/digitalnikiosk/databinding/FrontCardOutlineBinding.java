/*
 * Holds the views of the front_card_outline layout: a frame, a plain view and three images found
 * by id under a RelativeLayout root. inflate builds the root and passes it to bind. bind returns a
 * complete instance or throws naming the first view it could not find, so every field is set once
 * bind returns.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FrontCardOutlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chipContainer;

  /**
   * Typed as plain View, so callers must cast it themselves to use anything beyond View's methods.
   */
  @NonNull
  public final View chipInnerView;

  @NonNull
  public final ImageView frontCardOutline;

  @NonNull
  public final ImageView logoCenterImg;

  @NonNull
  public final ImageView logoImg;

  private FrontCardOutlineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chipContainer, @NonNull View chipInnerView,
      @NonNull ImageView frontCardOutline, @NonNull ImageView logoCenterImg,
      @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.chipInnerView = chipInnerView;
    this.frontCardOutline = frontCardOutline;
    this.logoCenterImg = logoCenterImg;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontCardOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontCardOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.front_card_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontCardOutlineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out of this block lets the code below
    // report exactly which lookup failed; lookups run in field order, chip_container first.
    missingId: {
      id = R.id.chip_container;
      FrameLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.chip_inner_view;
      View chipInnerView = ViewBindings.findChildViewById(rootView, id);
      if (chipInnerView == null) {
        break missingId;
      }

      id = R.id.front_card_outline;
      ImageView frontCardOutline = ViewBindings.findChildViewById(rootView, id);
      if (frontCardOutline == null) {
        break missingId;
      }

      id = R.id.logo_center_img;
      ImageView logoCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (logoCenterImg == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new FrontCardOutlineBinding((RelativeLayout) rootView, chipContainer, chipInnerView,
          frontCardOutline, logoCenterImg, logoImg);
    }
    // Shared failure path for every break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
