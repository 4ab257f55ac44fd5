/*
 * Binds the content_sava layout to fifteen typed fields. inflate builds the tree from the layout
 * resource, bind looks up each child by id in a fixed order, and the private constructor stores
 * the results only after all lookups succeed. Callers then read the public final fields directly,
 * and getRoot returns the NestedScrollView that must sit at the top of the layout. A single absent
 * id stops the binding with an exception naming it, so no instance ever has null fields.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentSavaBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot narrowed to NestedScrollView instead of plain View.
   */
  private final NestedScrollView rootView;

  public final LoopingBanners banners;

  public final Button proceedToPayment;

  public final AppCompatEditText savaDays;

  public final AppCompatSpinner savaDestinationSpinner;

  public final ImageView savaDestinationSpinnerArrow;

  public final AppCompatTextView savaFrom;

  public final AppCompatTextView savaFromLbl;

  /**
   * Looked up like the other children, so a layout without sava_guideline fails to bind even
   * though a Guideline draws nothing.
   */
  public final Guideline savaGuideline;

  public final AppCompatEditText savaPersons;

  public final AppCompatSpinner savaPrizeSpinner;

  public final ImageView savaPrizeSpinnerArrow;

  public final AppCompatTextView savaTo;

  public final AppCompatTextView savaToLbl;

  public final AppCompatSpinner savaTypeSpinner;

  public final ImageView savaTypeSpinnerArrow;

  /**
   * Private, so the parameter order must match the call in bind. Several arguments share a type
   * (three spinners, three arrow images, four text views, two edit texts), so a swap would still
   * compile.
   */
  private ContentSavaBinding(NestedScrollView rootView, LoopingBanners banners,
      Button proceedToPayment, AppCompatEditText savaDays, AppCompatSpinner savaDestinationSpinner,
      ImageView savaDestinationSpinnerArrow, AppCompatTextView savaFrom,
      AppCompatTextView savaFromLbl, Guideline savaGuideline, AppCompatEditText savaPersons,
      AppCompatSpinner savaPrizeSpinner, ImageView savaPrizeSpinnerArrow, AppCompatTextView savaTo,
      AppCompatTextView savaToLbl, AppCompatSpinner savaTypeSpinner,
      ImageView savaTypeSpinnerArrow) {
    this.rootView = rootView;
    this.banners = banners;
    this.proceedToPayment = proceedToPayment;
    this.savaDays = savaDays;
    this.savaDestinationSpinner = savaDestinationSpinner;
    this.savaDestinationSpinnerArrow = savaDestinationSpinnerArrow;
    this.savaFrom = savaFrom;
    this.savaFromLbl = savaFromLbl;
    this.savaGuideline = savaGuideline;
    this.savaPersons = savaPersons;
    this.savaPrizeSpinner = savaPrizeSpinner;
    this.savaPrizeSpinnerArrow = savaPrizeSpinnerArrow;
    this.savaTo = savaTo;
    this.savaToLbl = savaToLbl;
    this.savaTypeSpinner = savaTypeSpinner;
    this.savaTypeSpinnerArrow = savaTypeSpinnerArrow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSavaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater, so root is the
    // layout's own top view rather than parent. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.content_sava, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSavaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The order of checks decides which id is reported: if both sava_days and sava_to are absent,
    // the break at sava_days fires first, so the message names sava_days.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.proceed_to_payment;
      Button proceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPayment == null) {
        break missingId;
      }

      id = R.id.sava_days;
      AppCompatEditText savaDays = ViewBindings.findChildViewById(rootView, id);
      if (savaDays == null) {
        break missingId;
      }

      id = R.id.sava_destination_spinner;
      AppCompatSpinner savaDestinationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savaDestinationSpinner == null) {
        break missingId;
      }

      id = R.id.sava_destination_spinner_arrow;
      ImageView savaDestinationSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (savaDestinationSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.sava_from;
      AppCompatTextView savaFrom = ViewBindings.findChildViewById(rootView, id);
      if (savaFrom == null) {
        break missingId;
      }

      id = R.id.sava_from_lbl;
      AppCompatTextView savaFromLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaFromLbl == null) {
        break missingId;
      }

      id = R.id.sava_guideline;
      Guideline savaGuideline = ViewBindings.findChildViewById(rootView, id);
      if (savaGuideline == null) {
        break missingId;
      }

      id = R.id.sava_persons;
      AppCompatEditText savaPersons = ViewBindings.findChildViewById(rootView, id);
      if (savaPersons == null) {
        break missingId;
      }

      id = R.id.sava_prize_spinner;
      AppCompatSpinner savaPrizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savaPrizeSpinner == null) {
        break missingId;
      }

      id = R.id.sava_prize_spinner_arrow;
      ImageView savaPrizeSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (savaPrizeSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.sava_to;
      AppCompatTextView savaTo = ViewBindings.findChildViewById(rootView, id);
      if (savaTo == null) {
        break missingId;
      }

      id = R.id.sava_to_lbl;
      AppCompatTextView savaToLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaToLbl == null) {
        break missingId;
      }

      id = R.id.sava_type_spinner;
      AppCompatSpinner savaTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (savaTypeSpinner == null) {
        break missingId;
      }

      id = R.id.sava_type_spinner_arrow;
      ImageView savaTypeSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (savaTypeSpinnerArrow == null) {
        break missingId;
      }

      // The cast comes only after all fifteen lookups, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new ContentSavaBinding((NestedScrollView) rootView, banners, proceedToPayment,
          savaDays, savaDestinationSpinner, savaDestinationSpinnerArrow, savaFrom, savaFromLbl,
          savaGuideline, savaPersons, savaPrizeSpinner, savaPrizeSpinnerArrow, savaTo, savaToLbl,
          savaTypeSpinner, savaTypeSpinnerArrow);
    }
    // getResourceName yields package:type/entry, so in that case the message reads "Missing
    // required view with ID: me.ixrora.digitalnikiosk:id/sava_days".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
