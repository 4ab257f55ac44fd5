/*
 * Wraps the content_uniqa_travel layout, whose root is a FrameLayout, in a binding whose only view
 * field, container, is that same root rather than a child of it.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.ixrora.digitalnikiosk.R;

public final class ContentUniqaTravelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ContentUniqaTravelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUniqaTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUniqaTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_uniqa_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed because container is the root, so the only checks are the explicit
   * null test and the cast.
   */
  @NonNull
  public static ContentUniqaTravelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView hold the same FrameLayout; a root of another class throws
    // ClassCastException on this cast before the constructor runs.
    FrameLayout container = (FrameLayout) rootView;

    return new ContentUniqaTravelBinding((FrameLayout) rootView, container);
  }
}
