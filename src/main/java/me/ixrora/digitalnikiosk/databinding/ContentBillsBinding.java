/*
 * Binds the content_bills layout, whose root is a NestedScrollView, to fourteen typed child views:
 * a LoopingBanners view, spinners with their arrow images, text inputs, a scan card, labels, a
 * content container and a payment button. The two inflate methods inflate the layout and hand the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only if
 * every lookup succeeds; otherwise it reports the first id it could not find. Callers keep the
 * returned object and reach the views through its public final fields.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentBillsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final AppCompatTextView billScanLbl;

  @NonNull
  public final AppCompatEditText billsAccountNumber;

  @NonNull
  public final LinearLayout billsAccountNumberHolder;

  @NonNull
  public final AppCompatSpinner billsCitySpinner;

  @NonNull
  public final ImageView billsCitySpinnerArrow;

  @NonNull
  public final AppCompatTextView billsHelp;

  @NonNull
  public final AutoCompleteTextView billsNumber;

  @NonNull
  public final CardView billsScan;

  @NonNull
  public final AppCompatSpinner billsSpinner;

  @NonNull
  public final ImageView billsSpinnerArrow;

  @NonNull
  public final AppCompatEditText billsValue;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button proceedToPayment;

  private ContentBillsBinding(@NonNull NestedScrollView rootView, @NonNull LoopingBanners banners,
      @NonNull AppCompatTextView billScanLbl, @NonNull AppCompatEditText billsAccountNumber,
      @NonNull LinearLayout billsAccountNumberHolder,
      @NonNull AppCompatSpinner billsCitySpinner, @NonNull ImageView billsCitySpinnerArrow,
      @NonNull AppCompatTextView billsHelp, @NonNull AutoCompleteTextView billsNumber,
      @NonNull CardView billsScan, @NonNull AppCompatSpinner billsSpinner,
      @NonNull ImageView billsSpinnerArrow, @NonNull AppCompatEditText billsValue,
      @NonNull LinearLayout content, @NonNull Button proceedToPayment) {
    this.rootView = rootView;
    this.banners = banners;
    this.billScanLbl = billScanLbl;
    this.billsAccountNumber = billsAccountNumber;
    this.billsAccountNumberHolder = billsAccountNumberHolder;
    this.billsCitySpinner = billsCitySpinner;
    this.billsCitySpinnerArrow = billsCitySpinnerArrow;
    this.billsHelp = billsHelp;
    this.billsNumber = billsNumber;
    this.billsScan = billsScan;
    this.billsSpinner = billsSpinner;
    this.billsSpinnerArrow = billsSpinnerArrow;
    this.billsValue = billsValue;
    this.content = content;
    this.proceedToPayment = proceedToPayment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching happens only through the addView below. A
    // null parent with attachToParent true would fail at that call.
    View root = inflater.inflate(R.layout.content_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break out of the labelled block leaves id
      // pointing at the missing view. The local types must match the views in the layout, because
      // the generic lookup result is cast to each declared type on assignment and a mismatch
      // throws ClassCastException.
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.bill_scan_lbl;
      AppCompatTextView billScanLbl = ViewBindings.findChildViewById(rootView, id);
      if (billScanLbl == null) {
        break missingId;
      }

      id = R.id.bills_account_number;
      AppCompatEditText billsAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (billsAccountNumber == null) {
        break missingId;
      }

      id = R.id.bills_account_number_holder;
      LinearLayout billsAccountNumberHolder = ViewBindings.findChildViewById(rootView, id);
      if (billsAccountNumberHolder == null) {
        break missingId;
      }

      id = R.id.bills_city_spinner;
      AppCompatSpinner billsCitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (billsCitySpinner == null) {
        break missingId;
      }

      id = R.id.bills_city_spinner_arrow;
      ImageView billsCitySpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (billsCitySpinnerArrow == null) {
        break missingId;
      }

      id = R.id.bills_help;
      AppCompatTextView billsHelp = ViewBindings.findChildViewById(rootView, id);
      if (billsHelp == null) {
        break missingId;
      }

      id = R.id.bills_number;
      // Declared as AutoCompleteTextView rather than the AppCompat variants used for the other
      // text fields, so the layout's view under this id must be of that type or a subclass.
      AutoCompleteTextView billsNumber = ViewBindings.findChildViewById(rootView, id);
      if (billsNumber == null) {
        break missingId;
      }

      id = R.id.bills_scan;
      CardView billsScan = ViewBindings.findChildViewById(rootView, id);
      if (billsScan == null) {
        break missingId;
      }

      id = R.id.bills_spinner;
      AppCompatSpinner billsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (billsSpinner == null) {
        break missingId;
      }

      id = R.id.bills_spinner_arrow;
      ImageView billsSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (billsSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.bills_value;
      AppCompatEditText billsValue = ViewBindings.findChildViewById(rootView, id);
      if (billsValue == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so later ids are not checked. If
      // both bills_help and proceed_to_payment were absent, only bills_help would be reported.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.proceed_to_payment;
      Button proceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPayment == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null views. The root cast requires the
      // inflated layout to have a NestedScrollView at its top.
      return new ContentBillsBinding((NestedScrollView) rootView, banners, billScanLbl,
          billsAccountNumber, billsAccountNumberHolder, billsCitySpinner, billsCitySpinnerArrow,
          billsHelp, billsNumber, billsScan, billsSpinner, billsSpinnerArrow, billsValue, content,
          proceedToPayment);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name, so the
    // exception message names the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
