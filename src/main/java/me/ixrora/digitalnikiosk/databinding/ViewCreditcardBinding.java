/*
 * Binds the view_creditcard layout's FrameLayout root to one plain View and two RevealLinearLayout
 * containers from the io.codetail library. inflate builds the tree and passes it to bind. bind
 * finds each of the three by id and throws, naming the id, if one is absent.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.codetail.widget.RevealLinearLayout;

import me.ixrora.digitalnikiosk.R;

public final class ViewCreditcardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view type for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View backCardOutline;

  /**
   * Typed as RevealLinearLayout. The layout must use that class or a subclass for this id, or
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final RevealLinearLayout cardContainer;

  @NonNull
  public final RevealLinearLayout cardOutlineContainer;

  private ViewCreditcardBinding(@NonNull FrameLayout rootView, @NonNull View backCardOutline,
      @NonNull RevealLinearLayout cardContainer,
      @NonNull RevealLinearLayout cardOutlineContainer) {
    this.rootView = rootView;
    this.backCardOutline = backCardOutline;
    this.cardContainer = cardContainer;
    this.cardOutlineContainer = cardOutlineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, and addView below performs it only when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_creditcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the break path reports back_card_outline,
    // card_container or card_outline_container, in that order of priority.
    missingId: {
      id = R.id.back_card_outline;
      View backCardOutline = ViewBindings.findChildViewById(rootView, id);
      if (backCardOutline == null) {
        break missingId;
      }

      id = R.id.card_container;
      RevealLinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_outline_container;
      RevealLinearLayout cardOutlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardOutlineContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewCreditcardBinding((FrameLayout) rootView, backCardOutline, cardContainer,
          cardOutlineContainer);
    }
    // Reached only through a break; getResourceName renders the missing int id as its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
