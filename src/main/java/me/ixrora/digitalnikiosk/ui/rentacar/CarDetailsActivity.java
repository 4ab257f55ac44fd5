/*
 * Shows one rental car passed in by intent and lets the user pick pick-up and drop-off locations,
 * dates and times, then prices the rental and hands a booking request to payment. Spinner, picker
 * and checkbox callbacks all feed calcDates, checkLocations and refreshTotal, which share
 * priceDays, kmPrice, totalValue and the error state. Money is kept as integers in hundredths and
 * divided by 100 only for display. The proceed button reads error, then re-checks locations, day
 * count and start time, and only then calls goToPayment, which serialises a RentacarRequest to
 * JSON for the payment screen.
 */
package me.ixrora.digitalnikiosk.ui.rentacar;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Rentacar;
import me.ixrora.digitalnikiosk.data.RentacarDistance;
import me.ixrora.digitalnikiosk.data.RentacarLocation;
import me.ixrora.digitalnikiosk.data.RentacarRequest;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentCarDetailsBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

/**
 * Registered as the listener for both the date and the time dialogs, so the isDateFrom and
 * isTimeFrom flags tell the shared onDateSet and onTimeSet callbacks which field they fill.
 */
public class CarDetailsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private ContentCarDetailsBinding binding;

    private ArrayList<RentacarLocation> rentacarLocations;
    private ArrayList<RentacarDistance> rentacarDistances;
    private Rentacar selectedCar;
    private boolean isDateFrom;
    private boolean isTimeFrom;
    /**
     * Pick-up date as chosen in the picker; it stays null until one is set, and is then the
     * minimum date of the drop-off picker.
     */
    private Calendar calendarFrom;
    /**
     * Now plus one day, including the current time of day; it is fixed when the screen is created
     * and marks the earliest allowed pick-up.
     */
    private Calendar calendarTomorrow;
    /**
     * Day count and money values; priceDays, kmPrice and totalValue are in hundredths, so 17500 is
     * shown as 175.00.
     */
    private int totalNumberOfDays;
    private int priceDays;
    private int kmPrice = 0;
    private int totalValue;
    // 0 = ready for payment, 1 = terms not accepted, 2 = mandatory fields missing
    private int error = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentCarDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");
        // getInstance already holds the current time, so setTime leaves it as it is; adding one
        // day gives the same clock time tomorrow.
        calendarTomorrow = Calendar.getInstance();
        calendarTomorrow.setTime(Calendar.getInstance().getTime());
        calendarTomorrow.add(Calendar.DATE, 1);
        addFocusChangeListener(binding.locationFromInfo, getString(R.string.additional_info));

        // Tapping the arrow icon beside each spinner opens that spinner as if the spinner itself
        // were tapped.
        findViewById(R.id.location_from_spinner_arrow).setOnClickListener(v -> binding.locationFrom.performClick());
        findViewById(R.id.location_to_spinner_arrow).setOnClickListener(v -> binding.locationTo.performClick());

        binding.locationFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Recomputes distance and total on every selection, including a switch back to the
                // placeholder at position 0.
                checkLocations();
                // Position 0 is the placeholder entry added in onCreate, so it is coloured as a
                // hint and real locations as a label; getChildAt(0) is null before the spinner has
                // laid out its view.
                if (adapterView.getChildAt(0) != null) {
                    if (i > 0)
                        ((AppCompatTextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_label));
                    else
                        ((AppCompatTextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_hint));
                }


                // Once a real pick-up location is chosen while the date still shows its prompt
                // text, the pick-up date picker opens straight away.
                if (binding.locationFrom.getSelectedItemPosition() > 0 && binding.dateFrom.getText().equals(getString(R.string.select_date))) {
                    isDateFrom = true;
                    showDatePicker();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.locationTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                checkLocations();
                if (adapterView.getChildAt(0) != null) {
                    if (i > 0)
                        ((AppCompatTextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_label));
                    else
                        ((AppCompatTextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_hint));
                }
                // Same as for pick-up, but opens the drop-off date picker.
                if (binding.locationTo.getSelectedItemPosition() > 0 && binding.dateTo.getText().equals(getString(R.string.select_date))) {
                    isDateFrom = false;
                    showDatePicker();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each field sets which side it belongs to before opening its picker, because both sides
        // share one callback.
        binding.dateFrom.setOnClickListener(view -> {
            isDateFrom = true;
            showDatePicker();
        });

        binding.dateTo.setOnClickListener(view -> {
            isDateFrom = false;
            showDatePicker();
        });

        binding.timeFrom.setOnClickListener(view -> {
            isTimeFrom = true;
            showTimePicker();
        });

        binding.timeTo.setOnClickListener(view -> {
            isTimeFrom = false;
            showTimePicker();
        });

        binding.transactionProceed.setOnClickListener(view -> {

            // error is set in refreshTotal and in the terms listener; values 2 and 1 only show a
            // message, and none of the checks below run.
            if (error == 2) {
                showSnackBar(getString(R.string.mandatory_fields_check));
            } else if (error == 1) {
                showSnackBar(getString(R.string.terms_and_conditions_check));
            } else if (error == 0) {
                // Date text has showDate's form, for example "05.06.2030.", and split drops the
                // trailing empty piece, leaving day, month and year; the month is made zero-based
                // again for Calendar. Seconds and milliseconds keep the current values from
                // getInstance.
                String[] sDateCheck = binding.dateFrom.getText().toString().split("\\.");
                String[] sTimeCheck = binding.timeFrom.getText().toString().split(":");
                Calendar calStartCheck = Calendar.getInstance();
                calStartCheck.set(Integer.parseInt(sDateCheck[2]), Integer.parseInt(sDateCheck[1]) - 1, Integer.parseInt(sDateCheck[0]), Integer.parseInt(sTimeCheck[0]), Integer.parseInt(sTimeCheck[1]));
                // The pick-up must be strictly later than calendarTomorrow, so a start exactly
                // equal to it is refused as well.
                int stDateCompared = calStartCheck.compareTo(calendarTomorrow);

                // Checks run in this order and stop at the first failure; a location error is
                // shown on the spinner's selected view.
                if (binding.locationFrom.getSelectedItemPosition() == 0) {
                    ((TextView) binding.locationFrom.getSelectedView()).setError(getString(R.string.not_valid_location));
                } else if (binding.locationTo.getSelectedItemPosition() == 0) {
                    ((TextView) binding.locationTo.getSelectedView()).setError(getString(R.string.not_valid_location));
                } else if (totalNumberOfDays <= 0) {
                    showSnackBar(getString(R.string.not_valid_dates));
                } else if (stDateCompared <= 0) {
                    showSnackBar(getString(R.string.not_valid_start_date));
                } else {
                    goToPayment();
                }
            }
        });

        // Extras come from RentAdapter under the keys car, locations and distances; without a car,
        // no spinner adapter or car field is filled.
        if (getIntent().getParcelableExtra("car") != null) {
            rentacarLocations = getIntent().getParcelableArrayListExtra("locations");
            rentacarDistances = getIntent().getParcelableArrayListExtra("distances");
            selectedCar = getIntent().getParcelableExtra("car");

            // Both spinner lists start with a placeholder, so spinner position p maps to
            // rentacarLocations index p - 1 in getDistance and goToPayment.
            ArrayList<RentacarLocation> locationList = new ArrayList<>();
            locationList.add(new RentacarLocation(getString(R.string.start_position)));
            locationList.addAll(rentacarLocations);
            ArrayAdapter<RentacarLocation> locationAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, locationList);
            locationAdapter.setDropDownViewResource(R.layout.item_spinner);
            binding.locationFrom.setAdapter(locationAdapter);

            ArrayList<RentacarLocation> locationListTo = new ArrayList<>();
            locationListTo.add(new RentacarLocation(getString(R.string.end_position)));
            locationListTo.addAll(rentacarLocations);
            ArrayAdapter<RentacarLocation> locationAdapterTo = new ArrayAdapter<>(this, R.layout.item_spinner, locationListTo);
            locationAdapterTo.setDropDownViewResource(R.layout.item_spinner);
            binding.locationTo.setAdapter(locationAdapterTo);

            binding.carInfo.setText(selectedCar.getInfo());
            binding.carName.setText(selectedCar.getModelName());
            setToolbarTitle(selectedCar.getModelName());
            binding.carSeats.setText(String.format(getString(R.string.seats_doors), selectedCar.getSeats(), selectedCar.getDoors()));
            // Gear code "M" is shown as manual; any other value is shown as automatic.
            binding.carGearbox.setText(getString(selectedCar.getGear().equals("M") ? R.string.manual : R.string.automatic));
            binding.carAirconCheck.setVisibility(selectedCar.getAirConditioning() == 1 ? View.VISIBLE : View.GONE);

            // The three daily rates match the tiers used in calcDates: 1 to 3 days, 4 to 7 days,
            // and 8 or more.
            binding.carDetailsPrice1.setText(String.format("%s%s", CurrencyHelper.formatValue(selectedCar.getPrice13Days().intValue()), getString(R.string.day)));
            binding.carDetailsPrice2.setText(String.format("%s%s", CurrencyHelper.formatValue(selectedCar.getPrice47Days().intValue()), getString(R.string.day)));
            binding.carDetailsPrice3.setText(String.format("%s%s", CurrencyHelper.formatValue(selectedCar.getPrice8Days().intValue()), getString(R.string.day)));
            // The per-km price is stored in hundredths, so a stored 25 is shown as 0.25.
            binding.carDetailsPricePerKm.setText(String.format(getString(R.string.rentacar_additional_kms), CurrencyHelper.convertToTwoDecimals(selectedCar.getPriceKM() / 100.0)));

            Glide.with(this).load(selectedCar.getLink()).into(binding.carImage);
        }

        // Checking the box recomputes error through refreshTotal; unchecking sets 1 directly,
        // which the proceed button reports as terms not accepted.
        binding.rentacarTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                refreshTotal();
            else
                error = 1;
        });
        binding.rentacarAgreement.setOnClickListener(v -> PdfHelper.openPDF(this, Web.CONGRESS_TRAVEL_TERMS(), "app", getString(R.string.user_agreement_congres_travel)));
    }


    /**
     * Runs on a change to either spinner. Only when both hold real locations does it show the km
     * line, set kmPrice and refresh the total; otherwise it hides the line and leaves kmPrice and
     * the total as they were.
     */
    private void checkLocations() {
        if (binding.locationTo.getSelectedItemPosition() > 0
                && binding.locationFrom.getSelectedItemPosition() > 0) {
            binding.totalKms.setVisibility(View.VISIBLE);
            // Dropped off where it was picked up, the car runs no extra km.
            boolean sameLocation = binding.locationTo.getSelectedItemPosition() == binding.locationFrom.getSelectedItemPosition();
            // getDistance is 0 when neither location has a matching entry or the matches add up to
            // 0; the line then shows 0.00 instead of a distance times rate.
            if (getDistance() == 0 || sameLocation) {
                binding.totalKms.setText(CurrencyHelper.convertToTwoDecimals(0.0));
            } else {
                binding.totalKms.setText(String.format(Locale.ENGLISH, "%dkm x %s", getDistance(), CurrencyHelper.convertToTwoDecimals(selectedCar.getPriceKM() / 100.0)));
            }
            // Example: 40 km at 25 per km gives kmPrice 1000, shown as 10.00. kmPrice stays 0
            // until both locations are chosen, and is 0 when they are the same.
            kmPrice = sameLocation ? 0 : getDistance() * selectedCar.getPriceKM();
            refreshTotal();
        } else
            binding.totalKms.setVisibility(View.GONE);
    }

    /**
     * Adds the day and km parts and derives error: 0 needs priceDays above 0, both locations
     * chosen and the terms box checked; with only the box unchecked it is 1, and any other case
     * gives 2. Example: priceDays 17500 plus kmPrice 1000 gives totalValue 18500, shown as 185.00.
     */
    private void refreshTotal() {
        totalValue = priceDays + kmPrice;
        binding.carTransactionTotal.setText(CurrencyHelper.convertToTwoDecimals(totalValue / 100.0));

        if (priceDays > 0)
            if (binding.locationTo.getSelectedItemPosition() > 0 && binding.locationFrom.getSelectedItemPosition() > 0)
                error = binding.rentacarTerms.isChecked() ? 0 : 1;
            else
                error = 2;
        else
            error = 2;
    }

    /**
     * The pick-up picker opens on tomorrow and allows nothing earlier; the drop-off picker uses
     * the bound chosen below.
     */
    private void showDatePicker() {
        DatePickerDialog dpd;
        if (isDateFrom) {
            dpd = DatePickerDialog.newInstance(
                    this,
                    calendarTomorrow.get(Calendar.YEAR),
                    calendarTomorrow.get(Calendar.MONTH),
                    calendarTomorrow.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setMinDate(calendarTomorrow);
        } else {
            // Drop-off date can't precede the pick-up date, or tomorrow if none is chosen yet
            Calendar minDate = calendarFrom != null ? calendarFrom : calendarTomorrow;
            dpd = DatePickerDialog.newInstance(
                    this,
                    minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH),
                    minDate.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setMinDate(minDate);
        }
        dpd.setThemeDark(false);
        dpd.showYearPickerFirst(false);
        dpd.setAccentColor(getResources().getColor(R.color.bckg_gradient_end));
        dpd.setCancelText(getString(R.string.cancel));
        dpd.setTitle(isDateFrom ? getString(R.string.select_pickup_date) : getString(R.string.select_dropoff_date));
        dpd.setOkText(getString(R.string.ok));
        dpd.setFirstDayOfWeek(Calendar.MONDAY);
        // When the stored language is "me", the dialog uses the "sh" locale for its month and day
        // names.
        if (Preferences.getSelectedLanguage().equals("me")) {
            dpd.setLocale(new Locale("sh"));
        }
        dpd.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Opens at 12:00 in 24-hour mode for both sides; isTimeFrom picks the title here and, in
     * onTimeSet, the field that is filled.
     */
    private void showTimePicker() {
        TimePickerDialog dpd = TimePickerDialog.newInstance(
                this,
                12,
                00,
                true
        );
        dpd.setThemeDark(false);
        dpd.setAccentColor(getResources().getColor(R.color.bckg_gradient_end));
        dpd.setTitle(isTimeFrom ? getString(R.string.select_pickup_time) : getString(R.string.select_dropoff_time));
        dpd.setCancelText(getString(R.string.cancel));
        dpd.setOkText(getString(R.string.ok));
        if (Preferences.getSelectedLanguage().equals("me")) {
            dpd.setLocale(new Locale("sh"));
        }
        dpd.show(getSupportFragmentManager(), "TimePickerDialog");
    }

    /**
     * The picker's month is zero-based, so it is shifted by one: day 5, month 4, year 2030 gives
     * "05.05.2030.", whose trailing dot the proceed check's split discards.
     */
    private void showDate(TextView textView, int year, int month, int day) {
        textView.setText(new StringBuilder().append(String.format(Locale.ENGLISH, "%02d", day)).append(".")
                .append(String.format(Locale.ENGLISH, "%02d", (month + 1))).append(".").append(year).append("."));
    }

    /**
     * Hour and minute are zero-padded, so 9 and 5 give "09:05", the form the proceed check splits
     * on ":".
     */
    private void showTime(TextView textView, int hourOfDay, int minute) {
        textView.setText(new StringBuilder().append(String.format(Locale.ENGLISH, "%02d", hourOfDay)).append(":")
                .append(String.format(Locale.ENGLISH, "%02d", minute)));
    }

    /**
     * Dates before calendarTomorrow are refused with a message. The comparison includes time of
     * day, and calShowDate carries the current clock time, which is later than when
     * calendarTomorrow was made, so tomorrow's date passes. After a date is filled, the matching
     * time picker opens if that time is still empty, and calcDates recomputes the days.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar calShowDate = Calendar.getInstance();
        calShowDate.set(year, monthOfYear, dayOfMonth);

        if (calShowDate.compareTo(calendarTomorrow) >= 0) {
            if (isDateFrom) {
                showDate(binding.dateFrom, year, monthOfYear, dayOfMonth);
                // Stored so that the drop-off picker cannot open on an earlier date.
                calendarFrom = calShowDate;
                if (binding.timeFrom.getText().equals("")) {
                    isTimeFrom = true;
                    showTimePicker();
                } else {
                    calcDates();
                }
            } else {
                showDate(binding.dateTo, year, monthOfYear, dayOfMonth);
                if (binding.timeTo.getText().equals("")) {
                    isTimeFrom = false;
                    showTimePicker();
                } else {
                    calcDates();
                }
            }

            calcDates();
        } else {
            showSnackBar(getString(R.string.not_valid_start_date));
        }
    }

    private void calcDates() {
        // Joins each date with its time, for example "05.06.2030. 10:00"; when either side gives
        // no Date, nothing below changes, so the day price stays as it was until both sides parse.
        String dateFrom = binding.dateFrom.getText().toString() + " " + binding.timeFrom.getText().toString();
        String dateTo = binding.dateTo.getText().toString() + " " + binding.timeTo.getText().toString();

        Date dateStart = DateHelper.getDate(dateFrom);
        Date dateEnd = DateHelper.getDate(dateTo);

        // Day count example: 10:00 to 09:00 two days later is 47 hours, or 169200000 ms; adding
        // 86399999 and dividing by 86400000 gives 2. Exactly 48 hours also gives 2, and 48 hours
        // plus one minute gives 3. A zero or negative span gives 0 or less.
        if (dateStart != null && dateEnd != null) {
            // Number of started days (rounded up)
            totalNumberOfDays = (int) ((dateEnd.getTime() - dateStart.getTime() + 86400000L - 1L) / 86400000L);

            if (totalNumberOfDays > 0) {

                // The length picks one rate for the whole rental: 1 to 3 days use price13Days, 4
                // to 7 use price47Days, 8 or more use price8Days. Example: 5 days at 3500 gives
                // priceDays 17500.
                if (totalNumberOfDays < 4) {
                    priceDays = totalNumberOfDays * selectedCar.getPrice13Days().intValue();
                    // Only a single day uses the singular day_total string.
                    if (totalNumberOfDays == 1) {
                        binding.totalDays.setText(String.format(getString(R.string.day_total), totalNumberOfDays, CurrencyHelper.convertToTwoDecimals(selectedCar.getPrice13Days().intValue() / 100.0)));
                    } else {
                        binding.totalDays.setText(String.format(getString(R.string.days_total), totalNumberOfDays, CurrencyHelper.convertToTwoDecimals(selectedCar.getPrice13Days().intValue() / 100.0)));
                    }
                } else if (totalNumberOfDays < 8) {
                    priceDays = totalNumberOfDays * selectedCar.getPrice47Days().intValue();
                    binding.totalDays.setText(String.format(getString(R.string.days_total), totalNumberOfDays, CurrencyHelper.convertToTwoDecimals(selectedCar.getPrice47Days().intValue() / 100.0)));
                } else {
                    priceDays = totalNumberOfDays * selectedCar.getPrice8Days().intValue();
                    binding.totalDays.setText(String.format(getString(R.string.days_total), totalNumberOfDays, CurrencyHelper.convertToTwoDecimals(selectedCar.getPrice8Days().intValue() / 100.0)));
                }

                refreshTotal();
            } else {
                // A non-positive span clears the day price and both totals; the proceed button
                // then stops at not_valid_dates, because totalNumberOfDays is 0 or less.
                priceDays = 0;
                binding.totalDays.setText("");
                binding.carTransactionTotal.setText("");
            }
        }
    }

    /**
     * Builds the booking from the current screen state. It is reached only after the proceed
     * checks, so both spinner positions are above 0 and the p - 1 lookups hit real locations.
     * Dates are converted by DateHelper from its ddMMyyyy pattern to dd_MM_yyyy; times are sent as
     * shown.
     */
    private void goToPayment() {
        String fromLocationName = rentacarLocations.get(binding.locationFrom.getSelectedItemPosition() - 1).getName();
        String toLocationName = rentacarLocations.get(binding.locationTo.getSelectedItemPosition() - 1).getName();

        RentacarRequest rentacarRequest = new RentacarRequest();
        rentacarRequest.setCooperator("2BI voucher");
        rentacarRequest.setCustomerName(AndroidApp.getInstance().getCurrentUser().getName());
        rentacarRequest.setPhoneNo(AndroidApp.getInstance().getCurrentUser().getPhone());
        rentacarRequest.setPayment("VOUCHER");
        rentacarRequest.setTransactionID("");
        rentacarRequest.setCarType(selectedCar.getModelName());
        rentacarRequest.setModelID(selectedCar.getModelID());
        rentacarRequest.setCarGroup(selectedCar.getModelGroup());
        rentacarRequest.setPickUpDate(DateHelper.convertDate(binding.dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.dd_MM_yyyy));
        rentacarRequest.setPickUpTime(binding.timeFrom.getText().toString());
        rentacarRequest.setPickUpPlace(fromLocationName);
        rentacarRequest.setPickUpdetails(binding.locationFromInfo.getText().toString());
        rentacarRequest.setDropOffDate(DateHelper.convertDate(binding.dateTo.getText().toString(), DateHelper.ddMMyyyy, DateHelper.dd_MM_yyyy));
        rentacarRequest.setDropOffTime(binding.timeTo.getText().toString());
        rentacarRequest.setDropOffPlace(toLocationName);
        rentacarRequest.setTotalDays(String.valueOf(totalNumberOfDays));
        rentacarRequest.setRentacarListID(selectedCar.getPriceListID());
        rentacarRequest.setSeasonID("1");
        rentacarRequest.setFromLocationID(rentacarLocations.get(binding.locationFrom.getSelectedItemPosition() - 1).getLocationId());
        rentacarRequest.setToLocationID(rentacarLocations.get(binding.locationTo.getSelectedItemPosition() - 1).getLocationId());

        // Extra km follows the same rule as checkLocations: the same position sends 0, otherwise
        // the summed distance.
        if (binding.locationTo.getSelectedItemPosition() == binding.locationFrom.getSelectedItemPosition()) {
            rentacarRequest.setExtraKM("0");
        } else {
            rentacarRequest.setExtraKM(String.valueOf(getDistance()));
        }
        // The request travels as a JSON string inside TransactionIntent, together with totalValue
        // in hundredths and the current user's phone.
        String jsonRentacarRequest = new Gson().toJson(rentacarRequest);
        GoTo.payment(this, new TransactionIntent(String.valueOf(totalValue), AndroidApp.getInstance().getCurrentUser().getPhone(), "CONGRESS", "rentacar", jsonRentacarRequest, selectedCar.getModelName()));
    }

    // Sum of the distances from the pick-up and drop-off locations to location "0001"
    private int getDistance() {
        // Scans every entry, so if several match, the last one wins, and no match leaves 0.
        // Example: pick-up 15 and drop-off 25 give 40.
        String pickUpLocationId = rentacarLocations.get(this.binding.locationFrom.getSelectedItemPosition() - 1).getLocationId();
        int pickUpDistance = 0;
        for (RentacarDistance distance : rentacarDistances) {
            if (distance.getPath().first.equals(pickUpLocationId) && distance.getPath().second.equals("0001")) {
                pickUpDistance = distance.getDistance();
            }
        }

        // Drop off locations
        String dropOffLocationId = rentacarLocations.get(this.binding.locationTo.getSelectedItemPosition() - 1).getLocationId();
        int dropOffDistance = 0;
        for (RentacarDistance distance : rentacarDistances) {
            if (distance.getPath().first.equals(dropOffLocationId) && distance.getPath().second.equals("0001")) {
                dropOffDistance = distance.getDistance();
            }
        }

        return pickUpDistance + dropOffDistance;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // isTimeFrom, set before the dialog opened, decides which field gets the time; seconds are
        // ignored.
        if (isTimeFrom) {
            showTime(binding.timeFrom, hourOfDay, minute);
        } else {
            showTime(binding.timeTo, hourOfDay, minute);
        }
        calcDates();
    }
}
