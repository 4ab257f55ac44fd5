/*
 * Collects a travel insurance request and passes it on. getData fetches the option lists, and
 * populateFields fills the type, destination and amount spinners and wires their validation. The
 * type spinner's position (0, 1 or 2) decides which of the persons, days and destination inputs
 * are editable. showDatePicker records which date is being picked, and the shared onDateSet stores
 * it in calendarFrom or calendarTo under per-type span rules. The proceed button's handler reads
 * travel, which is set only after the response arrives. It uses the spinner positions to index
 * travel's parallel arrays to build an InsureTravelSelection.
 */
package me.ixrora.digitalnikiosk.ui.sava;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsureTravelSava;
import me.ixrora.digitalnikiosk.data.InsureTravelSelection;
import me.ixrora.digitalnikiosk.databinding.ContentSavaBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;

public class SavaActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private ContentSavaBinding content;
    /**
     * Parsed response; its name, area and amount arrays line up index-for-index with the spinner
     * positions.
     */
    private InsureTravelSava travel;

    /**
     * Set to midnight of the current day in onCreate; it is both the earliest allowed start date
     * and the From picker's opening day.
     */
    private Calendar calendarToday = Calendar.getInstance();
    private Calendar calendarFrom = Calendar.getInstance();
    private Calendar calendarTo = Calendar.getInstance();
    /**
     * onDateSet serves both pickers, so this flag, set in showDatePicker, tells it which field the
     * chosen date is for.
     */
    private boolean isDateFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = ContentSavaBinding.inflate(getLayoutInflater());
        setContentView(content.getRoot());
        setToolbarTitle(getString(R.string.travel_insurance));
        setupSponsor("insuretravel");
        getData();
        content.proceedToPayment.setOnClickListener(v -> {
            // Both calendars start at the current time after a type change, so the empty-text
            // check on the To field is what catches a request with no end date picked.
            if (calendarTo.compareTo(calendarFrom) > 0 && !TextUtils.isEmpty(content.savaTo.getText())) {
                InsureTravelSelection selection = new InsureTravelSelection();
                // The type and area spinners' adapters were built from travel's name arrays, so a
                // selected position indexes the matching value and name arrays directly.
                selection.setInsureTravelType(travel.getInsureTravelType()[content.savaTypeSpinner.getSelectedItemPosition()]);
                selection.setInsureTravelTypeName(travel.getInsureTravelTypeName()[content.savaTypeSpinner.getSelectedItemPosition()]);
                selection.setInsureTravelArea(travel.getInsureTravelArea()[content.savaDestinationSpinner.getSelectedItemPosition()]);
                selection.setInsureTravelAreaName(travel.getInsureTravelAreaName()[content.savaDestinationSpinner.getSelectedItemPosition()]);
                selection.setInsureTravelAmount(travel.getInsureTravelAmount()[content.savaPrizeSpinner.getSelectedItemPosition()]);
                // The persons watcher keeps the proceed button disabled while this field is empty
                // or out of range.
                selection.setPersons(Integer.parseInt(content.savaPersons.getText().toString().trim()));
                selection.setStartDate(content.savaFrom.getText().toString());
                selection.setEndDate(content.savaTo.getText().toString());
                // The days field is enabled only for type position 2. The count must be non-empty,
                // at most 365, and no more than DateHelper.daysBetween reports for the chosen
                // span; 40 days entered for a span reported as 30 is rejected.
                if (content.savaDays.isEnabled()) {
                    if (TextUtils.isEmpty(content.savaDays.getText().toString())) {
                        showSnackBar(R.string.insurance_days_error);
                        return;
                    }
                    if (Integer.parseInt(content.savaDays.getText().toString()) > 365) {
                        showSnackBar(R.string.insurance_days_length_error);
                        return;
                    }
                    if (Integer.parseInt(content.savaDays.getText().toString()) > Integer.parseInt(DateHelper.daysBetween(calendarFrom, calendarTo))) {
                        showSnackBar(R.string.business_insurance_days_error);
                        return;
                    }
                    selection.setDays(Integer.parseInt(content.savaDays.getText().toString().trim()));
                }
                // Navigation happens only when UserHelper.isUserSet returns true; otherwise the
                // click does nothing further.
                if (UserHelper.isUserSet(this)) {
                    GoTo.savaDetails(this, selection);
                }
            } else {
                showSnackBar(R.string.selected_date_is_not_valid);
            }

        });

        // Clearing the time fields lets a picked date, also set to midnight in onDateSet, compare
        // equal to today, so today counts as a valid start.
        calendarToday.setTime(Calendar.getInstance().getTime());
        calendarToday.set(Calendar.HOUR_OF_DAY, 0);
        calendarToday.set(Calendar.MINUTE, 0);
        calendarToday.set(Calendar.SECOND, 0);
        calendarToday.set(Calendar.MILLISECOND, 0);

        content.savaFrom.setOnClickListener(v -> showDatePicker(true));
        content.savaTo.setOnClickListener(v -> showDatePicker(false));

    }


    private void getData() {
        // If "JSON" is null, travel stays null and the spinners stay empty.
        RestApi.POST(this, PostParams.getInsureTravelData("SAVA"), json -> {
            if (!json.isNull("JSON")) {
                travel = new Gson().fromJson(json.getJSONObject("JSON").toString(), InsureTravelSava.class);
                populateFields();
            }
        });
    }

    private void populateFields() {
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, R.layout.item_spinner_start, travel.getInsureTravelTypeName());
        adapter1.setDropDownViewResource(R.layout.item_spinner_start);
        content.savaTypeSpinner.setAdapter(adapter1);

        // Choosing a type resets both dates and the days field, and locks the To field until a new
        // start date is picked. Spinners also report their initial selection, so position 0's
        // setup is applied when the list first loads.
        content.savaTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calendarFrom = Calendar.getInstance();
                calendarTo = Calendar.getInstance();
                content.savaDays.setText("");
                content.savaFrom.setText("");
                content.savaTo.setText("");
                content.savaTo.setEnabled(false);
                content.savaTo.setAlpha(0.5f);
                switch (position) {
                    // Position 0: persons fixed at 1, days locked, destination free to choose.
                    case 0: {
                        content.savaPersons.setText("1");
                        content.savaPersons.setEnabled(false);
                        content.savaPersons.setAlpha(0.5f);
                        content.savaDays.setEnabled(false);
                        content.savaDays.setAlpha(0.5f);
                        content.savaDestinationSpinner.setEnabled(true);
                        content.savaDestinationSpinnerArrow.setEnabled(true);
                        content.savaDestinationSpinner.setAlpha(1f);
                        break;
                    }
                    // Position 1: persons default to 2 and stay editable; the watcher rejects
                    // fewer than 2. Destination is pinned to the first entry and locked.
                    case 1: {
                        content.savaPersons.setText("2");
                        content.savaPersons.setEnabled(true);
                        content.savaPersons.setAlpha(1f);
                        content.savaDays.setEnabled(false);
                        content.savaDays.setAlpha(0.5f);
                        content.savaDestinationSpinner.setSelection(0);
                        content.savaDestinationSpinner.setEnabled(false);
                        content.savaDestinationSpinnerArrow.setEnabled(false);
                        content.savaDestinationSpinner.setAlpha(0.5f);
                        break;
                    }
                    // Position 2: one person by default, days editable, destination pinned to the
                    // first entry and locked.
                    case 2: {
                        content.savaPersons.setText("1");
                        content.savaPersons.setEnabled(true);
                        content.savaPersons.setAlpha(1f);
                        content.savaDays.setAlpha(1f);
                        content.savaDays.setEnabled(true);
                        content.savaDestinationSpinner.setSelection(0);
                        content.savaDestinationSpinner.setEnabled(false);
                        content.savaDestinationSpinnerArrow.setEnabled(false);
                        content.savaDestinationSpinner.setAlpha(0.5f);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.item_spinner_start, travel.getInsureTravelAreaName());
        adapter2.setDropDownViewResource(R.layout.item_spinner_start);
        content.savaDestinationSpinner.setAdapter(adapter2);

        ArrayList<String> stringArray3 = new ArrayList<>();
        for (int amount : travel.getInsureTravelAmount()) {
            // Each amount is grouped with English separators and suffixed with the euro sign, so
            // 10000 becomes "10,000€".
            stringArray3.add(String.format(Locale.ENGLISH, "%s€", NumberFormat.getNumberInstance(Locale.ENGLISH).format(amount)));
        }
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, R.layout.item_spinner_start, stringArray3);
        adapter3.setDropDownViewResource(R.layout.item_spinner_start);
        content.savaPrizeSpinner.setAdapter(adapter3);

        // The setText calls in the type listener also trigger this watcher, so the persons value
        // is rechecked against each new type.
        content.savaPersons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows an error and disables proceed; "0", or any value above
                // travel.getMaxPersons(), is rejected the same way.
                if (s.length() == 0) {
                    content.savaPersons.setError(getString(R.string.field_cannot_be_empty));
                    content.proceedToPayment.setEnabled(false);
                } else if (Integer.parseInt(s.toString()) == 0 || Integer.parseInt(s.toString()) > travel.getMaxPersons()) {
                    content.savaPersons.setError(getString(R.string.number_is_not_valid));
                    content.proceedToPayment.setEnabled(false);
                } else if (content.savaTypeSpinner.getSelectedItemPosition() == 1 && Integer.parseInt(s.toString()) < 2) {
                    content.savaPersons.setError(getString(R.string.family_insurance_error));
                    content.proceedToPayment.setEnabled(false);
                } else {
                    content.savaPersons.setError(null);
                    content.proceedToPayment.setEnabled(true);
                }
            }
        });

        // Each arrow view forwards its click, so tapping the arrow opens the spinner's drop-down.
        content.savaTypeSpinnerArrow.setOnClickListener(v -> content.savaTypeSpinner.performClick());
        content.savaDestinationSpinnerArrow.setOnClickListener(v -> content.savaDestinationSpinner.performClick());
        content.savaPrizeSpinnerArrow.setOnClickListener(v -> content.savaPrizeSpinner.performClick());
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Midnight with zero milliseconds, so comparisons against calendarToday and calendarFrom
        // work on whole days.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        selectedDate.set(Calendar.MILLISECOND, 0);

        if (isDateFrom) {
            // A start date of today or later is stored, the To picker opens straight away, and the
            // To field is unlocked.
            if (selectedDate.compareTo(calendarToday) >= 0) {
                calendarFrom.setTime(selectedDate.getTime());
                showDate(content.savaFrom, year, monthOfYear, dayOfMonth);
                showDatePicker(false);
                content.savaTo.setEnabled(true);
                content.savaTo.setAlpha(1f);
            } else {
                showSnackBar(R.string.selected_date_is_not_valid);
            }
        } else {
            // calendarLimit is the chosen end date moved back by the type's maximum span; the
            // start date must fall after it. Its milliseconds are not cleared, so a start on the
            // limit day itself compares as earlier and fails.
            Calendar calendarLimit = Calendar.getInstance();
            calendarLimit.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            String message = getString(R.string.selected_date_is_not_valid);

            // The start date must lie within the allowed span before the selected end date
            if (content.savaTypeSpinner.getSelectedItemPosition() == 0 || content.savaTypeSpinner.getSelectedItemPosition() == 2) {
                // Positions 0 and 2 allow up to 365 days, and position 1 up to 92, each with its
                // own error message. Any other position keeps the unchanged limit and the generic
                // message.
                calendarLimit.add(Calendar.DATE, -365);
                message = getString(R.string.insurance_days_length_error);
            } else if (content.savaTypeSpinner.getSelectedItemPosition() == 1) {
                calendarLimit.add(Calendar.DATE, -92);
                message = getString(R.string.insurance_limit_92_days);
            }

            // The end must be after the start, and the start after the limit. For position 1, with
            // an end on day N, a start on day N−91 passes and one on day N−92 fails.
            if ((selectedDate.compareTo(calendarFrom) > 0) && (calendarFrom.compareTo(calendarLimit) > 0)) {

                // Position 2 also needs the start to be more than 30 days before the end. With an
                // end on day N, a start on day N−35 passes and one on day N−5 fails. In this
                // branch the days field is not filled; the user enters it.
                if (content.savaTypeSpinner.getSelectedItemPosition() == 2) {
                    Calendar calendarLimit2 = Calendar.getInstance();
                    calendarLimit2.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    calendarLimit2.add(Calendar.DATE, -30);

                    if (calendarFrom.compareTo(calendarLimit2) < 0) {
                        calendarTo.setTime(selectedDate.getTime());
                        showDate(content.savaTo, year, monthOfYear, dayOfMonth);
                    } else {
                        showSnackBar(getString(R.string.business_insurance_days_length_error));
                    }
                } else {
                    calendarTo.setTime(selectedDate.getTime());
                    // For positions 0 and 1 the days field shows the computed span, even though it
                    // is locked there.
                    content.savaDays.setText(DateHelper.daysBetween(calendarFrom, calendarTo));
                    showDate(content.savaTo, year, monthOfYear, dayOfMonth);
                }
            } else {
                showSnackBar(message);
            }
        }
    }

    private void showDatePicker(boolean isFrom) {
        // Stored before the dialog opens so the shared onDateSet callback knows which field it is
        // filling.
        isDateFrom = isFrom;

        DatePickerDialog dpd;
        if (isDateFrom) {
            dpd = DatePickerDialog.newInstance(SavaActivity.this,
                    calendarToday.get(Calendar.YEAR),
                    calendarToday.get(Calendar.MONTH),
                    calendarToday.get(Calendar.DAY_OF_MONTH));
            dpd.setMinDate(calendarToday);
        } else {
            // The To picker opens on the day after the start date. Its minimum is the start day
            // itself, but onDateSet still rejects that day because the end must be strictly later.
            Calendar calendarMinTo = Calendar.getInstance();
            calendarMinTo.setTime(calendarFrom.getTime());
            calendarMinTo.add(Calendar.DATE, 1);
            dpd = DatePickerDialog.newInstance(SavaActivity.this,
                    calendarMinTo.get(Calendar.YEAR),
                    calendarMinTo.get(Calendar.MONTH),
                    calendarMinTo.get(Calendar.DAY_OF_MONTH));
            dpd.setMinDate(calendarFrom);
        }

        dpd.setAccentColor(getResources().getColor(R.color.bckg_gradient_end));
        dpd.setTitle(getString(isDateFrom ? R.string.dialog_filter_from : R.string.dialog_filter_to));
        dpd.setOkText(getString(R.string.ok));
        dpd.setCancelText(getString(R.string.cancel));
        dpd.setFirstDayOfWeek(Calendar.MONDAY);
        // When the app language preference is "me", the dialog is given the "sh" locale.
        if (Preferences.getSelectedLanguage().equals("me")) {
            dpd.setLocale(new Locale("sh"));
        }
        dpd.show(getSupportFragmentManager(), "DatePickerDialog");
    }


    /**
     * Writes the date as two-digit day, dot, two-digit month, dot, year and a trailing dot; day 5
     * with monthOfYear 2 gives "05.03." followed by the year and a dot. This text is what the
     * proceed handler stores as the start and end dates.
     */
    private void showDate(TextView tv, int year, int monthOfYear, int dayOfMonth) {
        tv.setText(new StringBuilder()
                // Month is 0 based so add 1
                .append(String.format(Locale.ENGLISH, "%02d.", dayOfMonth))
                .append(String.format(Locale.ENGLISH, "%02d.", (monthOfYear + 1)))
                .append(String.format(Locale.ENGLISH, "%d.", year)));
    }
}
