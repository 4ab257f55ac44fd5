/*
 * Gives typed, final access to the thirteen child views of the fragment_insurance_multivisa layout
 * and its NestedScrollView root. Both inflate methods hand the inflated view to bind. bind looks
 * up each id in a fixed order and builds the binding only when every lookup succeeds. At the first
 * absent view it throws with that view's resource name, so no instance ever carries a null field.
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
 * Every field is set once, by the constructor, to a reference bind found in one inflated
 * hierarchy, so a newly inflated layout needs a new binding.
 */
public final class FragmentInsuranceMultivisaBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as NestedScrollView rather than View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All public view fields are non-null after construction, because bind checks each lookup first.
   * A layout without one of these ids fails in bind, not through a later null.
   */
  @NonNull
  public final AppCompatSpinner ageSpinner;

  @NonNull
  public final ImageView ageSpinnerArrow;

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
  public final CardView inputFields;

  @NonNull
  public final AppCompatTextView lbl1;

  @NonNull
  public final AppCompatTextView lbl4;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Only bind calls this, after every argument has been found. Its parameter order must match
   * bind's argument list, since neighbouring parameters share types and a swap would still
   * compile.
   */
  private FragmentInsuranceMultivisaBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatSpinner ageSpinner, @NonNull ImageView ageSpinnerArrow,
      @NonNull AppCompatTextView dateFrom, @NonNull AppCompatTextView dateFromLbl,
      @NonNull AppCompatTextView dateTo, @NonNull AppCompatTextView dateToLbl,
      @NonNull AppCompatSpinner destinationSpinner, @NonNull ImageView destinationSpinnerArrow,
      @NonNull CardView inputFields, @NonNull AppCompatTextView lbl1,
      @NonNull AppCompatTextView lbl4, @NonNull Button proceedBtn,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.ageSpinnerArrow = ageSpinnerArrow;
    this.dateFrom = dateFrom;
    this.dateFromLbl = dateFromLbl;
    this.dateTo = dateTo;
    this.dateToLbl = dateToLbl;
    this.destinationSpinner = destinationSpinner;
    this.destinationSpinnerArrow = destinationSpinnerArrow;
    this.inputFields = inputFields;
    this.lbl1 = lbl1;
    this.lbl4 = lbl4;
    this.proceedBtn = proceedBtn;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the view bind received, not a fresh lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout attributes get no container to become layout params. Use the
   * three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentInsuranceMultivisaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceMultivisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for root; attaching is left to the call below, so
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_multivisa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws even when root already sits in parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself. A view with a listed id but another type
   * throws a ClassCastException at its typed local, not the missing-view exception.
   */
  @NonNull
  public static FragmentInsuranceMultivisaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block is an early exit: a failed lookup jumps to the error path with id still
    // on that view. Example: if proceed_btn is absent, the twelfth of thirteen lookups fails, and
    // vertical_guideline is never checked.
    missingId: {
      id = R.id.age_spinner;
      AppCompatSpinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.age_spinner_arrow;
      ImageView ageSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinnerArrow == null) {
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

      id = R.id.input_fields;
      CardView inputFields = ViewBindings.findChildViewById(rootView, id);
      if (inputFields == null) {
        break missingId;
      }

      id = R.id.lbl1;
      AppCompatTextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl4;
      AppCompatTextView lbl4 = ViewBindings.findChildViewById(rootView, id);
      if (lbl4 == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root. Any other root throws a ClassCastException here,
      // after all child lookups have succeeded.
      return new FragmentInsuranceMultivisaBinding((NestedScrollView) rootView, ageSpinner,
          ageSpinnerArrow, dateFrom, dateFromLbl, dateTo, dateToLbl, destinationSpinner,
          destinationSpinnerArrow, inputFields, lbl1, lbl4, proceedBtn, verticalGuideline);
    }
    // Reports the name, for example me.ixrora.digitalnikiosk:id/proceed_btn, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception whose message joins the fixed prefix to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
