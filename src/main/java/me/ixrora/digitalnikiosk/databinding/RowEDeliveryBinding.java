/*
 * Gives typed access to the row_e_delivery layout: a FrameLayout root with a CardView, an
 * ImageView and an AppCompatTextView. bind resolves them in the order card, circle, value. The
 * first one absent ends the search with a NullPointerException carrying its resource name.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowEDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final AppCompatTextView value;

  private RowEDeliveryBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView circle, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.card = card;
    this.circle = circle;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the caller's flag decides it. The parent, when
    // given, sets the root's layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_e_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss, so only one name is ever reported. With card and circle
    // present and value absent, id equals R.id.value at the break.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All three children exist at this point, so the FrameLayout cast is the remaining way for
      // bind to fail.
      return new RowEDeliveryBinding((FrameLayout) rootView, card, circle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
