/*
 * Maps the fragment_credit_cards layout, rooted at a FrameLayout, to typed fields for its three
 * required children. inflate creates the views and passes the root to bind, which returns a
 * binding only when every child is found and otherwise throws, naming the absent ID.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.ixrora.digitalnikiosk.R;

public final class FragmentCreditCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final AppCompatTextView noCards;

  private FragmentCreditCardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull FloatingActionButton fabAdd,
      @NonNull AppCompatTextView noCards) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.fabAdd = fabAdd;
    this.noCards = noCards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachment is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.card_container;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.no_cards;
      AppCompatTextView noCards = ViewBindings.findChildViewById(rootView, id);
      if (noCards == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new FragmentCreditCardsBinding((FrameLayout) rootView, cardContainer, fabAdd, noCards);
    }
    // id names the lookup that failed; for example, fabAdd is reported when card_container exists
    // but fabAdd does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
