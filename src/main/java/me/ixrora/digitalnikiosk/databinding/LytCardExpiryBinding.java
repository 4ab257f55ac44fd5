/*
 * Holds the card_expiry edit field of the lyt_card_expiry layout, found by id under a LinearLayout
 * root. Both inflate overloads end in bind, which returns an instance holding the field and the
 * root or throws when the field is absent.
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

public final class LytCardExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText cardExpiry;

  /**
   * Private; bind is the only way an instance is built.
   */
  private LytCardExpiryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText cardExpiry) {
    this.rootView = rootView;
    this.cardExpiry = cardExpiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytCardExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCardExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_card_expiry, parent, false);
    // addView runs after inflation, so the returned root is attached only on request; bind runs
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCardExpiryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_expiry;
      AppCompatEditText cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing field is reported before a wrong root type
      // would be.
      return new LytCardExpiryBinding((LinearLayout) rootView, cardExpiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
