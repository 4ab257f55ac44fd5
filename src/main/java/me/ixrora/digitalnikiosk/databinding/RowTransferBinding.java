/*
 * Binds the row_transfer layout, whose root is a CardView, to three looked-up child views: two
 * text views and an image. inflate creates the tree and passes it to bind. bind resolves the
 * children by id and throws, naming the id, when one is absent.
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

public final class RowTransferBinding implements ViewBinding {
  /**
   * Declared as CardView because the layout's root is cast to that type in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView transferCar;

  @NonNull
  public final CardView transferCard;

  @NonNull
  public final ImageView transferPic;

  @NonNull
  public final AppCompatTextView transferPrice;

  private RowTransferBinding(@NonNull CardView rootView, @NonNull AppCompatTextView transferCar,
      @NonNull CardView transferCard, @NonNull ImageView transferPic,
      @NonNull AppCompatTextView transferPrice) {
    this.rootView = rootView;
    this.transferCar = transferCar;
    this.transferCard = transferCard;
    this.transferPic = transferPic;
    this.transferPrice = transferPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the attach, if requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.row_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.transfer_car;
      AppCompatTextView transferCar = ViewBindings.findChildViewById(rootView, id);
      if (transferCar == null) {
        break missingId;
      }

      // Not looked up by id. The root itself is used, so this step can never fail, and
      // transferCard and getRoot return the same object.
      CardView transferCard = (CardView) rootView;

      id = R.id.transfer_pic;
      ImageView transferPic = ViewBindings.findChildViewById(rootView, id);
      if (transferPic == null) {
        break missingId;
      }

      id = R.id.transfer_price;
      AppCompatTextView transferPrice = ViewBindings.findChildViewById(rootView, id);
      if (transferPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as transferCard. A root that is not a
      // CardView fails with ClassCastException at the earlier cast.
      return new RowTransferBinding((CardView) rootView, transferCar, transferCard, transferPic,
          transferPrice);
    }
    // Runs only after a break; id still holds the last lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
