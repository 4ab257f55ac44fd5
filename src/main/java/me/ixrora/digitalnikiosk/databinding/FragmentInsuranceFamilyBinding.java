/*
 * Gives typed, final access to the views of the fragment_insurance_family layout so callers need
 * no repeated lookups. Both inflate methods end in bind. bind looks up all sixteen child views in
 * a fixed order and calls the private constructor only when every one was found. The constructor
 * just stores them. One absent view stops the whole binding with an exception naming its id, so a
 * finished instance never holds a null view.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

/**
 * Each instance is tied to the one hierarchy passed to bind, because every field keeps the
 * reference its lookup returned and none is reassigned.
 */
public final class FragmentInsuranceFamilyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which meets the ViewBinding contract with the
   * narrower NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field below is non-null once constructed, because bind builds no instance
   * until its lookup has succeeded. A layout that loses one of these ids fails in bind, not later
   * as a null field.
   */
  @NonNull
  public final AppCompatSpinner adultsSpinner;

  @NonNull
  public final ImageView adultsSpinnerArrow;

  @NonNull
  public final AppCompatTextView dateFrom;

  @NonNull
  public final AppCompatTextView dateFromLbl;

  @NonNull
  public final AppCompatTextView dateTo;

  @NonNull
  public final AppCompatTextView dateToLbl;

  @NonNull
  public final AppCompatSpinner destinationSpinner;

  @NonNull
  public final ImageView destinationSpinnerArrow;

  @NonNull
  public final Button getPackages;

  @NonNull
  public final CardView inputFields;

  @NonNull
  public final AppCompatTextView kidsLbl;

  @NonNull
  public final AppCompatSpinner kidsSpinner;

  @NonNull
  public final ImageView kidsSpinnerArrow;

  @NonNull
  public final AppCompatTextView lbl1;

  @NonNull
  public final AppCompatTextView lbl2;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument list in bind's return: many parameters share a type,
   * so a swap would still compile but bind the wrong view.
   */
  private FragmentInsuranceFamilyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatSpinner adultsSpinner, @NonNull ImageView adultsSpinnerArrow,
      @NonNull AppCompatTextView dateFrom, @NonNull AppCompatTextView dateFromLbl,
      @NonNull AppCompatTextView dateTo, @NonNull AppCompatTextView dateToLbl,
      @NonNull AppCompatSpinner destinationSpinner, @NonNull ImageView destinationSpinnerArrow,
      @NonNull Button getPackages, @NonNull CardView inputFields,
      @NonNull AppCompatTextView kidsLbl, @NonNull AppCompatSpinner kidsSpinner,
      @NonNull ImageView kidsSpinnerArrow, @NonNull AppCompatTextView lbl1,
      @NonNull AppCompatTextView lbl2, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.adultsSpinner = adultsSpinner;
    this.adultsSpinnerArrow = adultsSpinnerArrow;
    this.dateFrom = dateFrom;
    this.dateFromLbl = dateFromLbl;
    this.dateTo = dateTo;
    this.dateToLbl = dateToLbl;
    this.destinationSpinner = destinationSpinner;
    this.destinationSpinnerArrow = destinationSpinnerArrow;
    this.getPackages = getPackages;
    this.inputFields = inputFields;
    this.kidsLbl = kidsLbl;
    this.kidsSpinner = kidsSpinner;
    this.kidsSpinnerArrow = kidsSpinnerArrow;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the same root view that bind received, never a copy or a new lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout attributes into layout
   * params. Prefer the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentInsuranceFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_family, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater already set on root from parent.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. The lookups search below rootView, not rootView
   * itself. A view with the right id but another type fails with a ClassCastException at its typed
   * local, not with the missing-view exception.
   */
  @NonNull
  public static FragmentInsuranceFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block acts as an early exit: a failed lookup breaks past the return to the
    // error path, with id still set to the view that failed. Example: if date_to and kids_lbl are
    // both absent, lookups stop at date_to, the fifth, and only date_to is reported.
    missingId: {
      id = R.id.adults_spinner;
      AppCompatSpinner adultsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adultsSpinner == null) {
        break missingId;
      }

      id = R.id.adults_spinner_arrow;
      ImageView adultsSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (adultsSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.date_from;
      AppCompatTextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_from_lbl;
      AppCompatTextView dateFromLbl = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLbl == null) {
        break missingId;
      }

      id = R.id.date_to;
      AppCompatTextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.date_to_lbl;
      AppCompatTextView dateToLbl = ViewBindings.findChildViewById(rootView, id);
      if (dateToLbl == null) {
        break missingId;
      }

      id = R.id.destination_spinner;
      AppCompatSpinner destinationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (destinationSpinner == null) {
        break missingId;
      }

      id = R.id.destination_spinner_arrow;
      ImageView destinationSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (destinationSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.get_packages;
      Button getPackages = ViewBindings.findChildViewById(rootView, id);
      if (getPackages == null) {
        break missingId;
      }

      id = R.id.input_fields;
      CardView inputFields = ViewBindings.findChildViewById(rootView, id);
      if (inputFields == null) {
        break missingId;
      }

      id = R.id.kids_lbl;
      AppCompatTextView kidsLbl = ViewBindings.findChildViewById(rootView, id);
      if (kidsLbl == null) {
        break missingId;
      }

      id = R.id.kids_spinner;
      AppCompatSpinner kidsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kidsSpinner == null) {
        break missingId;
      }

      id = R.id.kids_spinner_arrow;
      ImageView kidsSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (kidsSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.lbl1;
      AppCompatTextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl2;
      AppCompatTextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView. Any other root type throws a
      // ClassCastException here, after all child lookups have passed.
      return new FragmentInsuranceFamilyBinding((NestedScrollView) rootView, adultsSpinner,
          adultsSpinnerArrow, dateFrom, dateFromLbl, dateTo, dateToLbl, destinationSpinner,
          destinationSpinnerArrow, getPackages, inputFields, kidsLbl, kidsSpinner, kidsSpinnerArrow,
          lbl1, lbl2, verticalGuideline);
    }
    // Turns the numeric id into its resource name, for example me.ixrora.digitalnikiosk:id/date_to,
    // so the error names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. The fixed prefix is joined to the resolved
    // name, so the message carries that name and not the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
