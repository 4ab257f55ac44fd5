/*
 * Gives typed access to the content_payment layout, a ScrollView root holding sixteen required
 * views: four ImageViews, a card ViewPager with a DotsIndicator and its enclosing LinearLayout, a
 * submit button, a MultiLineRadioGroup of payment types, and seven AppCompatTextViews in value and
 * label pairs. Either inflate overload builds the tree and passes it to bind. bind looks up each
 * id and returns a binding only if every view exists. Otherwise it throws a NullPointerException
 * naming the first absent id, so callers never see a partially filled binding.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

import me.ixrora.digitalnikiosk.R;

public final class ContentPaymentBinding implements ViewBinding {
  /**
   * Same object passed to bind, returned by getRoot with its ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView amex;

  /**
   * cardPicker, indicator and paymentCardPickerLayout are bound as separate views; nothing in this
   * class links the indicator to the pager or sets an adapter.
   */
  @NonNull
  public final ViewPager cardPicker;

  @NonNull
  public final ImageView ckb;

  /**
   * Text fields come in pairs, details with detailsLbl, service with serviceLbl, total with
   * totalLbl, plus paymentTypesLbl for paymentTypes; each is looked up by its own id.
   */
  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final AppCompatTextView detailsLbl;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView master;

  @NonNull
  public final LinearLayout paymentCardPickerLayout;

  @NonNull
  public final Button paymentSubmit;

  /**
   * The payment-type choices come from whatever children the layout gives this group; this class
   * reads no selection from it.
   */
  @NonNull
  public final MultiLineRadioGroup paymentTypes;

  @NonNull
  public final AppCompatTextView paymentTypesLbl;

  @NonNull
  public final AppCompatTextView service;

  @NonNull
  public final AppCompatTextView serviceLbl;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView totalLbl;

  @NonNull
  public final ImageView visa;

  /**
   * Seventeen positional arguments, seven of them AppCompatTextView and four ImageView, so
   * swapping two of the same type still compiles; the order must match the call in bind.
   */
  private ContentPaymentBinding(@NonNull ScrollView rootView, @NonNull ImageView amex,
      @NonNull ViewPager cardPicker, @NonNull ImageView ckb, @NonNull AppCompatTextView details,
      @NonNull AppCompatTextView detailsLbl, @NonNull DotsIndicator indicator,
      @NonNull ImageView master, @NonNull LinearLayout paymentCardPickerLayout,
      @NonNull Button paymentSubmit, @NonNull MultiLineRadioGroup paymentTypes,
      @NonNull AppCompatTextView paymentTypesLbl, @NonNull AppCompatTextView service,
      @NonNull AppCompatTextView serviceLbl, @NonNull AppCompatTextView total,
      @NonNull AppCompatTextView totalLbl, @NonNull ImageView visa) {
    this.rootView = rootView;
    this.amex = amex;
    this.cardPicker = cardPicker;
    this.ckb = ckb;
    this.details = details;
    this.detailsLbl = detailsLbl;
    this.indicator = indicator;
    this.master = master;
    this.paymentCardPickerLayout = paymentCardPickerLayout;
    this.paymentSubmit = paymentSubmit;
    this.paymentTypes = paymentTypes;
    this.paymentTypesLbl = paymentTypesLbl;
    this.service = service;
    this.serviceLbl = serviceLbl;
    this.total = total;
    this.totalLbl = totalLbl;
    this.visa = visa;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ScrollView root that bind
    // casts, not parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.content_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order of their names, from amex to visa, and id is updated
    // before each lookup so a break leaves it pointing at the view not found.
    missingId: {
      id = R.id.amex;
      ImageView amex = ViewBindings.findChildViewById(rootView, id);
      if (amex == null) {
        break missingId;
      }

      id = R.id.card_picker;
      ViewPager cardPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardPicker == null) {
        break missingId;
      }

      id = R.id.ckb;
      ImageView ckb = ViewBindings.findChildViewById(rootView, id);
      if (ckb == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_lbl;
      AppCompatTextView detailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (detailsLbl == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.master;
      ImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.payment_card_picker_layout;
      LinearLayout paymentCardPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardPickerLayout == null) {
        break missingId;
      }

      id = R.id.payment_submit;
      Button paymentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubmit == null) {
        break missingId;
      }

      id = R.id.payment_types;
      MultiLineRadioGroup paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }

      id = R.id.payment_types_lbl;
      AppCompatTextView paymentTypesLbl = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypesLbl == null) {
        break missingId;
      }

      id = R.id.service;
      AppCompatTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.service_lbl;
      AppCompatTextView serviceLbl = ViewBindings.findChildViewById(rootView, id);
      if (serviceLbl == null) {
        break missingId;
      }

      // total and total_lbl are checked after service_lbl; if total were missing, the fourteen
      // views checked later would not be looked up at all.
      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_lbl;
      AppCompatTextView totalLbl = ViewBindings.findChildViewById(rootView, id);
      if (totalLbl == null) {
        break missingId;
      }

      id = R.id.visa;
      ImageView visa = ViewBindings.findChildViewById(rootView, id);
      if (visa == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ScrollView.
      return new ContentPaymentBinding((ScrollView) rootView, amex, cardPicker, ckb, details,
          detailsLbl, indicator, master, paymentCardPickerLayout, paymentSubmit, paymentTypes,
          paymentTypesLbl, service, serviceLbl, total, totalLbl, visa);
    }
    // For example, with amex and card_picker present but ckb absent, id holds R.id.ckb and the
    // message ends with id/ckb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
