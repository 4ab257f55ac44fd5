/*
 * Holds the views of the front_card layout so callers can reach them without searching. Both
 * inflate overloads build the root and hand it to bind. bind looks up six text views by id and
 * either returns an instance holding all of them or throws, so an instance never carries a missing
 * view. frontCardContainer is the root itself, so it and getRoot return one object.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FrontCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cardExpiryLabel;

  @NonNull
  public final AppCompatTextView cardNameLabel;

  @NonNull
  public final AppCompatTextView frontCardAlias;

  @NonNull
  public final RelativeLayout frontCardContainer;

  @NonNull
  public final AppCompatTextView frontCardExpiry;

  @NonNull
  public final AppCompatTextView frontCardHolderName;

  @NonNull
  public final AppCompatTextView frontCardNumber;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FrontCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cardExpiryLabel, @NonNull AppCompatTextView cardNameLabel,
      @NonNull AppCompatTextView frontCardAlias, @NonNull RelativeLayout frontCardContainer,
      @NonNull AppCompatTextView frontCardExpiry, @NonNull AppCompatTextView frontCardHolderName,
      @NonNull AppCompatTextView frontCardNumber) {
    this.rootView = rootView;
    this.cardExpiryLabel = cardExpiryLabel;
    this.cardNameLabel = cardNameLabel;
    this.frontCardAlias = frontCardAlias;
    this.frontCardContainer = frontCardContainer;
    this.frontCardExpiry = frontCardExpiry;
    this.frontCardHolderName = frontCardHolderName;
    this.frontCardNumber = frontCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater never attaches the root; a given parent only supplies layout params,
    // and attaching is left to addView when attachToParent is true.
    View root = inflater.inflate(R.layout.front_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first absent view
    // in this order. For example, if card_expiry_label is found but card_name_label is not, the
    // error names card_name_label.
    missingId: {
      id = R.id.card_expiry_label;
      AppCompatTextView cardExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryLabel == null) {
        break missingId;
      }

      id = R.id.card_name_label;
      AppCompatTextView cardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLabel == null) {
        break missingId;
      }

      id = R.id.front_card_alias;
      AppCompatTextView frontCardAlias = ViewBindings.findChildViewById(rootView, id);
      if (frontCardAlias == null) {
        break missingId;
      }

      // The root serves as the container with no lookup; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout frontCardContainer = (RelativeLayout) rootView;

      id = R.id.front_card_expiry;
      AppCompatTextView frontCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (frontCardExpiry == null) {
        break missingId;
      }

      id = R.id.front_card_holder_name;
      AppCompatTextView frontCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (frontCardHolderName == null) {
        break missingId;
      }

      id = R.id.front_card_number;
      AppCompatTextView frontCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (frontCardNumber == null) {
        break missingId;
      }

      return new FrontCardBinding((RelativeLayout) rootView, cardExpiryLabel, cardNameLabel,
          frontCardAlias, frontCardContainer, frontCardExpiry, frontCardHolderName, frontCardNumber);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
