/*
 * Binds the row_promo_code layout: its FrameLayout root plus nine child views that bind finds by
 * id, namely a Guideline, a LinearLayout, a CardView, two ImageViews and four text views. Either
 * inflate overload creates the root and passes it to bind. bind resolves every child before
 * building the binding, so a constructed binding never has a null field. Callers fill the text
 * views and images through the public fields and add getRoot() to their container.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowPromoCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView promoCode;

  @NonNull
  public final ImageView promoCodeBkcg;

  @NonNull
  public final AppCompatTextView promoCodeId;

  @NonNull
  public final AppCompatTextView promoCodeService;

  @NonNull
  public final ImageView promoCodeSponsorLogo;

  @NonNull
  public final AppCompatTextView promoCodeTitle;

  @NonNull
  public final AppCompatTextView promoCodeValue;

  private RowPromoCodeBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayout, @NonNull CardView promoCode,
      @NonNull ImageView promoCodeBkcg, @NonNull AppCompatTextView promoCodeId,
      @NonNull AppCompatTextView promoCodeService, @NonNull ImageView promoCodeSponsorLogo,
      @NonNull AppCompatTextView promoCodeTitle, @NonNull AppCompatTextView promoCodeValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.promoCode = promoCode;
    this.promoCodeBkcg = promoCodeBkcg;
    this.promoCodeId = promoCodeId;
    this.promoCodeService = promoCodeService;
    this.promoCodeSponsorLogo = promoCodeSponsorLogo;
    this.promoCodeTitle = promoCodeTitle;
    this.promoCodeValue = promoCodeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes from the XML, so the
    // root's size depends on the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the root; the parent is used only for
    // layout params. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromoCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Nine lookups run in the order listed, each assigning id first. The first null breaks out of
    // the labeled block with id naming that view, so a layout missing both promo_code_title and
    // promo_code_value reports only promo_code_title.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.promo_code;
      CardView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_bkcg;
      ImageView promoCodeBkcg = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeBkcg == null) {
        break missingId;
      }

      id = R.id.promo_code_id;
      AppCompatTextView promoCodeId = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeId == null) {
        break missingId;
      }

      id = R.id.promo_code_service;
      AppCompatTextView promoCodeService = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeService == null) {
        break missingId;
      }

      id = R.id.promo_code_sponsor_logo;
      ImageView promoCodeSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSponsorLogo == null) {
        break missingId;
      }

      id = R.id.promo_code_title;
      AppCompatTextView promoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitle == null) {
        break missingId;
      }

      id = R.id.promo_code_value;
      AppCompatTextView promoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeValue == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; a different root type throws ClassCastException even
      // when all nine children were found.
      return new RowPromoCodeBinding((FrameLayout) rootView, guideline, linearLayout, promoCode,
          promoCodeBkcg, promoCodeId, promoCodeService, promoCodeSponsorLogo, promoCodeTitle,
          promoCodeValue);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
