/*
 * Binds the dialog_uniqa layout to typed fields: either inflate overload creates the view tree and
 * hands it to bind, which finds five required children under a CardView root and builds the
 * holder. The constructor is private, so every instance comes from bind, and each public field
 * then holds a view that was actually found. A layout lacking any of the five IDs makes bind throw
 * instead of returning a partial binding.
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

public final class DialogUniqaBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView dontAskMeAgain;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final AppCompatTextView parkingInfo;

  @NonNull
  public final AppCompatTextView proceed;

  private DialogUniqaBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView dontAskMeAgain, @NonNull LinearLayout mainContent,
      @NonNull AppCompatTextView parkingInfo, @NonNull AppCompatTextView proceed) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dontAskMeAgain = dontAskMeAgain;
    this.mainContent = mainContent;
    this.parkingInfo = parkingInfo;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUniqaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the attach to the step below. When attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.dialog_uniqa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniqaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dont_ask_me_again;
      AppCompatTextView dontAskMeAgain = ViewBindings.findChildViewById(rootView, id);
      if (dontAskMeAgain == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.parking_info;
      AppCompatTextView parkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfo == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new DialogUniqaBinding((CardView) rootView, cancel, dontAskMeAgain, mainContent,
          parkingInfo, proceed);
    }
    // id still holds the ID that failed, since each lookup sets it first. If cancel and proceed
    // were both absent, cancel is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
