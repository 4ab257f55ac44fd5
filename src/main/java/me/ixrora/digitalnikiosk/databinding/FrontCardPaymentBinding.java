/*
 * Holds the views of the front_card_payment layout: the RelativeLayout root, a campaign frame and
 * a CreditCardView found by id. inflate builds the root and passes it to bind, which returns a
 * filled instance or throws naming the missing view. creditCard is the root itself, so it and
 * getRoot return the same object.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CreditCardView;

public final class FrontCardPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind sets it without a lookup.
   */
  @NonNull
  public final RelativeLayout creditCard;

  @NonNull
  public final FrameLayout creditCardCampaign;

  @NonNull
  public final CreditCardView creditCardView;

  private FrontCardPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout creditCard, @NonNull FrameLayout creditCardCampaign,
      @NonNull CreditCardView creditCardView) {
    this.rootView = rootView;
    this.creditCard = creditCard;
    this.creditCardCampaign = creditCardCampaign;
    this.creditCardView = creditCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.front_card_payment, parent, false);
    // Attaching happens here rather than in the inflater call, so bind runs on the same root
    // whether it is attached or not.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // even when both child views exist; no id is set for this step.
      RelativeLayout creditCard = (RelativeLayout) rootView;

      // Checked before credit_card_view, so if both are absent the error names
      // credit_card_campaign.
      id = R.id.credit_card_campaign;
      FrameLayout creditCardCampaign = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCampaign == null) {
        break missingId;
      }

      id = R.id.credit_card_view;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      return new FrontCardPaymentBinding((RelativeLayout) rootView, creditCard, creditCardCampaign,
          creditCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
