/*
 * Gives typed access to the content_insure_park layout: a FrameLayout root holding banners, an
 * agreement text, a proceed button and a terms checkbox. inflate builds the tree without attaching
 * it, optionally adds it to a parent, then hands it to bind. bind resolves each child by id and
 * fails fast with a NullPointerException naming the first child that is absent. A binding that is
 * returned therefore holds no null view, and its fields are final.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentInsureParkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final AppCompatTextView insureParkAgreement;

  @NonNull
  public final Button insureParkProceed;

  @NonNull
  public final AppCompatCheckBox insureParkTerms;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private ContentInsureParkBinding(@NonNull FrameLayout rootView,
      @NonNull LoopingBanners banners, @NonNull AppCompatTextView insureParkAgreement,
      @NonNull Button insureParkProceed, @NonNull AppCompatCheckBox insureParkTerms) {
    this.rootView = rootView;
    this.banners = banners;
    this.insureParkAgreement = insureParkAgreement;
    this.insureParkProceed = insureParkProceed;
    this.insureParkTerms = insureParkTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInsureParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ContentInsureParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the FrameLayout root itself, which bind needs for its
    // cast; attaching happens separately below.
    View root = inflater.inflate(R.layout.content_insure_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInsureParkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banners, insure_park_agreement, insure_park_proceed, insure_park_terms; the
    // break carries the current id out, so only the first absent view is reported even when later
    // ones are absent too.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.insure_park_agreement;
      AppCompatTextView insureParkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (insureParkAgreement == null) {
        break missingId;
      }

      id = R.id.insure_park_proceed;
      Button insureParkProceed = ViewBindings.findChildViewById(rootView, id);
      if (insureParkProceed == null) {
        break missingId;
      }

      id = R.id.insure_park_terms;
      AppCompatCheckBox insureParkTerms = ViewBindings.findChildViewById(rootView, id);
      if (insureParkTerms == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // FrameLayout.
      return new ContentInsureParkBinding((FrameLayout) rootView, banners, insureParkAgreement,
          insureParkProceed, insureParkTerms);
    }
    // getResourceName turns the leftover id into a readable name, e.g. a message ending in
    // id/insure_park_terms when only the checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
