/*
 * Holds the card_name edit field of the lyt_card_holder_name layout under a LinearLayout root.
 * inflate builds the root, adds it to a parent when asked, and calls bind. bind finds the field by
 * id and throws naming card_name if it is absent.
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

public final class LytCardHolderNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText cardName;

  private LytCardHolderNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText cardName) {
    this.rootView = rootView;
    this.cardName = cardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytCardHolderNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCardHolderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_card_holder_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCardHolderNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so any failure here reports card_name.
      id = R.id.card_name;
      AppCompatEditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException.
      return new LytCardHolderNameBinding((LinearLayout) rootView, cardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
