/*
 * Exposes the row_assist_desc layout's two text views and its root LinearLayout as typed fields.
 * inflate creates the tree and passes it to bind. bind finds assist_action and then assist_buy by
 * id, stops at the first one absent, and records the references once in final fields.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowAssistDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView assistAction;

  @NonNull
  public final AppCompatTextView assistBuy;

  /**
   * Same object as rootView, held under a second name. bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout assistRow;

  private RowAssistDescBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView assistAction, @NonNull AppCompatTextView assistBuy,
      @NonNull LinearLayout assistRow) {
    this.rootView = rootView;
    this.assistAction = assistAction;
    this.assistBuy = assistBuy;
    this.assistRow = assistRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssistDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssistDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    // Passing it here only supplies layout params.
    View root = inflater.inflate(R.layout.row_assist_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssistDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the last lookup tried. So a missing assist_buy after a found assist_action
    // yields a message with assist_buy's resource name.
    missingId: {
      id = R.id.assist_action;
      AppCompatTextView assistAction = ViewBindings.findChildViewById(rootView, id);
      if (assistAction == null) {
        break missingId;
      }

      id = R.id.assist_buy;
      AppCompatTextView assistBuy = ViewBindings.findChildViewById(rootView, id);
      if (assistBuy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception, since both lookups already passed.
      LinearLayout assistRow = (LinearLayout) rootView;

      return new RowAssistDescBinding((LinearLayout) rootView, assistAction, assistBuy, assistRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
