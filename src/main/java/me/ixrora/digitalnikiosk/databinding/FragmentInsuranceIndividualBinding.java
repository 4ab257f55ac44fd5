/*
 * Gives typed, final access to the twenty-five child views of the fragment_insurance_individual
 * layout, plus its NestedScrollView root. The two inflate methods inflate the layout and pass the
 * result to bind, the only place the private constructor is called. bind resolves each id in a
 * fixed order and gives up at the first one it cannot find, throwing with that view's resource
 * name. So either every field is a live, non-null reference into that one hierarchy, or no binding
 * object exists at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

/**
 * Fields are assigned once, in the constructor, and hold the references bind found. The binding
 * therefore describes exactly one inflated hierarchy and has to be rebuilt whenever a new
 * hierarchy is inflated.
 */
public final class FragmentInsuranceIndividualBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed from View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field from here on is guaranteed non-null, because bind checks every lookup before
   * construction. Removing one of these ids from the layout makes bind throw instead of leaving a
   * null field.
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
  public final AppCompatSpinner daysSpinner;

  @NonNull
  public final ImageView daysSpinnerArrow;

  @NonNull
  public final AppCompatSpinner destinationSpinner;

  @NonNull
  public final ImageView destinationSpinnerArrow;

  /**
   * Bound only as a view: no adapter is attached here, so this field shows no items until its user
   * sets one.
   */
  @NonNull
  public final RecyclerView extras;

  /**
   * Bound and checked like every other field, so the layout must contain this id even if no caller
   * reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView inputFields;

  @NonNull
  public final AppCompatTextView lbl1;

  @NonNull
  public final AppCompatTextView lbl3;

  @NonNull
  public final AppCompatTextView lbl4;

  @NonNull
  public final AppCompatTextView lbld;

  @NonNull
  public final AppCompatTextView lblm;

  /**
   * Looked up as a required view in its own right. months_spinner and months_spinner_arrow are
   * found by searching from rootView, not from this field.
   */
  @NonNull
  public final ConstraintLayout monthsLyt;

  @NonNull
  public final AppCompatSpinner monthsSpinner;

  @NonNull
  public final ImageView monthsSpinnerArrow;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final AppCompatSpinner purposeSpinner;

  @NonNull
  public final ImageView purposeSpinnerArrow;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Called only from bind, which has already null-checked every argument. The parameter list must
   * stay in the same order as the argument list at bind's return: many adjacent parameters share a
   * type, such as the spinners and the text views, so a swap would compile and quietly bind the
   * wrong view.
   */
  private FragmentInsuranceIndividualBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatSpinner ageSpinner, @NonNull ImageView ageSpinnerArrow,
      @NonNull AppCompatTextView dateFrom, @NonNull AppCompatTextView dateFromLbl,
      @NonNull AppCompatTextView dateTo, @NonNull AppCompatTextView dateToLbl,
      @NonNull AppCompatSpinner daysSpinner, @NonNull ImageView daysSpinnerArrow,
      @NonNull AppCompatSpinner destinationSpinner, @NonNull ImageView destinationSpinnerArrow,
      @NonNull RecyclerView extras, @NonNull Guideline guideline, @NonNull CardView inputFields,
      @NonNull AppCompatTextView lbl1, @NonNull AppCompatTextView lbl3,
      @NonNull AppCompatTextView lbl4, @NonNull AppCompatTextView lbld,
      @NonNull AppCompatTextView lblm, @NonNull ConstraintLayout monthsLyt,
      @NonNull AppCompatSpinner monthsSpinner, @NonNull ImageView monthsSpinnerArrow,
      @NonNull Button proceedBtn, @NonNull AppCompatSpinner purposeSpinner,
      @NonNull ImageView purposeSpinnerArrow, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.ageSpinnerArrow = ageSpinnerArrow;
    this.dateFrom = dateFrom;
    this.dateFromLbl = dateFromLbl;
    this.dateTo = dateTo;
    this.dateToLbl = dateToLbl;
    this.daysSpinner = daysSpinner;
    this.daysSpinnerArrow = daysSpinnerArrow;
    this.destinationSpinner = destinationSpinner;
    this.destinationSpinnerArrow = destinationSpinnerArrow;
    this.extras = extras;
    this.guideline = guideline;
    this.inputFields = inputFields;
    this.lbl1 = lbl1;
    this.lbl3 = lbl3;
    this.lbl4 = lbl4;
    this.lbld = lbld;
    this.lblm = lblm;
    this.monthsLyt = monthsLyt;
    this.monthsSpinner = monthsSpinner;
    this.monthsSpinnerArrow = monthsSpinnerArrow;
    this.proceedBtn = proceedBtn;
    this.purposeSpinner = purposeSpinner;
    this.purposeSpinnerArrow = purposeSpinnerArrow;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the root bind was given, unchanged.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout attributes are not turned into layout params.
   * Use the three-argument overload when the future parent is known.
   */
  @NonNull
  public static FragmentInsuranceIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the inflater can create matching layout params for root, but attaching
    // is always deferred. The call below does the attaching, which means attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_individual, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater set on root.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws after root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. Lookups search the views below rootView, not
   * rootView itself. If a view with a listed id exists but has another type, the implicit cast at
   * the typed local throws a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static FragmentInsuranceIndividualBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labelled block serves as an early exit: a failed lookup breaks past the return to the
    // error path, with id still holding the view that failed. Example: if lbl3 and purpose_spinner
    // are both absent, lookups stop at lbl3, the fifteenth, and purpose_spinner is never checked
    // or reported.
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

      id = R.id.days_spinner;
      AppCompatSpinner daysSpinner = ViewBindings.findChildViewById(rootView, id);
      if (daysSpinner == null) {
        break missingId;
      }

      id = R.id.days_spinner_arrow;
      ImageView daysSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (daysSpinnerArrow == null) {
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

      id = R.id.extras;
      RecyclerView extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.lbl3;
      AppCompatTextView lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      id = R.id.lbl4;
      AppCompatTextView lbl4 = ViewBindings.findChildViewById(rootView, id);
      if (lbl4 == null) {
        break missingId;
      }

      id = R.id.lbld;
      AppCompatTextView lbld = ViewBindings.findChildViewById(rootView, id);
      if (lbld == null) {
        break missingId;
      }

      id = R.id.lblm;
      AppCompatTextView lblm = ViewBindings.findChildViewById(rootView, id);
      if (lblm == null) {
        break missingId;
      }

      id = R.id.months_lyt;
      ConstraintLayout monthsLyt = ViewBindings.findChildViewById(rootView, id);
      if (monthsLyt == null) {
        break missingId;
      }

      id = R.id.months_spinner;
      AppCompatSpinner monthsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthsSpinner == null) {
        break missingId;
      }

      id = R.id.months_spinner_arrow;
      ImageView monthsSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (monthsSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.purpose_spinner;
      AppCompatSpinner purposeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (purposeSpinner == null) {
        break missingId;
      }

      id = R.id.purpose_spinner_arrow;
      ImageView purposeSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (purposeSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. Otherwise it throws a
      // ClassCastException here, after all twenty-five child lookups have passed.
      return new FragmentInsuranceIndividualBinding((NestedScrollView) rootView, ageSpinner,
          ageSpinnerArrow, dateFrom, dateFromLbl, dateTo, dateToLbl, daysSpinner, daysSpinnerArrow,
          destinationSpinner, destinationSpinnerArrow, extras, guideline, inputFields, lbl1, lbl3,
          lbl4, lbld, lblm, monthsLyt, monthsSpinner, monthsSpinnerArrow, proceedBtn, purposeSpinner,
          purposeSpinnerArrow, verticalGuideline);
    }
    // The message carries the full resource name, for example
    // me.ixrora.digitalnikiosk:id/months_lyt, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to catch it. The message is the fixed prefix joined to
    // the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
