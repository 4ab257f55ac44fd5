/*
 * Connects the fragment_individual_group layout, rooted at a NestedScrollView, to sixteen typed
 * child fields. inflate creates the tree and delegates to bind, which looks up each child in a
 * fixed order and hands them with the root to a private constructor, so a binding exists only when
 * all sixteen were found. The children mix edit texts, text views, a spinner, a button, layouts
 * and a ConstraintLayout Guideline, and each lookup's declared type must match the view inflated
 * for that ID. The first absent ID ends bind with an exception naming it.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FragmentIndividualGroupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText billsValue;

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
  public final AppCompatTextView lbl1;

  @NonNull
  public final AppCompatEditText midAge;

  @NonNull
  public final LinearLayout midLyt;

  @NonNull
  public final LinearLayout over70Lyt;

  @NonNull
  public final AppCompatEditText under19;

  @NonNull
  public final LinearLayout under19Lyt;

  @NonNull
  public final Guideline verticalGuideline;

  private FragmentIndividualGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText billsValue, @NonNull AppCompatTextView dateFrom,
      @NonNull AppCompatTextView dateFromLbl, @NonNull AppCompatTextView dateTo,
      @NonNull AppCompatTextView dateToLbl, @NonNull AppCompatSpinner destinationSpinner,
      @NonNull ImageView destinationSpinnerArrow, @NonNull Button getPackages,
      @NonNull CardView inputFields, @NonNull AppCompatTextView lbl1,
      @NonNull AppCompatEditText midAge, @NonNull LinearLayout midLyt,
      @NonNull LinearLayout over70Lyt, @NonNull AppCompatEditText under19,
      @NonNull LinearLayout under19Lyt, @NonNull Guideline verticalGuideline) {
    // Only bind calls this constructor, after null checks on every child argument, so the @NonNull
    // marks on the fields hold.
    this.rootView = rootView;
    this.billsValue = billsValue;
    this.dateFrom = dateFrom;
    this.dateFromLbl = dateFromLbl;
    this.dateTo = dateTo;
    this.dateToLbl = dateToLbl;
    this.destinationSpinner = destinationSpinner;
    this.destinationSpinnerArrow = destinationSpinnerArrow;
    this.getPackages = getPackages;
    this.inputFields = inputFields;
    this.lbl1 = lbl1;
    this.midAge = midAge;
    this.midLyt = midLyt;
    this.over70Lyt = over70Lyt;
    this.under19 = under19;
    this.under19Lyt = under19Lyt;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndividualGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndividualGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params. Attachment waits for addView, which
    // needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_individual_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIndividualGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.bills_value;
      // findChildViewById returns its result as the declared type, so a view of another class
      // under this ID fails with ClassCastException, not with the missing-view error.
      AppCompatEditText billsValue = ViewBindings.findChildViewById(rootView, id);
      if (billsValue == null) {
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

      id = R.id.lbl1;
      AppCompatTextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.mid_age;
      AppCompatEditText midAge = ViewBindings.findChildViewById(rootView, id);
      if (midAge == null) {
        break missingId;
      }

      id = R.id.mid_lyt;
      LinearLayout midLyt = ViewBindings.findChildViewById(rootView, id);
      if (midLyt == null) {
        break missingId;
      }

      id = R.id.over70_lyt;
      LinearLayout over70Lyt = ViewBindings.findChildViewById(rootView, id);
      if (over70Lyt == null) {
        break missingId;
      }

      // Lookups follow field order, so if under19 and vertical_guideline were both absent, under19
      // is the one reported.
      id = R.id.under19;
      AppCompatEditText under19 = ViewBindings.findChildViewById(rootView, id);
      if (under19 == null) {
        break missingId;
      }

      id = R.id.under19_lyt;
      LinearLayout under19Lyt = ViewBindings.findChildViewById(rootView, id);
      if (under19Lyt == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The sixteen children plus the root go to the constructor in declaration order. The
      // NestedScrollView cast throws ClassCastException for a root of another type.
      return new FragmentIndividualGroupBinding((NestedScrollView) rootView, billsValue, dateFrom,
          dateFromLbl, dateTo, dateToLbl, destinationSpinner, destinationSpinnerArrow, getPackages,
          inputFields, lbl1, midAge, midLyt, over70Lyt, under19, under19Lyt, verticalGuideline);
    }
    // id holds the last ID assigned before the break, which is the failing lookup. getResourceName
    // expands it to the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so callers catching other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
