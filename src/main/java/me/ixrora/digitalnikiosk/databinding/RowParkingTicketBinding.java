/*
 * Binds the row_parking_ticket layout: a LinearLayout root, four text views (city, plates, price,
 * timeNDate) and the ticket image. Either inflate overload produces the root and passes it to
 * bind. bind looks up each child by id in a fixed order and either returns a binding whose fields
 * are all non-null or throws naming the first missing id. The fields are public and final, so
 * callers set the row's content directly on them.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowParkingTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final AppCompatTextView plates;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ImageView ticket;

  @NonNull
  public final AppCompatTextView timeNDate;

  private RowParkingTicketBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView city,
      @NonNull AppCompatTextView plates, @NonNull AppCompatTextView price,
      @NonNull ImageView ticket, @NonNull AppCompatTextView timeNDate) {
    this.rootView = rootView;
    this.city = city;
    this.plates = plates;
    this.price = price;
    this.ticket = ticket;
    this.timeNDate = timeNDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowParkingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParkingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, and the explicit addView attaches it only when asked. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_parking_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParkingTicketBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before every lookup, so at a break it still holds the id that failed. For example,
    // if city is found but plates is not, the message carries the resource name of plates and
    // price, ticket and time_n_date are never searched.
    missingId: {
      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.plates;
      AppCompatTextView plates = ViewBindings.findChildViewById(rootView, id);
      if (plates == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ticket;
      ImageView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.time_n_date;
      AppCompatTextView timeNDate = ViewBindings.findChildViewById(rootView, id);
      if (timeNDate == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed; a wrong root type throws
      // ClassCastException here.
      return new RowParkingTicketBinding((LinearLayout) rootView, city, plates, price, ticket,
          timeNDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
