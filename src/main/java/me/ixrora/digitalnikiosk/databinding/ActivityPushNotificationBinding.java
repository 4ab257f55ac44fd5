/*
 * Binds the push-notification layout, whose root is a NestedScrollView, to typed fields for a
 * RecyclerView of paragraphs and its title and subtitle text views. inflate builds the tree and
 * hands the root to bind. bind looks up each child by id and returns a complete holder, or throws
 * an exception naming the first id it could not find.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ActivityPushNotificationBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; paragraphs, subtitle and title all sit somewhere beneath
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView paragraphs;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ActivityPushNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView paragraphs, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.paragraphs = paragraphs;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and attaching is done separately below, so a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run paragraphs, then subtitle, then title. If subtitle and title are both missing,
    // the exception names subtitle, because the block exits at the first null.
    missingId: {
      id = R.id.paragraphs;
      RecyclerView paragraphs = ViewBindings.findChildViewById(rootView, id);
      if (paragraphs == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root itself to be a NestedScrollView, or the cast throws ClassCastException.
      return new ActivityPushNotificationBinding((NestedScrollView) rootView, paragraphs, subtitle,
          title);
    }
    // Runs only after a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
