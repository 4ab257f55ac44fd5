/*
 * Binds the content_car_details layout, whose root is a ScrollView, to thirty-two typed child
 * views. These include image views, three numbered day labels and three numbered price labels,
 * date and time labels, two location spinners with arrow images, a location text input, a terms
 * checkbox and a proceed button. Inflation through either inflate method leads to bind. bind
 * resolves every child by id in a fixed sequence and either returns a binding holding all of them
 * or throws naming the first id it could not find. After construction the references do not
 * change, so screen code can read the public fields repeatedly with no further lookups.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ContentCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout carAirconCheck;

  @NonNull
  public final AppCompatTextView carDetailsDays1;

  @NonNull
  public final AppCompatTextView carDetailsDays2;

  @NonNull
  public final AppCompatTextView carDetailsDays3;

  @NonNull
  public final AppCompatTextView carDetailsPrice1;

  @NonNull
  public final AppCompatTextView carDetailsPrice2;

  @NonNull
  public final AppCompatTextView carDetailsPrice3;

  /**
   * A fourth price label, separate from the numbered three and looked up by its own id.
   */
  @NonNull
  public final AppCompatTextView carDetailsPricePerKm;

  @NonNull
  public final ImageView carGearCheck;

  @NonNull
  public final AppCompatTextView carGearbox;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final AppCompatTextView carInfo;

  @NonNull
  public final AppCompatTextView carName;

  @NonNull
  public final LinearLayout carPricing;

  @NonNull
  public final AppCompatTextView carSeats;

  @NonNull
  public final AppCompatTextView carTransactionTotal;

  @NonNull
  public final AppCompatTextView dateFrom;

  @NonNull
  public final AppCompatTextView dateTo;

  @NonNull
  public final LinearLayout klima;

  @NonNull
  public final AppCompatTextView lbl;

  /**
   * The two location spinners each have a matching arrow ImageView as a separate field. Only the
   * from side also has a text input, locationFromInfo.
   */
  @NonNull
  public final AppCompatSpinner locationFrom;

  @NonNull
  public final AppCompatEditText locationFromInfo;

  @NonNull
  public final ImageView locationFromSpinnerArrow;

  @NonNull
  public final AppCompatSpinner locationTo;

  @NonNull
  public final ImageView locationToSpinnerArrow;

  @NonNull
  public final AppCompatTextView rentacarAgreement;

  @NonNull
  public final AppCompatCheckBox rentacarTerms;

  @NonNull
  public final AppCompatTextView timeFrom;

  @NonNull
  public final AppCompatTextView timeTo;

  @NonNull
  public final AppCompatTextView totalDays;

  @NonNull
  public final AppCompatTextView totalKms;

  @NonNull
  public final Button transactionProceed;

  /**
   * Parameters follow the field order, and most share the AppCompatTextView type. Swapping two
   * such arguments in bind would still compile but would wire a view to the wrong field.
   */
  private ContentCarDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout carAirconCheck, @NonNull AppCompatTextView carDetailsDays1,
      @NonNull AppCompatTextView carDetailsDays2, @NonNull AppCompatTextView carDetailsDays3,
      @NonNull AppCompatTextView carDetailsPrice1, @NonNull AppCompatTextView carDetailsPrice2,
      @NonNull AppCompatTextView carDetailsPrice3, @NonNull AppCompatTextView carDetailsPricePerKm,
      @NonNull ImageView carGearCheck, @NonNull AppCompatTextView carGearbox,
      @NonNull ImageView carImage, @NonNull AppCompatTextView carInfo,
      @NonNull AppCompatTextView carName, @NonNull LinearLayout carPricing,
      @NonNull AppCompatTextView carSeats, @NonNull AppCompatTextView carTransactionTotal,
      @NonNull AppCompatTextView dateFrom, @NonNull AppCompatTextView dateTo,
      @NonNull LinearLayout klima, @NonNull AppCompatTextView lbl,
      @NonNull AppCompatSpinner locationFrom, @NonNull AppCompatEditText locationFromInfo,
      @NonNull ImageView locationFromSpinnerArrow, @NonNull AppCompatSpinner locationTo,
      @NonNull ImageView locationToSpinnerArrow, @NonNull AppCompatTextView rentacarAgreement,
      @NonNull AppCompatCheckBox rentacarTerms, @NonNull AppCompatTextView timeFrom,
      @NonNull AppCompatTextView timeTo, @NonNull AppCompatTextView totalDays,
      @NonNull AppCompatTextView totalKms, @NonNull Button transactionProceed) {
    // The constructor only stores references. It changes no view state, so every view keeps
    // whatever the layout set until screen code alters it.
    this.rootView = rootView;
    this.carAirconCheck = carAirconCheck;
    this.carDetailsDays1 = carDetailsDays1;
    this.carDetailsDays2 = carDetailsDays2;
    this.carDetailsDays3 = carDetailsDays3;
    this.carDetailsPrice1 = carDetailsPrice1;
    this.carDetailsPrice2 = carDetailsPrice2;
    this.carDetailsPrice3 = carDetailsPrice3;
    this.carDetailsPricePerKm = carDetailsPricePerKm;
    this.carGearCheck = carGearCheck;
    this.carGearbox = carGearbox;
    this.carImage = carImage;
    this.carInfo = carInfo;
    this.carName = carName;
    this.carPricing = carPricing;
    this.carSeats = carSeats;
    this.carTransactionTotal = carTransactionTotal;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.klima = klima;
    this.lbl = lbl;
    this.locationFrom = locationFrom;
    this.locationFromInfo = locationFromInfo;
    this.locationFromSpinnerArrow = locationFromSpinnerArrow;
    this.locationTo = locationTo;
    this.locationToSpinnerArrow = locationToSpinnerArrow;
    this.rentacarAgreement = rentacarAgreement;
    this.rentacarTerms = rentacarTerms;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.totalDays = totalDays;
    this.totalKms = totalKms;
    this.transactionProceed = transactionProceed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that bind received, so attaching it places the already
    // bound children on screen.
    return rootView;
  }

  @NonNull
  public static ContentCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params, while attachToRoot stays false so that
    // attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.content_car_details, parent, false);
    if (attachToParent) {
      // addView is called on parent without a null check, so a caller asking to attach must supply
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCarDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, if the lookup returns null, the break leaves id
      // holding the missing view's identifier for the error message.
      id = R.id.car_aircon_check;
      LinearLayout carAirconCheck = ViewBindings.findChildViewById(rootView, id);
      if (carAirconCheck == null) {
        break missingId;
      }

      id = R.id.car_details_days1;
      AppCompatTextView carDetailsDays1 = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsDays1 == null) {
        break missingId;
      }

      id = R.id.car_details_days2;
      AppCompatTextView carDetailsDays2 = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsDays2 == null) {
        break missingId;
      }

      id = R.id.car_details_days3;
      AppCompatTextView carDetailsDays3 = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsDays3 == null) {
        break missingId;
      }

      id = R.id.car_details_price1;
      AppCompatTextView carDetailsPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsPrice1 == null) {
        break missingId;
      }

      id = R.id.car_details_price2;
      AppCompatTextView carDetailsPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsPrice2 == null) {
        break missingId;
      }

      id = R.id.car_details_price3;
      AppCompatTextView carDetailsPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsPrice3 == null) {
        break missingId;
      }

      id = R.id.car_details_price_per_km;
      AppCompatTextView carDetailsPricePerKm = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsPricePerKm == null) {
        break missingId;
      }

      // Unlike car_aircon_check, which is expected as a LinearLayout, this id is expected as an
      // ImageView. The lookup result is cast to the declared local type, so a layout using a
      // different view class here throws ClassCastException rather than returning null.
      id = R.id.car_gear_check;
      ImageView carGearCheck = ViewBindings.findChildViewById(rootView, id);
      if (carGearCheck == null) {
        break missingId;
      }

      id = R.id.car_gearbox;
      AppCompatTextView carGearbox = ViewBindings.findChildViewById(rootView, id);
      if (carGearbox == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_info;
      AppCompatTextView carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.car_name;
      AppCompatTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_pricing;
      LinearLayout carPricing = ViewBindings.findChildViewById(rootView, id);
      if (carPricing == null) {
        break missingId;
      }

      id = R.id.car_seats;
      AppCompatTextView carSeats = ViewBindings.findChildViewById(rootView, id);
      if (carSeats == null) {
        break missingId;
      }

      id = R.id.car_transaction_total;
      AppCompatTextView carTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (carTransactionTotal == null) {
        break missingId;
      }

      // The date and time labels each come in from and to pairs, looked up as four independent
      // ids. Removing any one of them from the layout makes the whole bind fail.
      id = R.id.date_from;
      AppCompatTextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      AppCompatTextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.klima;
      LinearLayout klima = ViewBindings.findChildViewById(rootView, id);
      if (klima == null) {
        break missingId;
      }

      id = R.id.lbl;
      AppCompatTextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.location_from;
      AppCompatSpinner locationFrom = ViewBindings.findChildViewById(rootView, id);
      if (locationFrom == null) {
        break missingId;
      }

      id = R.id.location_from_info;
      AppCompatEditText locationFromInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationFromInfo == null) {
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

      id = R.id.location_to_spinner_arrow;
      ImageView locationToSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (locationToSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.rentacar_agreement;
      AppCompatTextView rentacarAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rentacarAgreement == null) {
        break missingId;
      }

      // The terms checkbox is typed AppCompatCheckBox, so the layout must declare that class or a
      // subclass under this id.
      id = R.id.rentacar_terms;
      AppCompatCheckBox rentacarTerms = ViewBindings.findChildViewById(rootView, id);
      if (rentacarTerms == null) {
        break missingId;
      }

      id = R.id.time_from;
      AppCompatTextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.time_to;
      AppCompatTextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.total_days;
      AppCompatTextView totalDays = ViewBindings.findChildViewById(rootView, id);
      if (totalDays == null) {
        break missingId;
      }

      id = R.id.total_kms;
      AppCompatTextView totalKms = ViewBindings.findChildViewById(rootView, id);
      if (totalKms == null) {
        break missingId;
      }

      // This is the last of thirty-two lookups, and the constructor call below runs only if this
      // one succeeds too.
      id = R.id.transaction_proceed;
      Button transactionProceed = ViewBindings.findChildViewById(rootView, id);
      if (transactionProceed == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout has a ScrollView at its top; any other root
      // class throws ClassCastException here.
      return new ContentCarDetailsBinding((ScrollView) rootView, carAirconCheck, carDetailsDays1,
          carDetailsDays2, carDetailsDays3, carDetailsPrice1, carDetailsPrice2, carDetailsPrice3,
          carDetailsPricePerKm, carGearCheck, carGearbox, carImage, carInfo, carName, carPricing,
          carSeats, carTransactionTotal, dateFrom, dateTo, klima, lbl, locationFrom,
          locationFromInfo, locationFromSpinnerArrow, locationTo, locationToSpinnerArrow,
          rentacarAgreement, rentacarTerms, timeFrom, timeTo, totalDays, totalKms,
          transactionProceed);
    }
    // For example, if total_kms were absent, id would still be R.id.total_kms at this point.
    // getResourceName would expand it to its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
