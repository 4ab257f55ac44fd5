/*
 * Runs a two-step flow for the trip forms. setupTrip fetches the insurer's travel data and only
 * then fills the destination spinner and arms the packages button, while the date fields open
 * pickers whose choices land in calendarFrom and calendarTo. The button builds one price request
 * from the destination, the dates and the subclass's insured persons, and calculatePrice posts it
 * and shows the returned packages in the pager. One listener serves both pickers, so isDateFrom
 * tells onDateSet which date it is setting.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqa;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqaRequest;
import me.ixrora.digitalnikiosk.data.InsuredPersonUniqa;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages.PagerPackagesFragment;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;

import org.json.JSONArray;

/**
 * What the family and group forms share: the destination, the trip dates, and the request for
 * the packages' prices, which opens the package pager on top of the form. Each form gives its
 * insured persons, policy type and title.
 */
abstract class TripFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The earliest allowed start: the clock plus one day, set each time setupTrip runs, so it
     * keeps the current time of day.
     */
    private final Calendar calendarTomorrow = Calendar.getInstance();
    /**
     * Before any pick these hold the time the fragment was made; only the date texts show whether
     * a date was picked.
     */
    private final Calendar calendarFrom = Calendar.getInstance();
    private final Calendar calendarTo = Calendar.getInstance();
    /**
     * Null until the travel data arrives; spinner positions index its area arrays, and subclasses
     * read the age group IDs from it.
     */
    protected InsureTravelUniqa insureTravelUniqa;
    private boolean isDateFrom;
    private TextView dateFrom;
    private TextView dateTo;
    private Spinner destinationSpinner;

    /** The insured persons of the form, one per traveller, each with its age group. */
    protected abstract InsuredPersonUniqa[] getInsuredPersons();

    /** Called once the destinations, age groups and the person limit have arrived. */
    protected void onDataArrived() {
    }

    /**
     * The start must be at least one day ahead, as for the individual insurance. The destination
     * spinner and the button are set up only once the data has arrived.
     */
    protected void setupTrip(TextView dateFrom, TextView dateTo, View destinationSpinnerArrow,
                             Spinner destinationSpinner, View getPackages) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.destinationSpinner = destinationSpinner;

        // Reset to now first, since the field got its time when the fragment was made and
        // setupTrip may run again when the view is rebuilt.
        calendarTomorrow.setTime(Calendar.getInstance().getTime());
        // Adding to DAY_OF_MONTH rolls over, e.g. the 31st of a 31-day month becomes the 1st of
        // the next.
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);

        dateFrom.setOnClickListener(v -> showDatePicker(true));
        dateTo.setOnClickListener(v -> showDatePicker(false));

        // Asynchronous: the arrow, adapter and button listener are set only in this callback and
        // only when the reply holds a JSON object, so until then the button has no listener.
        RestApi.POST(getActivity(), PostParams.getInsureTravelData("UNIQA"), object -> {
            if (!object.isNull("JSON")) {
                insureTravelUniqa = new Gson().fromJson(object.getJSONObject("JSON").toString(), InsureTravelUniqa.class);

                destinationSpinnerArrow.setOnClickListener(view -> destinationSpinner.performClick());
                // The adapter lists getInsureTravelAreaName, so a spinner position is also an
                // index into getInsureTravelArea, which prepareDataForCalculation relies on.
                ArrayAdapter<String> areasAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner,
                        insureTravelUniqa.getInsureTravelAreaName());
                areasAdapter.setDropDownViewResource(R.layout.item_spinner);
                destinationSpinner.setAdapter(areasAdapter);
                // Runs after insureTravelUniqa is set and the adapter attached, so subclasses may
                // read both.
                onDataArrived();

                getPackages.setOnClickListener(v -> {
                    if (UserHelper.isUserSet(getActivity())) {
                        prepareDataForCalculation();
                    }
                });
            }
        });
    }

    private void showDatePicker(boolean isFrom) {
        this.isDateFrom = isFrom;
        DatePickerDialog datePickerDialog;
        // The start picker opens on tomorrow and offers no earlier day; the end picker opens on
        // the chosen start and offers nothing before it.
        if (isFrom) {
            datePickerDialog = DatePickerDialog.newInstance(this,
                    calendarTomorrow.get(Calendar.YEAR),
                    calendarTomorrow.get(Calendar.MONTH),
                    calendarTomorrow.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setMinDate(calendarTomorrow);
        } else {
            datePickerDialog = DatePickerDialog.newInstance(this, calendarFrom.get(Calendar.YEAR), calendarFrom.get(Calendar.MONTH), calendarFrom.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setMinDate(calendarFrom);
        }

        datePickerDialog.setThemeDark(false);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.bckg_gradient_end));
        datePickerDialog.setCancelText(getString(R.string.cancel));
        datePickerDialog.setTitle(isFrom ? getString(R.string.dialog_filter_from) : getString(R.string.dialog_filter_to));
        datePickerDialog.setOkText(getString(R.string.ok));
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        if (Preferences.getSelectedLanguage().equals("me")) {
            datePickerDialog.setLocale(new Locale("sh"));
        }
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // temp keeps the current time of day with only the date replaced, and is compared as a
        // full instant. Example: with calendarTomorrow at 10:00 on the 6th, picking the 6th gives
        // the 6th a moment after 10:00 and is accepted; picking the 5th is refused with a
        // snackbar.
        Calendar temp = Calendar.getInstance();
        temp.set(year, monthOfYear, dayOfMonth);

        if (isDateFrom) {
            // A valid start opens the end picker right away.
            if (temp.compareTo(calendarTomorrow) >= 0) {
                calendarFrom.setTime(temp.getTime());
                showDate(dateFrom, year, monthOfYear, dayOfMonth);
                // An end no later than the new start is dropped by clearing its text only;
                // calendarTo keeps its value, but the empty text makes prepareDataForCalculation
                // refuse until an end is picked again.
                if (calendarTo.compareTo(calendarFrom) <= 0) {
                    dateTo.setText("");
                }

                showDatePicker(false);
            } else {
                ((BaseActivity) getActivity()).showSnackBar(R.string.selected_date_is_not_valid);
            }
        } else {
            // Before any start is picked, calendarFrom holds the fragment's creation time.
            if (temp.compareTo(calendarFrom) > 0) {
                calendarTo.setTime(temp.getTime());
                showDate(dateTo, year, monthOfYear, dayOfMonth);
            } else {
                ((BaseActivity) getActivity()).showSnackBar(R.string.selected_date_is_not_valid);
            }
        }
    }

    /**
     * Writes the date as dd.MM.yyyy. with a trailing dot, the pattern DateHelper.ddMMyyyy reads.
     */
    private void showDate(TextView view, int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "%02d.", dayOfMonth));
        // monthOfYear counts from 0, hence the +1: day 5 with month index 0 gives 05.01. followed
        // by the year and a dot.
        sb.append(String.format(Locale.ENGLISH, "%02d.", (monthOfYear + 1)));
        sb.append(String.format(Locale.ENGLISH, "%d.", year));
        view.setText(sb);
    }

    private void prepareDataForCalculation() {
        if (dateFrom.getText().toString().trim().isEmpty() ||
                dateTo.getText().toString().trim().isEmpty()) {
            ((BaseActivity) requireActivity()).showSnackBar(R.string.dates_needed);
            return;
        }

        InsuredPersonUniqa[] insuredPersons = getInsuredPersons();
        // The area ID comes from the spinner position, the day count is DateHelper.daysBetween's
        // text parsed as an int, the person count is the array's length, and the start date is
        // read back from the shown text and converted from DateHelper.ddMMyyyy to
        // DateHelper.yyyy_MM_dd.
        InsureTravelUniqaRequest insureTravelUniqaRequest = new InsureTravelUniqaRequest(
                false,
                getPolicyTypeID(),
                insureTravelUniqa.getInsureTravelArea()[destinationSpinner.getSelectedItemPosition()],
                Integer.parseInt(DateHelper.daysBetween(calendarFrom, calendarTo)),
                insuredPersons.length,
                DateHelper.convertDate(dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.yyyy_MM_dd),
                1,
                insuredPersons,
                new String[0] // the family and group forms offer no extras
        );

        calculatePrice(insureTravelUniqaRequest);
    }

    /** 2 for family, 3 for group. */
    protected abstract int getPolicyTypeID();

    /** The title the package pager shows. */
    protected abstract int getInsuranceType();

    private void calculatePrice(final InsureTravelUniqaRequest validatedReq) {
        // The request travels as its Gson JSON encoded by EncodeHelper.toBase64URL, together with
        // the insurer name.
        String encodeReq = EncodeHelper.toBase64URL(new Gson().toJson(validatedReq));
        RestApi.POST(getActivity(), PostParams.insureTravelCalculatePrice(encodeReq, "UNIQA"), object -> {
            JSONArray jsonArray = object.getJSONObject("JSON").getJSONArray("insureTraveUniqaPremium");

            // Gson maps the premium array to packages; the pager gets them with the request that
            // priced them and the form's title.
            InsurancePackage[] packages = new Gson().fromJson(jsonArray.toString(), InsurancePackage[].class);

            // Added over the container and put on the back stack, so Back returns to this form.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PagerPackagesFragment.newInstance(packages, validatedReq, getString(getInsuranceType())));
            transaction.addToBackStack("packages")
                    .commit();
        });
    }
}
