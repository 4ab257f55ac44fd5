/*
 * Lets the user set up a chosen transfer: trip type, extra hours and kilometres, an optional
 * chauffeur, and a pickup date and time. It then sends a JSON booking request to the payment
 * screen. The Transfer arrives as the "car" intent extra. The int fields hold the running price
 * parts in cents, and each price change goes through refreshTotal, which recomputes totalValue and
 * its label. onDateSet accepts a date no earlier than tomorrow and then opens the time picker.
 * onTimeSet checks the combined date and time against calendarTomorrow. Proceed needs the terms
 * box checked and both isDateSet and isTimeSet.
 */
package me.ixrora.digitalnikiosk.ui.transfers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Transfer;
import me.ixrora.digitalnikiosk.data.TransferRequest;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentTransferDetailsBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

public class TransferDetailsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private Transfer selectedTransfer;
    private ContentTransferDetailsBinding binding;

    /**
     * Price parts in cents: basic is the one-way or round-trip fare, and chauffeur and
     * chauffeurFullDay hold that option's price or 0. hours and kms are counts that refreshTotal
     * multiplies by the per-unit prices.
     */
    private int totalValue = 0;
    private int basic = 0;
    private int chauffeur = 0;
    private int chauffeurFullDay = 0;
    private int hours = 0;
    private int kms = 0;
    /**
     * Flags that gate proceed. isTimeSet is reset whenever a new date is accepted, so the time
     * must be picked again.
     */
    private boolean isOneWayTrip = true;
    private boolean isDateSet = false;
    private boolean isTimeSet = false;

    /**
     * One day after the moment the screen was created, clock time included; it is the lower bound
     * for both the date check and the time check.
     */
    private Calendar calendarTomorrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentTransferDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle("");

        calendarTomorrow = Calendar.getInstance();
        calendarTomorrow.setTime(Calendar.getInstance().getTime());
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);

        initViews();

        if (getIntent().getParcelableExtra("car") != null) {
            selectedTransfer = getIntent().getParcelableExtra("car");
            setToolbarTitle("Transfer:");
            setToolbarSubTitle(String.format("%s - %s", selectedTransfer.getFromLocation(), selectedTransfer.getToLocation()));
            binding.transferInfo.setText(selectedTransfer.getInfo());
            // Transfer prices are in cents; the per-km and per-hour prices are divided by 100 for
            // these labels.
            binding.extraKmLbl.setText(String.format(getString(R.string.additional_km), CurrencyHelper.convertToTwoDecimals(selectedTransfer.getPriceKM() / 100d)));
            binding.extraHLbl.setText(String.format(getString(R.string.additional_h), CurrencyHelper.convertToTwoDecimals(selectedTransfer.getPriceH() / 100d)));
            binding.chauffeurPrice.setText(CurrencyHelper.formatValue(selectedTransfer.getPriceChaufeur()));
            binding.chauffeurFullDayPrice.setText(CurrencyHelper.formatValue(selectedTransfer.getPriceChaufeurFull()));
            // The screen starts as a one-way trip, matching the initial true of isOneWayTrip.
            basic = selectedTransfer.getPriceOneWay();
            refreshTotal();

            // A round-trip price of 0 hides the trip-type choice, leaving one-way as the only
            // option.
            if (selectedTransfer.getPriceRoundTrip() == 0)
                binding.trip.setVisibility(View.GONE);

            Glide.with(this).load(selectedTransfer.getLink()).into(binding.transferImage);
        }
    }

    private void refreshTotal() {
        // Example: basic 5000, 2 hours at 1000 and 10 km at 50 with no chauffeur give 5000 + 2000
        // + 500 = 7500 cents, passed on as 75.0 for formatting.
        totalValue = basic +
                hours * selectedTransfer.getPriceH() +
                kms * selectedTransfer.getPriceKM() +
                chauffeur + chauffeurFullDay;
        binding.transactionTotal.setText(CurrencyHelper.convertToTwoDecimals(totalValue / 100d));
    }

    private void initViews() {
        binding.transactionProceed.setOnClickListener(v -> {
            // Checks run in order, terms first and then date and time; the request is built only
            // when both pass.
            if (!binding.transferTerms.isChecked()) {
                showSnackBar(getString(R.string.terms_and_conditions_check));
            } else if (!isTimeSet || !isDateSet) {
                showSnackBar(getString(R.string.date_time_missing));
            } else
                goToPayment();
        });

        binding.plusH.setOnClickListener(v -> {
            // The counter buttons only change the text; the quantity watchers below parse it back
            // into hours or kms and call refreshTotal.
            hours += 1;
            binding.quantityH.setText(String.valueOf(hours));
        });

        binding.minusH.setOnClickListener(v -> {
            // The guard keeps the count from going below 0.
            if (hours > 0) {
                hours -= 1;
                binding.quantityH.setText(String.valueOf(hours));
            }
        });

        binding.plusKm.setOnClickListener(v -> {
            kms += 1;
            binding.quantityKm.setText(String.valueOf(kms));
        });

        binding.minusKm.setOnClickListener(v -> {
            if (kms > 0) {
                kms -= 1;
                binding.quantityKm.setText(String.valueOf(kms));
            }
        });

        // Switching trip type replaces basic and recomputes the total; extras and chauffeur
        // choices carry over.
        binding.oneWay.setOnClickListener(v -> {
            basic = selectedTransfer.getPriceOneWay();
            refreshTotal();
            isOneWayTrip = true;
            binding.roundTripAdditionalInfo.setVisibility(View.INVISIBLE);
        });

        binding.roundTrip.setOnClickListener(v -> {
            basic = selectedTransfer.getPriceRoundTrip();
            refreshTotal();
            isOneWayTrip = false;
            binding.roundTripAdditionalInfo.setVisibility(View.VISIBLE);
        });

        binding.dateFrom.setOnClickListener(v -> showDatePicker());

        binding.timeFrom.setOnClickListener(v -> showTimePicker());

        addFocusChangeListener(binding.locationFromInfo, getString(R.string.additional_info));

        binding.quantityKm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so the last count stays in use; the text is trimmed
                // before parsing.
                if (!TextUtils.isEmpty(s.toString())) {
                    kms = Integer.parseInt(s.toString().trim());
                    refreshTotal();
                }
            }
        });

        binding.quantityH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    hours = Integer.parseInt(s.toString().trim());
                    refreshTotal();
                }
            }
        });

        // The two chauffeur options exclude each other. Checking one unchecks the other, whose
        // listener sets its price to 0 and refreshes; then this listener refreshes again with its
        // own price set. The larger text marks the selected option.
        binding.chauffeur.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chauffeur = selectedTransfer.getPriceChaufeur();
                binding.chauffeurPrice.setTextColor(getResources().getColor(R.color.edit_text_label));
                binding.chauffeurPrice.setTextSize(20);
                binding.chauffeurFullDay.setChecked(false);
            } else {
                chauffeur = 0;
                binding.chauffeurPrice.setTextColor(getResources().getColor(R.color.card_text));
                binding.chauffeurPrice.setTextSize(16);
            }
            refreshTotal();
        });

        binding.chauffeurFullDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chauffeurFullDay = selectedTransfer.getPriceChaufeurFull();
                binding.chauffeurFullDayPrice.setTextColor(getResources().getColor(R.color.edit_text_label));
                binding.chauffeurFullDayPrice.setTextSize(20);
                binding.chauffeur.setChecked(false);
            } else {
                chauffeurFullDay = 0;
                binding.chauffeurFullDayPrice.setTextColor(getResources().getColor(R.color.card_text));
                binding.chauffeurFullDayPrice.setTextSize(16);
            }
            refreshTotal();
        });

        binding.transferAgreement.setOnClickListener(v ->
                PdfHelper.openPDF(this, Web.CONGRESS_TRAVEL_TERMS(), "app", getString(R.string.user_agreement_congres_travel))
        );
    }

    private void showDatePicker() {
        // The picker opens on tomorrow and setMinDate greys out earlier days; onDateSet still
        // checks the chosen date.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                calendarTomorrow.get(Calendar.YEAR), calendarTomorrow.get(Calendar.MONTH), calendarTomorrow.get(Calendar.DAY_OF_MONTH));
        dpd.setMinDate(calendarTomorrow);
        dpd.setThemeDark(false);
        dpd.showYearPickerFirst(false);
        dpd.setAccentColor(getResources().getColor(R.color.bckg_gradient_end));
        dpd.setTitle(getString(R.string.choose_date));
        dpd.setCancelText(getString(R.string.cancel));
        dpd.setOkText(getString(R.string.ok));
        dpd.setFirstDayOfWeek(Calendar.MONDAY);
        // When the selected language is "me", both pickers use the "sh" locale.
        if (Preferences.getSelectedLanguage().equals("me"))
            dpd.setLocale(new Locale("sh"));
        dpd.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    private void showTimePicker() {
        // Opens at 12:00 in 24-hour mode; onTimeSet checks the chosen time.
        TimePickerDialog tpd = TimePickerDialog.newInstance(this,
                12, 00, true);

        tpd.setThemeDark(false);
        tpd.setAccentColor(getResources().getColor(R.color.bckg_gradient_end));
        tpd.setTitle(getString(R.string.choose_time));
        tpd.setCancelText(getString(R.string.cancel));
        tpd.setOkText(getString(R.string.ok));
        if (Preferences.getSelectedLanguage().equals("me"))
            tpd.setLocale(new Locale("sh"));
        tpd.show(getSupportFragmentManager(), "TimePickerDialog");
    }

    private void showDate(TextView date, int year, int monthOfYear, int dayOfMonth) {
        // Writes dd.MM.yyyy. with a trailing dot; the picker's month is 0-based, hence the +1.
        // onTimeSet and goToPayment both read this exact format.
        date.setText(new StringBuilder()
                .append(String.format(Locale.ENGLISH, "%02d", dayOfMonth)).append(".")
                .append(String.format(Locale.ENGLISH, "%02d", (monthOfYear + 1))).append(".")
                .append(year).append("."));
    }

    private void showTime(TextView time, int hourOfDay, int minute) {
        // Reached only after onTimeSet has accepted the time.
        isTimeSet = true;

        time.setText(new StringBuilder()
                .append(String.format(Locale.ENGLISH, "%02d", hourOfDay)).append(":")
                .append(String.format(Locale.ENGLISH, "%02d", minute)));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // getInstance keeps the current clock time and only year, month and day are changed. It is
        // taken after calendarTomorrow was built, so picking tomorrow itself does not compare as
        // earlier.
        Calendar c = Calendar.getInstance();
        c.set(year, monthOfYear, dayOfMonth);

        if (c.compareTo(calendarTomorrow) >= 0) {
            showDate(binding.dateFrom, year, monthOfYear, dayOfMonth);
            // A new date needs a new time, checked against it.
            isTimeSet = false;
            binding.timeFrom.setText("");
            // The dialog does not block, so isDateSet is already true by the time onTimeSet runs.
            showTimePicker();
            isDateSet = true;
        } else {
            // A rejected date clears isDateSet but leaves any earlier text in dateFrom.
            isDateSet = false;
            showSnackBar(getString(R.string.not_valid_start_date));
        }
    }

    private void goToPayment() {
        TransferRequest transaction = new TransferRequest();
        // Cooperator, payment type and the empty transaction ID are fixed values; the customer's
        // name and phone come from the current user.
        transaction.setCooperator("2BI voucher");
        transaction.setCustomerName(AndroidApp.getInstance().getCurrentUser().getName());
        transaction.setPhoneNo(AndroidApp.getInstance().getCurrentUser().getPhone());
        transaction.setPayment("VOUCHER");
        transaction.setTransactionID("");
        transaction.setTransferListID(selectedTransfer.getTransferListID());
        transaction.setCarType(selectedTransfer.getModelName());
        transaction.setCarGroup(selectedTransfer.getModelType());
        transaction.setModelID(selectedTransfer.getModelID());

        // The displayed date is converted between DateHelper's two patterns before sending.
        transaction.setPickUpDate(DateHelper.convertDate(binding.dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.dd_MM_yyyy));
        transaction.setPickUpTime(binding.timeFrom.getText().toString());
        transaction.setPickUpPlace(selectedTransfer.getFromLocation());
        transaction.setPickUpPlaceID(selectedTransfer.getFromLocationID());
        transaction.setPickUpdetails(binding.locationFromInfo.getText().toString());

        // Drop-off reuses the pickup date and time; only the places differ.
        transaction.setDropOffDate(DateHelper.convertDate(binding.dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.dd_MM_yyyy));
        transaction.setDropOffTime(binding.timeFrom.getText().toString());
        transaction.setDropOffPlace(selectedTransfer.getToLocation());
        transaction.setDropOffPlaceID(selectedTransfer.getToLocationID());

        // Flags and counts are sent as strings, for example "true" for a round trip or "3" for
        // three extra km.
        transaction.setRoundTrip(String.valueOf(!isOneWayTrip));
        transaction.setExtraKM(String.valueOf(kms));
        transaction.setExtraH(String.valueOf(hours));
        transaction.setChaufeur(String.valueOf(binding.chauffeur.isChecked()));
        transaction.setChaufeurFull(String.valueOf(binding.chauffeurFullDay.isChecked()));

        // The serialized request goes into the TransactionIntent twice, alongside the route text.
        // The amount is totalValue in cents.
        String urlJSON = new Gson().toJson(transaction);

        GoTo.payment(this, new TransactionIntent(String.valueOf(totalValue),
                AndroidApp.getInstance().getCurrentUser().getPhone(), "CONGRESS", "transfer",
                urlJSON, selectedTransfer.getFromLocation() + " - " + selectedTransfer.getToLocation(), urlJSON));
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // A time without a date cannot be checked, so it is ignored.
        if (binding.dateFrom.getText().toString().isEmpty())
            return;

        Calendar cTime = Calendar.getInstance();

        // Splitting "dd.MM.yyyy." on dots gives three parts, because String.split drops the
        // trailing empty string. The month is made 0-based again for Calendar.
        String[] datum = binding.dateFrom.getText().toString().split("\\.");

        cTime.set(Integer.parseInt(datum[2]), Integer.parseInt(datum[1]) - 1, Integer.parseInt(datum[0]), hourOfDay, minute);

        // Example: if the screen opened at 14:30, tomorrow at 12:00 is rejected and tomorrow at
        // 15:00 is accepted, because calendarTomorrow keeps the clock time.
        if (cTime.compareTo(calendarTomorrow) >= 0) {
            showTime(binding.timeFrom, hourOfDay, minute);
        } else {
            // A rejected time keeps the date but leaves the time unset, so proceed stays blocked
            // until another time is picked.
            isTimeSet = false;
            showSnackBar(getString(R.string.not_valid_start_date));
        }
    }

}
