/*
 * Wraps dialog_promo_code, whose top element is a CardView. It exposes the cancel, rate and
 * remindme text views and an inner main_content LinearLayout. Unlike the parking details binding,
 * mainContent here is a separate child found by ID, so it can be reported missing. inflate builds
 * the tree and bind verifies all four children before constructing the holder. A failure throws
 * with the first missing view's resource name.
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

public final class DialogPromoCodeBinding implements ViewBinding {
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

  private DialogPromoCodeBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cancel,
      @NonNull LinearLayout mainContent, @NonNull AppCompatTextView rate,
      @NonNull AppCompatTextView remindme) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mainContent = mainContent;
    this.rate = rate;
    this.remindme = remindme;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, not mainContent. Code that styles the card and code that fills
    // the content should use different fields.
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only afterwards, when requested. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was null.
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

      // The cast throws ClassCastException if the layout's root is anything other than a CardView.
      return new DialogPromoCodeBinding((CardView) rootView, cancel, mainContent, rate, remindme);
    }
    // Order matters: with both rate and remindme absent, the message names rate, because its check
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
