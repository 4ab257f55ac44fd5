/*
 * Holds the item_spinner_start layout, a single text view that is also its root. Both inflate
 * overloads end in bind, which rejects a null root, casts it and stores it twice, so text1 and
 * getRoot refer to one view.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import me.ixrora.digitalnikiosk.R;

public final class ItemSpinnerStartBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * Private; both arguments receive the same view from bind.
   */
  private ItemSpinnerStartBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerStartBinding bind(@NonNull View rootView) {
    // A null root fails fast with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of item_spinner_start is not an
    // AppCompatTextView.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new ItemSpinnerStartBinding((AppCompatTextView) rootView, text1);
  }
}
