/*
 * Holds the single card_cvv edit field of the lyt_card_cvv layout, found by id under a
 * LinearLayout root. inflate builds the root and passes it to bind, which returns an instance or
 * throws naming card_cvv when the field is absent.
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

public final class LytCardCvvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText cardCvv;

  private LytCardCvvBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText cardCvv) {
    this.rootView = rootView;
    this.cardCvv = cardCvv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytCardCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCardCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.lyt_card_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCardCvvBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the single lookup an exit to the shared error code below.
    missingId: {
      id = R.id.card_cvv;
      AppCompatEditText cardCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvv == null) {
        break missingId;
      }

      return new LytCardCvvBinding((LinearLayout) rootView, cardCvv);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
