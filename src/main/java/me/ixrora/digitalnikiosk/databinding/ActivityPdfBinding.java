/*
 * Gives the document viewer typed fields for its page image, page label, button bar with previous
 * and next, and share button. inflate creates the tree without attaching, adds it to a parent only
 * when asked, and calls bind. bind looks up the six children by id in the order written and throws
 * NullPointerException naming the first missing one. The root must be a RelativeLayout because
 * bind casts it.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.ixrora.digitalnikiosk.R;

/**
 * Typed handles to activity_pdf: the page image, the page number, the previous and next buttons
 * in their bar, and the share button.
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button next;

  @NonNull
  public final AppCompatTextView page;

  /**
   * A plain ImageView, so a page must already be a bitmap or drawable before it can be shown; the
   * binding itself renders nothing.
   */
  @NonNull
  public final ImageView pdfPageView;

  @NonNull
  public final Button previous;

  @NonNull
  public final FloatingActionButton shareFab;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttons,
      @NonNull Button next, @NonNull AppCompatTextView page, @NonNull ImageView pdfPageView,
      @NonNull Button previous, @NonNull FloatingActionButton shareFab) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.next = next;
    this.page = page;
    this.pdfPageView = pdfPageView;
    this.previous = previous;
    this.shareFab = shareFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    // Attaching by hand keeps root as the inflated view for bind. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor; id is left naming the view that was not
    // found.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page;
      AppCompatTextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pdf_page_view;
      ImageView pdfPageView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageView == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.share_fab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // layout root is another type.
      return new ActivityPdfBinding((RelativeLayout) rootView, buttons, next, page, pdfPageView, previous, shareFab);
    }
    // getResourceName turns the failed id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
