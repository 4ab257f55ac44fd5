/*
 * Binds the row_zone layout, whose root is a ConstraintLayout, to two text views and an image.
 * inflate creates the tree and passes it to bind. bind finds each child by id and builds the
 * binding only when all three are found, otherwise it throws naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowZoneBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. bind casts the inflated root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView zoneLbl;

  @NonNull
  public final ImageView zonePic;

  @NonNull
  public final AppCompatTextView zonePrice;

  private RowZoneBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView zoneLbl,
      @NonNull ImageView zonePic, @NonNull AppCompatTextView zonePrice) {
    this.rootView = rootView;
    this.zoneLbl = zoneLbl;
    this.zonePic = zonePic;
    this.zonePrice = zonePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does the attach, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.row_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup jumps past the return, with id naming that lookup; zone_lbl
    // is checked before zone_pic and zone_price.
    missingId: {
      id = R.id.zone_lbl;
      AppCompatTextView zoneLbl = ViewBindings.findChildViewById(rootView, id);
      if (zoneLbl == null) {
        break missingId;
      }

      id = R.id.zone_pic;
      ImageView zonePic = ViewBindings.findChildViewById(rootView, id);
      if (zonePic == null) {
        break missingId;
      }

      id = R.id.zone_price;
      AppCompatTextView zonePrice = ViewBindings.findChildViewById(rootView, id);
      if (zonePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowZoneBinding((ConstraintLayout) rootView, zoneLbl, zonePic, zonePrice);
    }
    // Only a break reaches here, so id is always the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
