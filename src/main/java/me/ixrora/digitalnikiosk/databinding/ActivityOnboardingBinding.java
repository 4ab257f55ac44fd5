/*
 * Binds the onboarding layout's pager, dot indicator and skip button to typed fields. inflate
 * makes the tree detached, adds it to a parent on request, and calls bind. bind finds the three
 * views by id, indicator first, and throws NullPointerException naming the first absent id. The
 * root must be a LinearLayout for the cast.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import me.ixrora.digitalnikiosk.R;

/**
 * Typed handles to activity_onboarding: the page pager, its dots and the skip button.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds the indicator; it does not connect it to pager, which is left to the
   * caller.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button skip;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull DotsIndicator indicator,
      @NonNull ViewPager pager, @NonNull Button skip) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // The root is added here rather than by the inflater, so bind receives the inflated root and
    // not the parent; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((LinearLayout) rootView, indicator, pager, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
