/*
 * Holds the card_number_field edit field of the lyt_card_number layout under a LinearLayout root.
 * inflate builds the root and passes it to bind, which looks the field up by id and returns an
 * instance or throws naming the missing id.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class LytCardNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id card_number_field; never null once bind returns.
   */
  @NonNull
  public final AppCompatEditText cardNumberField;

  private LytCardNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText cardNumberField) {
    this.rootView = rootView;
    this.cardNumberField = cardNumberField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.lyt_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCardNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_number_field;
      AppCompatEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      return new LytCardNumberBinding((LinearLayout) rootView, cardNumberField);
    }
    // Only reached through the break above, with id still set to card_number_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
