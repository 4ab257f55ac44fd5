/*
 * Wraps dialog_qr_code_bills, a ConstraintLayout holding a card, a close button and a RecyclerView
 * list. Either inflate overload creates the tree and defers to bind. bind looks up the three
 * children in order and constructs the holder only when none is null. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class DialogQrCodeBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView list;

  private DialogQrCodeBillsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView closeBtn, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.card = card;
    this.closeBtn = closeBtn;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by inflate. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_qr_code_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBillsBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogQrCodeBillsBinding((ConstraintLayout) rootView, card, closeBtn, list);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Only the first
    // missing view, in the order card, closeBtn, list, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
