/*
 * Holds the packages layout's views: a ConstraintLayout root with a buy Button, a DotsIndicator
 * and a ViewPager. inflate builds the tree from R.layout.fragment_packages and passes it to bind.
 * bind resolves the children in the order buy, indicator, pager and either returns a fully
 * populated instance or throws NullPointerException naming the first child not found.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import me.ixrora.digitalnikiosk.R;

public final class FragmentPackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private FragmentPackagesBinding(@NonNull ConstraintLayout rootView, @NonNull Button buy,
      @NonNull DotsIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.buy = buy;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only lets the root take layout params suited to it. The root joins
    // the parent in the next step, and only when attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackagesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and breaks out on the first one missing.
    int id;
    missingId: {
      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentPackagesBinding((ConstraintLayout) rootView, buy, indicator, pager);
    }
    // If indicator were absent, id would still hold R.id.indicator and pager would never be
    // searched. The message would then carry that id's name in the form package:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
