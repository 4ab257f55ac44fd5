/*
 * Wraps dialog_parking_details, exposing a cancel button, a cover card, a text view and the root
 * itself as mainContent. inflate creates the tree and bind checks each looked-up child. If one is
 * missing, bind throws with the resource name of the first such child. Because mainContent needs
 * no lookup, only cancel, cover and text can be reported missing.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class DialogParkingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final CardView cover;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final AppCompatTextView text;

  private DialogParkingDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancel,
      @NonNull CardView cover, @NonNull LinearLayout mainContent, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cover = cover;
    this.mainContent = mainContent;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time; attaching happens only through addView below. A true
    // flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_parking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkingDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure message after a break names the right
    // view.
    int id;
    missingId: {
      id = R.id.cancel;
      // The check order is cancel, cover, then text, and the first null stops the search.
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cover;
      CardView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root layout doubles as the main content container.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as mainContent, so both fields refer to the same
      // LinearLayout. A change made through either field affects the whole dialog. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogParkingDetailsBinding((LinearLayout) rootView, cancel, cover, mainContent,
          text);
    }
    // For example, if cover is missing, id still holds R.id.cover, so the message names it and
    // text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
