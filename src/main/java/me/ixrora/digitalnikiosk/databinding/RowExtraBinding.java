/*
 * Binds the row_extra layout, which consists of one AppCompatCheckBox. extra and the root are that
 * same check box.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import me.ixrora.digitalnikiosk.R;

public final class RowExtraBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox extra;

  private RowExtraBinding(@NonNull AppCompatCheckBox rootView, @NonNull AppCompatCheckBox extra) {
    this.rootView = rootView;
    this.extra = extra;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params. A null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.row_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExtraBinding bind(@NonNull View rootView) {
    // No child is looked up, so this null test and the cast are the only checks, and no resource
    // name is ever reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other class throws ClassCastException here.
    AppCompatCheckBox extra = (AppCompatCheckBox) rootView;

    return new RowExtraBinding((AppCompatCheckBox) rootView, extra);
  }
}
