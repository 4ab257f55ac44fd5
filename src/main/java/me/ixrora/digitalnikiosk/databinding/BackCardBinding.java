/*
 * Gives typed access to the back-card layout: a RelativeLayout root, a text view for the card's
 * CVV and a logo image. inflate creates the tree from R.layout.back_card and passes the root to
 * bind. bind uses the root as the container and then finds back_card_cvv and logo_img in that
 * order. It throws an exception naming the first id that is absent.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class BackCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; the container is the layout root, not a separate child.
   */
  @NonNull
  public final RelativeLayout backCardContainer;

  @NonNull
  public final AppCompatTextView backCardCvv;

  @NonNull
  public final ImageView logoImg;

  private BackCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backCardContainer, @NonNull AppCompatTextView backCardCvv,
      @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.backCardContainer = backCardContainer;
    this.backCardCvv = backCardCvv;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.back_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackCardBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a non-RelativeLayout root fails here with ClassCastException
    // rather than with the missing-id exception.
    RelativeLayout backCardContainer = (RelativeLayout) rootView;

    int id;
    // If back_card_cvv is missing, logo_img is never searched for and the message names
    // back_card_cvv.
    missingId: {
      id = R.id.back_card_cvv;
      AppCompatTextView backCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (backCardCvv == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // The root is passed both as rootView and as backCardContainer.
      return new BackCardBinding((RelativeLayout) rootView, backCardContainer, backCardCvv, logoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
