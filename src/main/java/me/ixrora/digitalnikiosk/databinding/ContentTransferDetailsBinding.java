/*
 * Binds the views of the content_transfer_details layout, whose root is a ScrollView, to public
 * final fields so callers reach its checkboxes, text views, edit fields, images, radio buttons and
 * proceed button without their own lookups. Both inflate methods inflate that layout and pass the
 * root to bind, and a caller that already has an inflated root can call bind directly. bind finds
 * each of the 26 child views by id in a fixed order and throws a NullPointerException naming the
 * first one absent. Instances come only from bind through the private constructor, so any binding
 * that exists holds every view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

/**
 * Keeps one reference per view and no other state; the references are fixed at construction, while
 * the views they point to stay freely changeable by callers.
 */
public final class ContentTransferDetailsBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ScrollView; it is private and handed out only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is the view whose id is the field name in snake_case, such as
   * chauffeurFullDayPrice for chauffeur_full_day_price, as the lookups in bind show; the declared
   * type must match the view's class in the layout.
   */
  @NonNull
  public final AppCompatCheckBox chauffeur;

  @NonNull
  public final AppCompatCheckBox chauffeurFullDay;

  @NonNull
  public final AppCompatTextView chauffeurFullDayPrice;

  @NonNull
  public final AppCompatTextView chauffeurPrice;

  @NonNull
  public final AppCompatTextView dateFrom;

  @NonNull
  public final AppCompatTextView extraHLbl;

  @NonNull
  public final AppCompatTextView extraKmLbl;

  @NonNull
  public final LinearLayout general;

  @NonNull
  public final AppCompatEditText locationFromInfo;

  @NonNull
  public final ImageView minusH;

  @NonNull
  public final ImageView minusKm;

  @NonNull
  public final RadioButton oneWay;

  @NonNull
  public final ImageView plusH;

  @NonNull
  public final ImageView plusKm;

  @NonNull
  public final AppCompatEditText quantityH;

  @NonNull
  public final AppCompatEditText quantityKm;

  @NonNull
  public final RadioButton roundTrip;

  @NonNull
  public final AppCompatTextView roundTripAdditionalInfo;

  @NonNull
  public final AppCompatTextView timeFrom;

  @NonNull
  public final Button transactionProceed;

  @NonNull
  public final AppCompatTextView transactionTotal;

  @NonNull
  public final AppCompatTextView transferAgreement;

  @NonNull
  public final ImageView transferImage;

  @NonNull
  public final AppCompatTextView transferInfo;

  @NonNull
  public final AppCompatCheckBox transferTerms;

  @NonNull
  public final RadioGroup trip;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup returned a
   * view, so no argument is null here.
   */
  private ContentTransferDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox chauffeur, @NonNull AppCompatCheckBox chauffeurFullDay,
      @NonNull AppCompatTextView chauffeurFullDayPrice, @NonNull AppCompatTextView chauffeurPrice,
      @NonNull AppCompatTextView dateFrom, @NonNull AppCompatTextView extraHLbl,
      @NonNull AppCompatTextView extraKmLbl, @NonNull LinearLayout general,
      @NonNull AppCompatEditText locationFromInfo, @NonNull ImageView minusH,
      @NonNull ImageView minusKm, @NonNull RadioButton oneWay, @NonNull ImageView plusH,
      @NonNull ImageView plusKm, @NonNull AppCompatEditText quantityH,
      @NonNull AppCompatEditText quantityKm, @NonNull RadioButton roundTrip,
      @NonNull AppCompatTextView roundTripAdditionalInfo, @NonNull AppCompatTextView timeFrom,
      @NonNull Button transactionProceed, @NonNull AppCompatTextView transactionTotal,
      @NonNull AppCompatTextView transferAgreement, @NonNull ImageView transferImage,
      @NonNull AppCompatTextView transferInfo, @NonNull AppCompatCheckBox transferTerms,
      @NonNull RadioGroup trip) {
    this.rootView = rootView;
    this.chauffeur = chauffeur;
    this.chauffeurFullDay = chauffeurFullDay;
    this.chauffeurFullDayPrice = chauffeurFullDayPrice;
    this.chauffeurPrice = chauffeurPrice;
    this.dateFrom = dateFrom;
    this.extraHLbl = extraHLbl;
    this.extraKmLbl = extraKmLbl;
    this.general = general;
    this.locationFromInfo = locationFromInfo;
    this.minusH = minusH;
    this.minusKm = minusKm;
    this.oneWay = oneWay;
    this.plusH = plusH;
    this.plusKm = plusKm;
    this.quantityH = quantityH;
    this.quantityKm = quantityKm;
    this.roundTrip = roundTrip;
    this.roundTripAdditionalInfo = roundTripAdditionalInfo;
    this.timeFrom = timeFrom;
    this.transactionProceed = transactionProceed;
    this.transactionTotal = transactionTotal;
    this.transferAgreement = transferAgreement;
    this.transferImage = transferImage;
    this.transferInfo = transferInfo;
    this.transferTerms = transferTerms;
    this.trip = trip;
  }

  /**
   * Returns the same ScrollView on every call, which is the view a caller adds to its own
   * hierarchy; the return type narrows ViewBinding's View, so no cast is needed.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with no parent the inflater builds no layout
   * params for the root, so the root's layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static ContentTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply the root's layout params and, if asked, receive the root; passing
   * attachToParent as true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ContentTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.content_transfer_details, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params the inflater built
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate. Lookups run in field order, so when several views
   * are absent the message names the earliest: with both time_from and trip gone, id still holds
   * R.id.time_from at the break and time_from is reported.
   */
  @NonNull
  public static ContentTransferDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: each break skips the return and lands on the throw, and
    // id is reassigned before every lookup so it always names the view just tried.
    missingId: {
      id = R.id.chauffeur;
      // findChildViewById returns null when no view with this id is found; its generic result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here instead of reaching the null check.
      AppCompatCheckBox chauffeur = ViewBindings.findChildViewById(rootView, id);
      if (chauffeur == null) {
        break missingId;
      }

      id = R.id.chauffeur_full_day;
      AppCompatCheckBox chauffeurFullDay = ViewBindings.findChildViewById(rootView, id);
      if (chauffeurFullDay == null) {
        break missingId;
      }

      id = R.id.chauffeur_full_day_price;
      AppCompatTextView chauffeurFullDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (chauffeurFullDayPrice == null) {
        break missingId;
      }

      id = R.id.chauffeur_price;
      AppCompatTextView chauffeurPrice = ViewBindings.findChildViewById(rootView, id);
      if (chauffeurPrice == null) {
        break missingId;
      }

      id = R.id.date_from;
      AppCompatTextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.extra_h_lbl;
      AppCompatTextView extraHLbl = ViewBindings.findChildViewById(rootView, id);
      if (extraHLbl == null) {
        break missingId;
      }

      id = R.id.extra_km_lbl;
      AppCompatTextView extraKmLbl = ViewBindings.findChildViewById(rootView, id);
      if (extraKmLbl == null) {
        break missingId;
      }

      id = R.id.general;
      LinearLayout general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.location_from_info;
      AppCompatEditText locationFromInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationFromInfo == null) {
        break missingId;
      }

      id = R.id.minus_h;
      ImageView minusH = ViewBindings.findChildViewById(rootView, id);
      if (minusH == null) {
        break missingId;
      }

      id = R.id.minus_km;
      ImageView minusKm = ViewBindings.findChildViewById(rootView, id);
      if (minusKm == null) {
        break missingId;
      }

      id = R.id.one_way;
      RadioButton oneWay = ViewBindings.findChildViewById(rootView, id);
      if (oneWay == null) {
        break missingId;
      }

      id = R.id.plus_h;
      ImageView plusH = ViewBindings.findChildViewById(rootView, id);
      if (plusH == null) {
        break missingId;
      }

      id = R.id.plus_km;
      ImageView plusKm = ViewBindings.findChildViewById(rootView, id);
      if (plusKm == null) {
        break missingId;
      }

      id = R.id.quantity_h;
      AppCompatEditText quantityH = ViewBindings.findChildViewById(rootView, id);
      if (quantityH == null) {
        break missingId;
      }

      id = R.id.quantity_km;
      AppCompatEditText quantityKm = ViewBindings.findChildViewById(rootView, id);
      if (quantityKm == null) {
        break missingId;
      }

      id = R.id.round_trip;
      RadioButton roundTrip = ViewBindings.findChildViewById(rootView, id);
      if (roundTrip == null) {
        break missingId;
      }

      id = R.id.round_trip_additional_info;
      AppCompatTextView roundTripAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (roundTripAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.time_from;
      AppCompatTextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.transaction_proceed;
      Button transactionProceed = ViewBindings.findChildViewById(rootView, id);
      if (transactionProceed == null) {
        break missingId;
      }

      id = R.id.transaction_total;
      AppCompatTextView transactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (transactionTotal == null) {
        break missingId;
      }

      id = R.id.transfer_agreement;
      AppCompatTextView transferAgreement = ViewBindings.findChildViewById(rootView, id);
      if (transferAgreement == null) {
        break missingId;
      }

      id = R.id.transfer_image;
      ImageView transferImage = ViewBindings.findChildViewById(rootView, id);
      if (transferImage == null) {
        break missingId;
      }

      id = R.id.transfer_info;
      AppCompatTextView transferInfo = ViewBindings.findChildViewById(rootView, id);
      if (transferInfo == null) {
        break missingId;
      }

      id = R.id.transfer_terms;
      AppCompatCheckBox transferTerms = ViewBindings.findChildViewById(rootView, id);
      if (transferTerms == null) {
        break missingId;
      }

      id = R.id.trip;
      RadioGroup trip = ViewBindings.findChildViewById(rootView, id);
      if (trip == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root itself is cast last, so a root that
      // is not a ScrollView throws ClassCastException even though every child was found.
      return new ContentTransferDetailsBinding((ScrollView) rootView, chauffeur, chauffeurFullDay,
          chauffeurFullDayPrice, chauffeurPrice, dateFrom, extraHLbl, extraKmLbl, general,
          locationFromInfo, minusH, minusKm, oneWay, plusH, plusKm, quantityH, quantityKm, roundTrip,
          roundTripAdditionalInfo, timeFrom, transactionProceed, transactionTotal, transferAgreement,
          transferImage, transferInfo, transferTerms, trip);
    }
    // Reached only through a break, with id holding the first absent view. getResourceName turns
    // it into the full name, such as "me.ixrora.digitalnikiosk:id/trip", for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception rather than leaving a null field, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
