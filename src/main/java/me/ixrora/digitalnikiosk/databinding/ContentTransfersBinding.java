/*
 * Binds the views of the content_transfers layout to public final fields: a ScrollView root
 * containing a LoopingBanners view, two spinners with arrow images, a card layout, a radio group
 * with two radio buttons, and a proceed button. The inflate methods and a direct bind call all end
 * in bind. bind looks up the 10 child views by id in field order and throws a NullPointerException
 * naming the first missing one, so only a complete set reaches the private constructor.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentTransfersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * LoopingBanners comes from this app's own views package; bind finds it by id like the platform
   * widgets, so the layout must use this exact class under banners.
   */
  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final AppCompatSpinner locationFrom;

  @NonNull
  public final ImageView locationFromSpinnerArrow;

  @NonNull
  public final AppCompatSpinner locationTo;

  @NonNull
  public final LinearLayout locationToCard;

  @NonNull
  public final ImageView locationToSpinnerArrow;

  @NonNull
  public final RadioGroup passengers;

  @NonNull
  public final RadioButton passengers1;

  @NonNull
  public final RadioButton passengers2;

  @NonNull
  public final Button transferProceed;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null for the
   * binding's whole life.
   */
  private ContentTransfersBinding(@NonNull ScrollView rootView, @NonNull LoopingBanners banners,
      @NonNull AppCompatSpinner locationFrom, @NonNull ImageView locationFromSpinnerArrow,
      @NonNull AppCompatSpinner locationTo, @NonNull LinearLayout locationToCard,
      @NonNull ImageView locationToSpinnerArrow, @NonNull RadioGroup passengers,
      @NonNull RadioButton passengers1, @NonNull RadioButton passengers2,
      @NonNull Button transferProceed) {
    this.rootView = rootView;
    this.banners = banners;
    this.locationFrom = locationFrom;
    this.locationFromSpinnerArrow = locationFromSpinnerArrow;
    this.locationTo = locationTo;
    this.locationToCard = locationToCard;
    this.locationToSpinnerArrow = locationToSpinnerArrow;
    this.passengers = passengers;
    this.passengers1 = passengers1;
    this.passengers2 = passengers2;
    this.transferProceed = transferProceed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates content_transfers against parent without attaching, so inflate returns the layout's
   * own root for bind. Attaching happens by hand afterwards and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ContentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTransfersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return to the throw with id set to the view just tried. For
    // example, if only passengers2 is absent, banners through passengers1 were found and id is
    // R.id.passengers2.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.location_from;
      AppCompatSpinner locationFrom = ViewBindings.findChildViewById(rootView, id);
      if (locationFrom == null) {
        break missingId;
      }

      id = R.id.location_from_spinner_arrow;
      ImageView locationFromSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (locationFromSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.location_to;
      AppCompatSpinner locationTo = ViewBindings.findChildViewById(rootView, id);
      if (locationTo == null) {
        break missingId;
      }

      id = R.id.location_to_card;
      LinearLayout locationToCard = ViewBindings.findChildViewById(rootView, id);
      if (locationToCard == null) {
        break missingId;
      }

      id = R.id.location_to_spinner_arrow;
      ImageView locationToSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (locationToSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.passengers;
      RadioGroup passengers = ViewBindings.findChildViewById(rootView, id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.passengers1;
      RadioButton passengers1 = ViewBindings.findChildViewById(rootView, id);
      if (passengers1 == null) {
        break missingId;
      }

      id = R.id.passengers2;
      RadioButton passengers2 = ViewBindings.findChildViewById(rootView, id);
      if (passengers2 == null) {
        break missingId;
      }

      id = R.id.transfer_proceed;
      Button transferProceed = ViewBindings.findChildViewById(rootView, id);
      if (transferProceed == null) {
        break missingId;
      }

      // The cast to ScrollView comes after all child lookups, so a root of another class passes
      // them and then throws ClassCastException here.
      return new ContentTransfersBinding((ScrollView) rootView, banners, locationFrom,
          locationFromSpinnerArrow, locationTo, locationToCard, locationToSpinnerArrow, passengers,
          passengers1, passengers2, transferProceed);
    }
    // Only a break leads here; the message names the missing view by its resource name rather than
    // the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
