/*
 * Wraps dialog_transfer, a LinearLayout with a card, a close_popup text view, six voucher text
 * views and a voucher_chauffeur_lyt LinearLayout. Either inflate overload creates the tree and
 * passes it to bind. bind resolves the nine children in field order. It builds the holder only if
 * none is null, and otherwise throws NullPointerException with the first missing resource name.
 * The child set overlaps the rent-a-car binding but uses voucher_extra instead of voucher_extra_km
 * and adds the two chauffeur views.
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

public final class DialogTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView closePopup;

  @NonNull
  public final AppCompatTextView voucherCar;

  @NonNull
  public final AppCompatTextView voucherChauffeur;

  /**
   * Unlike the other voucher fields this is a LinearLayout, and its cast in bind depends on the
   * layout declaring that type.
   */
  @NonNull
  public final LinearLayout voucherChauffeurLyt;

  @NonNull
  public final AppCompatTextView voucherEnd;

  @NonNull
  public final AppCompatTextView voucherExtra;

  @NonNull
  public final AppCompatTextView voucherStart;

  @NonNull
  public final AppCompatTextView voucherTitle;

  private DialogTransferBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView closePopup, @NonNull AppCompatTextView voucherCar,
      @NonNull AppCompatTextView voucherChauffeur, @NonNull LinearLayout voucherChauffeurLyt,
      @NonNull AppCompatTextView voucherEnd, @NonNull AppCompatTextView voucherExtra,
      @NonNull AppCompatTextView voucherStart, @NonNull AppCompatTextView voucherTitle) {
    this.rootView = rootView;
    this.card = card;
    this.closePopup = closePopup;
    this.voucherCar = voucherCar;
    this.voucherChauffeur = voucherChauffeur;
    this.voucherChauffeurLyt = voucherChauffeurLyt;
    this.voucherEnd = voucherEnd;
    this.voucherExtra = voucherExtra;
    this.voucherStart = voucherStart;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, which contains the card.
    return rootView;
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view.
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

      // voucher_chauffeur and voucher_chauffeur_lyt are separate required views, checked in that
      // order; a layout missing either cannot be bound.
      id = R.id.voucher_chauffeur;
      AppCompatTextView voucherChauffeur = ViewBindings.findChildViewById(rootView, id);
      if (voucherChauffeur == null) {
        break missingId;
      }

      id = R.id.voucher_chauffeur_lyt;
      LinearLayout voucherChauffeurLyt = ViewBindings.findChildViewById(rootView, id);
      if (voucherChauffeurLyt == null) {
        break missingId;
      }

      id = R.id.voucher_end;
      AppCompatTextView voucherEnd = ViewBindings.findChildViewById(rootView, id);
      if (voucherEnd == null) {
        break missingId;
      }

      // voucher_extra is looked up here. A layout that only has voucher_extra_km, as the
      // rent-a-car layout does, fails at this step.
      id = R.id.voucher_extra;
      AppCompatTextView voucherExtra = ViewBindings.findChildViewById(rootView, id);
      if (voucherExtra == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout. The ten arguments
      // must follow the constructor's parameter order.
      return new DialogTransferBinding((LinearLayout) rootView, card, closePopup, voucherCar,
          voucherChauffeur, voucherChauffeurLyt, voucherEnd, voucherExtra, voucherStart,
          voucherTitle);
    }
    // For example, if card is missing, the message names card and none of the eight later lookups
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
