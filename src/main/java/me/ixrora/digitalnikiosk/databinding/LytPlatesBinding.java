/*
 * Holds the views of the lyt_plates layout: a DotsIndicator and a ViewPager found by id under a
 * LinearLayout root. inflate builds the root and passes it to bind, which returns an instance
 * holding both or throws naming the first one it could not find. The binding only stores the two
 * views and does not link the indicator to the pager.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import me.ixrora.digitalnikiosk.R;

public final class LytPlatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator platesIndicator;

  @NonNull
  public final ViewPager platesPager;

  private LytPlatesBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator platesIndicator, @NonNull ViewPager platesPager) {
    this.rootView = rootView;
    this.platesIndicator = platesIndicator;
    this.platesPager = platesPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytPlatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching, if asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.lyt_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytPlatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Indicator before pager: if both are absent the error names plates_indicator.
      id = R.id.plates_indicator;
      DotsIndicator platesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (platesIndicator == null) {
        break missingId;
      }

      id = R.id.plates_pager;
      ViewPager platesPager = ViewBindings.findChildViewById(rootView, id);
      if (platesPager == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed.
      return new LytPlatesBinding((LinearLayout) rootView, platesIndicator, platesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
