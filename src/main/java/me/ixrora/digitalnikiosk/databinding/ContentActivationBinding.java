/*
 * Binds the activation screen, a ScrollView root holding an editable code field, a submit button
 * and a text view leading back to registration. inflate creates the tree from
 * R.layout.content_activation and hands it to bind. bind looks up the three children in order and
 * returns a full holder, or throws an exception naming the first id it could not find.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ContentActivationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * An editable field, unlike the other text views in these bindings; a child with this id of a
   * non-AppCompatEditText class fails the assignment in bind.
   */
  @NonNull
  public final AppCompatEditText activationCode;

  /**
   * A plain Button; any Button subclass with id activation_submit is accepted.
   */
  @NonNull
  public final Button activationSubmit;

  @NonNull
  public final AppCompatTextView backToRegistration;

  private ContentActivationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText activationCode, @NonNull Button activationSubmit,
      @NonNull AppCompatTextView backToRegistration) {
    this.rootView = rootView;
    this.activationCode = activationCode;
    this.activationSubmit = activationSubmit;
    this.backToRegistration = backToRegistration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to the parent only when attachToParent is true, and
    // that parent must then be non-null.
    View root = inflater.inflate(R.layout.content_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivationBinding bind(@NonNull View rootView) {
    int id;
    // Order is activation_code, activation_submit, back_to_registration. With all three missing,
    // the exception names activation_code, because later lookups never run.
    missingId: {
      id = R.id.activation_code;
      AppCompatEditText activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.activation_submit;
      Button activationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activationSubmit == null) {
        break missingId;
      }

      id = R.id.back_to_registration;
      AppCompatTextView backToRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backToRegistration == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all three
      // children were found.
      return new ContentActivationBinding((ScrollView) rootView, activationCode, activationSubmit,
          backToRegistration);
    }
    // Builds the message from the resource name of the failing id, so it reports the layout's
    // name, such as id/activation_submit, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
