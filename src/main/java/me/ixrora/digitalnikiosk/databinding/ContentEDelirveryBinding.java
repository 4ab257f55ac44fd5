/*
 * Gives typed access to the content_e_delirvery layout, whose NestedScrollView root holds four
 * required views: an account-number AutoCompleteTextView, banners, an options RecyclerView and a
 * payment button. Either inflate overload builds the view tree and passes it to bind. bind can
 * also be called on a tree inflated elsewhere. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first view it could not find.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentEDelirveryBinding implements ViewBinding {
  /**
   * The same object bind received, kept with its NestedScrollView type so getRoot needs no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView accountNumber;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final Button proceedToPayment;

  private ContentEDelirveryBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView accountNumber, @NonNull LoopingBanners banners,
      @NonNull RecyclerView options, @NonNull Button proceedToPayment) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.banners = banners;
    this.options = options;
    this.proceedToPayment = proceedToPayment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEDelirveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with true, parent is dereferenced for
   * addView.
   */
  @NonNull
  public static ContentEDelirveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts,
    // rather than parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.content_e_delirvery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEDelirveryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found.
    missingId: {
      id = R.id.account_number;
      AutoCompleteTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.proceed_to_payment;
      Button proceedToPayment = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPayment == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a NestedScrollView.
      return new ContentEDelirveryBinding((NestedScrollView) rootView, accountNumber, banners,
          options, proceedToPayment);
    }
    // For example, if account_number is found but banners is not, id still equals R.id.banners and
    // the message ends with its resource name in package:id/banners form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
