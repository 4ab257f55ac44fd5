/*
 * Binds the row_rent_a_car layout, whose CardView root also serves as the carCard field. bind
 * resolves ten children by id: three ImageViews, four text views, the carInfo button, and the
 * klima and menjac LinearLayouts. It builds the binding only when all ten are present; otherwise
 * it throws naming the first one missing. Either inflate overload produces the root and delegates
 * to bind, and callers populate the card through the public fields.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowRentACarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView carAirconCheck;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so carCard
   * and getRoot() return one CardView.
   */
  @NonNull
  public final CardView carCard;

  @NonNull
  public final AppCompatTextView carGear;

  @NonNull
  public final ImageView carGearCheck;

  @NonNull
  public final Button carInfo;

  @NonNull
  public final AppCompatTextView carName;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final AppCompatTextView carPrice;

  @NonNull
  public final AppCompatTextView carSeats;

  @NonNull
  public final LinearLayout klima;

  @NonNull
  public final LinearLayout menjac;

  private RowRentACarBinding(@NonNull CardView rootView, @NonNull ImageView carAirconCheck,
      @NonNull CardView carCard, @NonNull AppCompatTextView carGear,
      @NonNull ImageView carGearCheck, @NonNull Button carInfo, @NonNull AppCompatTextView carName,
      @NonNull ImageView carPic, @NonNull AppCompatTextView carPrice,
      @NonNull AppCompatTextView carSeats, @NonNull LinearLayout klima,
      @NonNull LinearLayout menjac) {
    this.rootView = rootView;
    this.carAirconCheck = carAirconCheck;
    this.carCard = carCard;
    this.carGear = carGear;
    this.carGearCheck = carGearCheck;
    this.carInfo = carInfo;
    this.carName = carName;
    this.carPic = carPic;
    this.carPrice = carPrice;
    this.carSeats = carSeats;
    this.klima = klima;
    this.menjac = menjac;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRentACarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRentACarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root because false is always passed; the parent only shapes
    // layout params. The addView below attaches it and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.row_rent_a_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRentACarBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each lookup sets id before searching, so the throw after the block reports whichever id
    // broke out. If car_price is absent, the six lookups before it succeeded and the message names
    // car_price, while car_seats, klima and menjac are never searched.
    missingId: {
      id = R.id.car_aircon_check;
      ImageView carAirconCheck = ViewBindings.findChildViewById(rootView, id);
      if (carAirconCheck == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by cast rather than by lookup and needs no
      // null check. Because this cast comes after the car_aircon_check lookup, a non-CardView root
      // that also lacks car_aircon_check reports the missing view rather than a
      // ClassCastException.
      CardView carCard = (CardView) rootView;

      id = R.id.car_gear;
      AppCompatTextView carGear = ViewBindings.findChildViewById(rootView, id);
      if (carGear == null) {
        break missingId;
      }

      id = R.id.car_gear_check;
      ImageView carGearCheck = ViewBindings.findChildViewById(rootView, id);
      if (carGearCheck == null) {
        break missingId;
      }

      id = R.id.car_info;
      Button carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.car_name;
      AppCompatTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_pic;
      ImageView carPic = ViewBindings.findChildViewById(rootView, id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.car_price;
      AppCompatTextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_seats;
      AppCompatTextView carSeats = ViewBindings.findChildViewById(rootView, id);
      if (carSeats == null) {
        break missingId;
      }

      id = R.id.klima;
      LinearLayout klima = ViewBindings.findChildViewById(rootView, id);
      if (klima == null) {
        break missingId;
      }

      id = R.id.menjac;
      LinearLayout menjac = ViewBindings.findChildViewById(rootView, id);
      if (menjac == null) {
        break missingId;
      }

      return new RowRentACarBinding((CardView) rootView, carAirconCheck, carCard, carGear,
          carGearCheck, carInfo, carName, carPic, carPrice, carSeats, klima, menjac);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
