/*
 * Holds typed references to the views of the row_operater layout. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up operater_logo and operator_name under the
 * LinearLayout root and builds the binding, or throws if either view is absent. Callers fill the
 * row through the public fields and attach getRoot() to their container.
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

import de.hdodenhof.circleimageview.CircleImageView;

import me.ixrora.digitalnikiosk.R;

public final class RowOperaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView operaterLogo;

  @NonNull
  public final AppCompatTextView operatorName;

  private RowOperaterBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView operaterLogo,
      @NonNull AppCompatTextView operatorName) {
    this.rootView = rootView;
    this.operaterLogo = operaterLogo;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOperaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from the XML, and the
    // root stays detached until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOperaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params and the addView below does
    // any attaching. attachToParent set to true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_operater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOperaterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.operater_logo;
      CircleImageView operaterLogo = ViewBindings.findChildViewById(rootView, id);
      if (operaterLogo == null) {
        break missingId;
      }

      id = R.id.operator_name;
      AppCompatTextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here,
      // even though both children were found.
      return new RowOperaterBinding((LinearLayout) rootView, operaterLogo, operatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
