/*
 * Wraps dialog_rate4, a CardView root containing an inner main_content LinearLayout and four text
 * views: cancel, rate, remindme and text. inflate produces the tree and bind resolves all five
 * children in field order. bind returns a holder only when every child is present; otherwise it
 * throws NullPointerException naming the first missing one. The structure matches the promo code
 * binding plus the extra text view.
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

public final class DialogRate4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final AppCompatTextView rate;

  @NonNull
  public final AppCompatTextView remindme;

  @NonNull
  public final AppCompatTextView text;

  private DialogRate4Binding(@NonNull CardView rootView, @NonNull AppCompatTextView cancel,
      @NonNull LinearLayout mainContent, @NonNull AppCompatTextView rate,
      @NonNull AppCompatTextView remindme, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mainContent = mainContent;
    this.rate = rate;
    this.remindme = remindme;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root; mainContent is a distinct child inside it.
    return rootView;
  }

  @NonNull
  public static DialogRate4Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_rate4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRate4Binding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so after a break it still names the view that was null.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.remindme;
      AppCompatTextView remindme = ViewBindings.findChildViewById(rootView, id);
      if (remindme == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CardView.
      return new DialogRate4Binding((CardView) rootView, cancel, mainContent, rate, remindme, text);
    }
    // For example, if remindme and text are both missing, the message names remindme, since text
    // is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
