/*
 * Binds the row_taxi layout: a ConstraintLayout root with the taxiBanner, taxiCall and taxiInfo
 * images, the taxiLogo FrameLayout and the taxiName text view. Either inflate overload creates the
 * root and calls bind. bind looks up the five children in order and returns a binding whose fields
 * are all non-null, or throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView taxiBanner;

  @NonNull
  public final ImageView taxiCall;

  @NonNull
  public final ImageView taxiInfo;

  @NonNull
  public final FrameLayout taxiLogo;

  @NonNull
  public final AppCompatTextView taxiName;

  private RowTaxiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView taxiBanner,
      @NonNull ImageView taxiCall, @NonNull ImageView taxiInfo, @NonNull FrameLayout taxiLogo,
      @NonNull AppCompatTextView taxiName) {
    this.rootView = rootView;
    this.taxiBanner = taxiBanner;
    this.taxiCall = taxiCall;
    this.taxiInfo = taxiInfo;
    this.taxiLogo = taxiLogo;
    this.taxiName = taxiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed, so the parent only supplies layout params. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaxiBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // If taxi_info is missing, taxi_banner and taxi_call have already been found, id holds
    // taxi_info at the break, and the exception names it. taxi_logo and taxi_name are not searched
    // at all. A view found under one of these ids but of a different type fails with
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.taxi_banner;
      ImageView taxiBanner = ViewBindings.findChildViewById(rootView, id);
      if (taxiBanner == null) {
        break missingId;
      }

      id = R.id.taxi_call;
      ImageView taxiCall = ViewBindings.findChildViewById(rootView, id);
      if (taxiCall == null) {
        break missingId;
      }

      id = R.id.taxi_info;
      ImageView taxiInfo = ViewBindings.findChildViewById(rootView, id);
      if (taxiInfo == null) {
        break missingId;
      }

      id = R.id.taxi_logo;
      FrameLayout taxiLogo = ViewBindings.findChildViewById(rootView, id);
      if (taxiLogo == null) {
        break missingId;
      }

      id = R.id.taxi_name;
      AppCompatTextView taxiName = ViewBindings.findChildViewById(rootView, id);
      if (taxiName == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes that root type; any other root throws ClassCastException
      // here after all five lookups have succeeded.
      return new RowTaxiBinding((ConstraintLayout) rootView, taxiBanner, taxiCall, taxiInfo,
          taxiLogo, taxiName);
    }
    // getResourceName converts the failing numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
