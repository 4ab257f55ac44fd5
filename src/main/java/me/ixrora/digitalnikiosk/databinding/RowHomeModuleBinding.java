/*
 * Wraps the row_home_module layout: a CardView root holding a background image, an image named
 * moduleTexts, and title and subtitle text views. inflate produces the tree, and bind looks up
 * bckg, module_texts, subtitle and title in that order. It stops with a NullPointerException at
 * the first one missing. moduleCard is not looked up; it is the root itself.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowHomeModuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bckg;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView moduleCard;

  @NonNull
  public final ImageView moduleTexts;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private RowHomeModuleBinding(@NonNull CardView rootView, @NonNull ImageView bckg,
      @NonNull CardView moduleCard, @NonNull ImageView moduleTexts,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bckg = bckg;
    this.moduleCard = moduleCard;
    this.moduleTexts = moduleTexts;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true. Otherwise the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.row_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bckg;
      ImageView bckg = ViewBindings.findChildViewById(rootView, id);
      if (bckg == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a CardView throws ClassCastException
      // once bckg is found, before the later children are checked. The cast leaves id untouched.
      CardView moduleCard = (CardView) rootView;

      id = R.id.module_texts;
      ImageView moduleTexts = ViewBindings.findChildViewById(rootView, id);
      if (moduleTexts == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This is the last lookup. If only title is absent, id is R.id.title at the break and the
      // exception names it.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as moduleCard.
      return new RowHomeModuleBinding((CardView) rootView, bckg, moduleCard, moduleTexts, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
