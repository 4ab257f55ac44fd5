/*
 * Gives typed access to the row_multi_use layout: a CardView root holding a ShapeableImageView and
 * four AppCompatTextView children. bind looks up the five children in the order bckg, desc,
 * learn_more, price, title. It stops at the first one absent and throws a NullPointerException
 * with that id's resource name. A binding is created only when all five exist.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import me.ixrora.digitalnikiosk.R;

public final class RowMultiUseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView multiUseBckg;

  @NonNull
  public final AppCompatTextView multiUseDesc;

  @NonNull
  public final AppCompatTextView multiUseLearnMore;

  @NonNull
  public final AppCompatTextView multiUsePrice;

  @NonNull
  public final AppCompatTextView multiUseTitle;

  private RowMultiUseBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView multiUseBckg, @NonNull AppCompatTextView multiUseDesc,
      @NonNull AppCompatTextView multiUseLearnMore, @NonNull AppCompatTextView multiUsePrice,
      @NonNull AppCompatTextView multiUseTitle) {
    this.rootView = rootView;
    this.multiUseBckg = multiUseBckg;
    this.multiUseDesc = multiUseDesc;
    this.multiUseLearnMore = multiUseLearnMore;
    this.multiUsePrice = multiUsePrice;
    this.multiUseTitle = multiUseTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation. The actual attach is the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_multi_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one name is ever reported. If desc is found but learn_more is missing, id equals
    // R.id.multi_use_learn_more at the break, and price and title are never searched.
    missingId: {
      id = R.id.multi_use_bckg;
      // The lookup result is assigned straight to ShapeableImageView through the method's generic
      // return type. So a view of another class under this id surfaces as ClassCastException, not
      // as a missing view.
      ShapeableImageView multiUseBckg = ViewBindings.findChildViewById(rootView, id);
      if (multiUseBckg == null) {
        break missingId;
      }

      id = R.id.multi_use_desc;
      AppCompatTextView multiUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (multiUseDesc == null) {
        break missingId;
      }

      id = R.id.multi_use_learn_more;
      AppCompatTextView multiUseLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (multiUseLearnMore == null) {
        break missingId;
      }

      id = R.id.multi_use_price;
      AppCompatTextView multiUsePrice = ViewBindings.findChildViewById(rootView, id);
      if (multiUsePrice == null) {
        break missingId;
      }

      id = R.id.multi_use_title;
      AppCompatTextView multiUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiUseTitle == null) {
        break missingId;
      }

      // Every child is non-null here, so the CardView cast of the root is the last point at which
      // bind can fail.
      return new RowMultiUseBinding((CardView) rootView, multiUseBckg, multiUseDesc,
          multiUseLearnMore, multiUsePrice, multiUseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
