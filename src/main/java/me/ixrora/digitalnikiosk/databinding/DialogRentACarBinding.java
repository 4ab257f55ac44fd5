/*
 * Wraps dialog_rent_a_car, a LinearLayout holding a card, a close_popup text view and five voucher
 * text views. Either inflate overload builds the tree and calls bind. bind looks up the seven
 * children one by one in field order. The holder is created only when all seven are found.
 * Otherwise the first missing ID is turned into its resource name and thrown as a
 * NullPointerException. Callers then reach each view through the public final fields without
 * further lookups.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class DialogRentACarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and set once in the private constructor, so a holder always reflects
   * the tree it was bound to.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView closePopup;

  @NonNull
  public final AppCompatTextView voucherCar;

  @NonNull
  public final AppCompatTextView voucherEnd;

  @NonNull
  public final AppCompatTextView voucherExtraKm;

  @NonNull
  public final AppCompatTextView voucherStart;

  @NonNull
  public final AppCompatTextView voucherTitle;

  private DialogRentACarBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView closePopup, @NonNull AppCompatTextView voucherCar,
      @NonNull AppCompatTextView voucherEnd, @NonNull AppCompatTextView voucherExtraKm,
      @NonNull AppCompatTextView voucherStart, @NonNull AppCompatTextView voucherTitle) {
    this.rootView = rootView;
    this.card = card;
    this.closePopup = closePopup;
    this.voucherCar = voucherCar;
    this.voucherEnd = voucherEnd;
    this.voucherExtraKm = voucherExtraKm;
    this.voucherStart = voucherStart;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which contains the card rather than being the card.
    return rootView;
  }

  @NonNull
  public static DialogRentACarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRentACarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches; addView does, only when asked. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rent_a_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentACarBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so after a break id identifies the view that
    // was null.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close_popup;
      AppCompatTextView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.voucher_car;
      AppCompatTextView voucherCar = ViewBindings.findChildViewById(rootView, id);
      if (voucherCar == null) {
        break missingId;
      }

      id = R.id.voucher_end;
      AppCompatTextView voucherEnd = ViewBindings.findChildViewById(rootView, id);
      if (voucherEnd == null) {
        break missingId;
      }

      // The lookup order is card, close_popup, voucher_car, voucher_end, voucher_extra_km,
      // voucher_start, voucher_title. Reordering these lines changes which view a failure reports.
      id = R.id.voucher_extra_km;
      AppCompatTextView voucherExtraKm = ViewBindings.findChildViewById(rootView, id);
      if (voucherExtraKm == null) {
        break missingId;
      }

      id = R.id.voucher_start;
      AppCompatTextView voucherStart = ViewBindings.findChildViewById(rootView, id);
      if (voucherStart == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      AppCompatTextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogRentACarBinding((LinearLayout) rootView, card, closePopup, voucherCar,
          voucherEnd, voucherExtraKm, voucherStart, voucherTitle);
    }
    // For example, if voucher_extra_km and voucher_title are both missing, the message names
    // voucher_extra_km only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
