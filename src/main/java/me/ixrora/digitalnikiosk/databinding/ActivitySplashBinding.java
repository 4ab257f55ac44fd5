/*
 * Gives typed access to the splash layout: its ConstraintLayout root, a guideline, two image views
 * and a text view. The root is exposed twice, through getRoot and as coordinatorLayout, and both
 * hold the same object. inflate creates the tree and passes it to bind. bind checks the four
 * children in order and throws an exception naming the first one that is absent.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView master;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final AppCompatTextView splashSponsored;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull Guideline guideline,
      @NonNull ImageView master, @NonNull ImageView splash,
      @NonNull AppCompatTextView splashSponsored) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline = guideline;
    this.master = master;
    this.splash = splash;
    this.splashSponsored = splashSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only when requested, so a null parent together with
    // attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // before any missing child is reported.
    ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.master;
      ImageView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // The layout id is splash_sponsored while the field is splashSponsored. Renaming the id in
      // the layout means changing this R.id reference to match.
      id = R.id.splash_sponsored;
      AppCompatTextView splashSponsored = ViewBindings.findChildViewById(rootView, id);
      if (splashSponsored == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, so both fields
      // refer to one view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, coordinatorLayout, guideline,
          master, splash, splashSponsored);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
