/*
 * Binds the promo code layout, a LinearLayout root holding a text view for the no-promo-codes case
 * and a RecyclerView for the codes. inflate builds the tree from R.layout.fragment_promo_codes and
 * passes it to bind. bind looks up noPromoCodes before promoCodes and builds an instance only once
 * both exist, so callers can use either field without null checks.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FragmentPromoCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noPromoCodes;

  @NonNull
  public final RecyclerView promoCodes;

  private FragmentPromoCodesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView noPromoCodes, @NonNull RecyclerView promoCodes) {
    this.rootView = rootView;
    this.noPromoCodes = noPromoCodes;
    this.promoCodes = promoCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root at this point. The root is added to it
    // below when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_promo_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and breaks out on the first one missing.
    int id;
    missingId: {
      id = R.id.no_promo_codes;
      AppCompatTextView noPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (noPromoCodes == null) {
        break missingId;
      }

      id = R.id.promo_codes;
      RecyclerView promoCodes = ViewBindings.findChildViewById(rootView, id);
      if (promoCodes == null) {
        break missingId;
      }

      return new FragmentPromoCodesBinding((LinearLayout) rootView, noPromoCodes, promoCodes);
    }
    // If noPromoCodes is missing, promoCodes is never searched, so only the first absent id ever
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
