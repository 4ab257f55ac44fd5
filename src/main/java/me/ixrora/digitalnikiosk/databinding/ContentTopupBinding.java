/*
 * Holds typed references to the views of the content_topup layout, whose root is a
 * NestedScrollView. Callers get a binding either by inflating through one of the two inflate
 * methods or by calling bind on a tree they inflated themselves. bind looks up fourteen required
 * children by id and hands them to the private constructor. It throws a NullPointerException
 * naming the first missing id, so every public field of a returned binding is set. The binding
 * only exposes the views and holds no selection or input state of its own.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

/**
 * @noinspection ClassNameDiffersFromFileName
 */
public final class ContentTopupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's own LoopingBanners view, so the layout must declare that class for this id.
   */
  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final ImageView contacts;

  /**
   * Typed as AutoCompleteTextView rather than a plain edit text, so callers can attach an adapter
   * of suggestions to it.
   */
  @NonNull
  public final AutoCompleteTextView phoneNumber;

  @NonNull
  public final Button proceed;

  /**
   * The four RadioButton fields and topupRadioGroup are bound independently, and the binding does
   * not record which buttons sit inside the group.
   */
  @NonNull
  public final RadioButton topup10;

  @NonNull
  public final RadioButton topup2;

  @NonNull
  public final RadioButton topup3;

  @NonNull
  public final RadioButton topup5;

  @NonNull
  public final CardView topupDetails;

  @NonNull
  public final RadioGroup topupRadioGroup;

  @NonNull
  public final AppCompatSpinner topupSpinner;

  @NonNull
  public final ImageView topupSpinnerArrow;

  @NonNull
  public final AppCompatEditText topupValue;

  @NonNull
  public final CardView topupValueCard;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   */
  private ContentTopupBinding(@NonNull NestedScrollView rootView, @NonNull LoopingBanners banners,
      @NonNull ImageView contacts, @NonNull AutoCompleteTextView phoneNumber,
      @NonNull Button proceed, @NonNull RadioButton topup10, @NonNull RadioButton topup2,
      @NonNull RadioButton topup3, @NonNull RadioButton topup5, @NonNull CardView topupDetails,
      @NonNull RadioGroup topupRadioGroup, @NonNull AppCompatSpinner topupSpinner,
      @NonNull ImageView topupSpinnerArrow, @NonNull AppCompatEditText topupValue,
      @NonNull CardView topupValueCard) {
    this.rootView = rootView;
    this.banners = banners;
    this.contacts = contacts;
    this.phoneNumber = phoneNumber;
    this.proceed = proceed;
    this.topup10 = topup10;
    this.topup2 = topup2;
    this.topup3 = topup3;
    this.topup5 = topup5;
    this.topupDetails = topupDetails;
    this.topupRadioGroup = topupRadioGroup;
    this.topupSpinner = topupSpinner;
    this.topupSpinnerArrow = topupSpinnerArrow;
    this.topupValue = topupValue;
    this.topupValueCard = topupValueCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against a container, and the
   * view stays detached.
   */
  @NonNull
  public static ContentTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the NestedScrollView itself, not the parent, which
    // is what bind casts. When attachToParent is true the root is added with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTopupBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order listed, and the block is left at the first null. For example, if
    // topup5 and topup_value are both missing, only topup5 is reported.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.contacts;
      ImageView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AutoCompleteTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.topup10;
      RadioButton topup10 = ViewBindings.findChildViewById(rootView, id);
      if (topup10 == null) {
        break missingId;
      }

      id = R.id.topup2;
      RadioButton topup2 = ViewBindings.findChildViewById(rootView, id);
      if (topup2 == null) {
        break missingId;
      }

      id = R.id.topup3;
      RadioButton topup3 = ViewBindings.findChildViewById(rootView, id);
      if (topup3 == null) {
        break missingId;
      }

      id = R.id.topup5;
      RadioButton topup5 = ViewBindings.findChildViewById(rootView, id);
      if (topup5 == null) {
        break missingId;
      }

      id = R.id.topup_details;
      CardView topupDetails = ViewBindings.findChildViewById(rootView, id);
      if (topupDetails == null) {
        break missingId;
      }

      id = R.id.topup_radio_group;
      RadioGroup topupRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (topupRadioGroup == null) {
        break missingId;
      }

      id = R.id.topup_spinner;
      AppCompatSpinner topupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (topupSpinner == null) {
        break missingId;
      }

      id = R.id.topup_spinner_arrow;
      ImageView topupSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (topupSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.topup_value;
      AppCompatEditText topupValue = ViewBindings.findChildViewById(rootView, id);
      if (topupValue == null) {
        break missingId;
      }

      id = R.id.topup_value_card;
      CardView topupValueCard = ViewBindings.findChildViewById(rootView, id);
      if (topupValueCard == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all lookups succeeded, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new ContentTopupBinding((NestedScrollView) rootView, banners, contacts, phoneNumber,
          proceed, topup10, topup2, topup3, topup5, topupDetails, topupRadioGroup, topupSpinner,
          topupSpinnerArrow, topupValue, topupValueCard);
    }
    // The int id becomes its package:type/entry resource name, so a missing topup_value_card
    // produces a message ending in ":id/topup_value_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
