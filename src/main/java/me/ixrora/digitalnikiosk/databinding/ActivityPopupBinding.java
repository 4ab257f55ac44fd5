/*
 * Wraps the popup layout's view tree in typed fields so callers reach its buttons and text views
 * without repeated lookups. Either inflate overload creates the tree from R.layout.activity_popup
 * and passes the root to bind. bind can also be called on a tree that is already inflated. It
 * resolves the five children in a fixed order and builds the holder only when every one was found.
 * Otherwise it throws an exception naming the missing id, so a holder never exists with a null
 * field.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ActivityPopupBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot; the other fields are children found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageButton imageButtonBottomBackground;

  @NonNull
  public final AppCompatTextView smsTitle;

  @NonNull
  public final AppCompatTextView yesButton;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView closeButton, @NonNull AppCompatTextView header,
      @NonNull ImageButton imageButtonBottomBackground, @NonNull AppCompatTextView smsTitle,
      @NonNull AppCompatTextView yesButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.imageButtonBottomBackground = imageButtonBottomBackground;
    this.smsTitle = smsTitle;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root takes no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards, so bind gets the root
    // itself rather than the parent. The parent still supplies layout params. When attachToParent
    // is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it holds the first child
    // that was not found; ids after it are never checked.
    missingId: {
      id = R.id.closeButton;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageButtonBottomBackground;
      ImageButton imageButtonBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBottomBackground == null) {
        break missingId;
      }

      id = R.id.smsTitle;
      AppCompatTextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      id = R.id.yesButton;
      AppCompatTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // though every child lookup succeeded.
      return new ActivityPopupBinding((RelativeLayout) rootView, closeButton, header,
          imageButtonBottomBackground, smsTitle, yesButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing header child yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
