/*
 * Holds the four views of the shared screen frame after one lookup each. inflate produces the tree
 * unattached, optionally adds it to a parent, and hands it to bind. bind checks the app bar,
 * content frame, progress bar and toolbar in that order and throws NullPointerException naming the
 * first id it cannot find. The root must be a CoordinatorLayout because bind casts it.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import me.ixrora.digitalnikiosk.R;

/**
 * Typed handles to activity_base, the frame of every screen: the app bar with its toolbar, the
 * content frame that holds the screen's own view, and the progress bar drawn over it.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutBase;

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarBase;

  private ActivityBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutBase, @NonNull FrameLayout baseContent,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbarBase) {
    this.rootView = rootView;
    this.appBarLayoutBase = appBarLayoutBase;
    this.baseContent = baseContent;
    this.progressBar = progressBar;
    this.toolbarBase = toolbarBase;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // Adding the root by hand, rather than letting the inflater attach it, keeps root pointing at
    // the inflated view instead of the parent, so bind searches the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null leaves the labeled block early and skips the constructor; id at
    // that moment is the one that failed.
    missingId: {
      id = R.id.app_bar_layout_base;
      AppBarLayout appBarLayoutBase = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutBase == null) {
        break missingId;
      }

      id = R.id.base_content;
      FrameLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_base;
      Toolbar toolbarBase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBase == null) {
        break missingId;
      }

      return new ActivityBaseBinding((CoordinatorLayout) rootView, appBarLayoutBase, baseContent, progressBar, toolbarBase);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
