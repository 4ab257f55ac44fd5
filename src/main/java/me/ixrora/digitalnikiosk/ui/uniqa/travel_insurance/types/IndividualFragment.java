/*
 * Runs the single-traveller travel insurance form, from picking trip options to requesting a
 * price. The options come from the InsureTravelUniqa object passed to newInstance. Its name arrays
 * fill the spinners, and the selected spinner positions later index its matching ID arrays.
 * Choosing a start date opens the end-date picker next, and the shared isDateFrom flag tells
 * onDateSet which date is being set. Proceeding needs a set user and both date fields filled. The
 * request is then built, serialized, Base64URL-encoded and posted, and the returned packages are
 * shown in a new fragment added on top.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.data.InsureTravelMonth;
import me.ixrora.digitalnikiosk.data.InsureTravelSurcharge;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqa;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqaRequest;
import me.ixrora.digitalnikiosk.data.InsuredPersonUniqa;
import me.ixrora.digitalnikiosk.databinding.FragmentInsuranceIndividualBinding;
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

public class IndividualFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Bundle key under which newInstance stores the travel options and onCreateView reads them
     * back.
     */
    private static final String ARG = "ARG";

    /**
     * Earliest allowed start date. onCreateView resets it to the current moment plus one day, so
     * it also carries the current time of day.
     */
    private final Calendar calendarTomorrow = Calendar.getInstance();
    /**
     * Start date. Until the user picks one it holds the time the fragment was created, and that
     * value is also the end picker's minimum if the end date is opened first.
     */
    private final Calendar calendarFrom = Calendar.getInstance();
    private final Calendar calendarTo = Calendar.getInstance();
    private FragmentInsuranceIndividualBinding binding;
    private ExtrasAdapter extrasAdapter;
    private InsureTravelUniqa insureTravelUniqa;
    /**
     * Set by showDatePicker just before a dialog opens and read in onDateSet, because both pickers
     * share this fragment as their listener.
     */
    private boolean isDateFrom;

    /**
     * Stores the options in the fragment arguments instead of a field, so onCreateView can read
     * them from getArguments.
     */
    public static IndividualFragment newInstance(InsureTravelUniqa insureTravelUniqa) {
        IndividualFragment fragment = new IndividualFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG, insureTravelUniqa);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInsuranceIndividualBinding.inflate(inflater, container, false);

        // setup calendars
        calendarTomorrow.setTime(Calendar.getInstance().getTime());
        // Calendar.add rolls over month and year boundaries, so the last day of a month becomes
        // the first day of the next.
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);

        // get insureTravelUniqa obj
        this.insureTravelUniqa = getArguments().getParcelable(ARG);

        // setup spinners and whatnot
        setAreas(insureTravelUniqa.getInsureTravelAreaName());
        // Each spinner's positions must line up with the matching ID array, because
        // prepareDataForCalculation looks up IDs by the selected position alone.
        setupAgeGroups(insureTravelUniqa.getInsureTravelYearsName());
        setupLengthType(insureTravelUniqa.getInsureTravelTypeName());
        setupDurationsSpinners(insureTravelUniqa.getInsureTravelMonths());
        setupExtras(insureTravelUniqa.getInsureTravelSurcharge());

        // When no user is set, the click does nothing here; otherwise the data is validated and
        // sent.
        binding.proceedBtn.setOnClickListener(v -> {
            if (UserHelper.isUserSet(getActivity())) {
                prepareDataForCalculation();
            }
        });

        binding.dateFrom.setOnClickListener(v -> showDatePicker(true));
        binding.dateTo.setOnClickListener(v -> showDatePicker(false));

        return binding.getRoot();
    }

    /**
     * The arrow view forwards its clicks to the spinner. The listener takes no action; the chosen
     * position is read only when the request is built.
     */
    private void setAreas(String[] areas) {
        binding.destinationSpinnerArrow.setOnClickListener(view -> binding.destinationSpinner.performClick());
        ArrayAdapter<String> areasAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, areas);
        areasAdapter.setDropDownViewResource(R.layout.item_spinner);

        binding.destinationSpinner.setAdapter(areasAdapter);
        binding.destinationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Length types beyond index 1 leave the months layout in whatever visibility it already had.
     */
    private void setupLengthType(String[] lengthTypes) {
        binding.purposeSpinnerArrow.setOnClickListener(view -> binding.purposeSpinner.performClick());
        ArrayAdapter<String> lengthTypesAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, lengthTypes);
        lengthTypesAdapter.setDropDownViewResource(R.layout.item_spinner);

        binding.purposeSpinner.setAdapter(lengthTypesAdapter);
        binding.purposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // months are only shown for the second length type
                if (position == 0){
                    binding.monthsLyt.setVisibility(View.GONE);
                } else if (position == 1){
                    binding.monthsLyt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The months spinner shows each entry's months label. Picking a month replaces the days
     * spinner's contents with that same entry's days array.
     */
    private void setupDurationsSpinners(InsureTravelMonth[] insureTravelMonths) {
        binding.monthsSpinnerArrow.setOnClickListener(view -> binding.monthsSpinner.performClick());
        binding.daysSpinnerArrow.setOnClickListener(view -> binding.daysSpinner.performClick());

        List<String> months = new ArrayList<>();
        for (InsureTravelMonth insureTravelMonth : insureTravelMonths) {
            months.add(insureTravelMonth.months);
        }

        ArrayAdapter<String> monthsAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, months);
        monthsAdapter.setDropDownViewResource(R.layout.item_spinner);

        binding.monthsSpinner.setAdapter(monthsAdapter);
        binding.monthsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter is built on every month change, so the days list always matches
                // the month at that position in insureTravelMonths.
                ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, insureTravelMonths[position].days);
                daysAdapter.setDropDownViewResource(R.layout.item_spinner);
                binding.daysSpinner.setAdapter(daysAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The adapter keeps the surcharge choices, and its getSelected result becomes the extras array
     * of the request.
     */
    private void setupExtras(InsureTravelSurcharge[] insureTravelSurcharges) {
        extrasAdapter = new ExtrasAdapter(insureTravelSurcharges);
        binding.extras.setAdapter(extrasAdapter);
    }

    private void setupAgeGroups(String[] ages) {
        binding.ageSpinnerArrow.setOnClickListener(view -> binding.ageSpinner.performClick());
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, ages);
        ageAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.ageSpinner.setAdapter(ageAdapter);
    }

    /**
     * The start picker opens on tomorrow and cannot go earlier. The end picker opens on the chosen
     * start date and uses it as its minimum. Both use the same callback, which is why isDateFrom
     * is set first.
     */
    private void showDatePicker(boolean isFrom) {
        this.isDateFrom = isFrom;
        DatePickerDialog datePickerDialog;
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
        // When the app language is set to "me", the dialog uses the "sh" locale; any other
        // language keeps the dialog's default locale.
        if (Preferences.getSelectedLanguage().equals("me")) {
            datePickerDialog.setLocale(new Locale("sh"));
        }
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar temp = Calendar.getInstance();
        temp.set(year, monthOfYear, dayOfMonth);


        if (isDateFrom) {
            if (temp.compareTo(calendarTomorrow) >= 0) {
                calendarFrom.setTime(temp.getTime());
                showDate(binding.dateFrom, year, monthOfYear, dayOfMonth);
                // An end date that no longer falls after the new start has its text cleared.
                // calendarTo keeps its old value, but prepareDataForCalculation checks the text,
                // so the user must choose a new end date.
                if (calendarTo.compareTo(calendarFrom) <= 0) {
                    binding.dateTo.setText("");
                }

                // Opens the end picker straight after a valid start date, so the two dates are
                // usually chosen as a pair.
                showDatePicker(false);
            } else {
                ((BaseActivity) getActivity()).showSnackBar(R.string.selected_date_is_not_valid);
            }
        } else {
            // The end date has to compare strictly after calendarFrom. When it is rejected,
            // calendarTo and its text stay as they were.
            if (temp.compareTo(calendarFrom) > 0) {
                calendarTo.setTime(temp.getTime());
                showDate(binding.dateTo, year, monthOfYear, dayOfMonth);
            } else {
                ((BaseActivity) getActivity()).showSnackBar(R.string.selected_date_is_not_valid);
            }
        }
    }

    /**
     * Formats the date as day.month.year with a trailing dot and zero-padded day and month.
     * monthOfYear is zero-based, so day 5 and monthOfYear 2 give "05.03." followed by the year and
     * a dot.
     */
    private void showDate(TextView view, int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "%02d.", dayOfMonth));
        sb.append(String.format(Locale.ENGLISH, "%02d.", (monthOfYear + 1)));
        sb.append(String.format(Locale.ENGLISH, "%d.", year));
        view.setText(sb);
    }

    /**
     * Only the date texts are checked, not the calendars. An empty text blocks the request even if
     * a calendar value was set earlier.
     */
    private void prepareDataForCalculation() {
        if (binding.dateFrom.getText().toString().trim().isEmpty() ||
                binding.dateTo.getText().toString().trim().isEmpty()) {
            ((BaseActivity) requireActivity()).showSnackBar(R.string.dates_needed);
            return;
        }

        String name = AndroidApp.getInstance().getCurrentUser().getName();
        // Splits on single spaces; a missing second word is passed as empty. The second word is
        // passed before the first.
        String[] brokenName = name.split(" ");
        // The age group ID is taken from getInsureTravelYearsID at the age spinner's position. A
        // name with no space gives brokenName of length 1, so an empty string is passed in that
        // slot.
        InsuredPersonUniqa insuredPerson = new InsuredPersonUniqa(
                insureTravelUniqa.getInsureTravelYearsID()[binding.ageSpinner.getSelectedItemPosition()],
                brokenName.length > 1 ? brokenName[1] : "", brokenName[0]);
        InsuredPersonUniqa[] insuredPersons = {insuredPerson};
        // The trip length comes from DateHelper.daysBetween as a String, so Integer.parseInt
        // throws if it returns anything non-numeric. The start date is converted from the
        // displayed ddMMyyyy text, not taken from calendarFrom.
        InsureTravelUniqaRequest insureTravelUniqaRequest = new InsureTravelUniqaRequest(
                false,
                1, // individual
                insureTravelUniqa.getInsureTravelArea()[binding.destinationSpinner.getSelectedItemPosition()],
                Integer.parseInt(DateHelper.daysBetween(calendarFrom, calendarTo)), // trajanje osiguranja u danima
                1,
                DateHelper.convertDate(binding.dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.yyyy_MM_dd), // datum od
                1,
                insuredPersons, // array sa zahtevalcem osiguranja
                extrasAdapter.getSelected() // array sa dodatnim klauzulama
        );

        calculatePrice(insureTravelUniqaRequest);
    }

    /**
     * The request object is passed unchanged to the packages fragment, so that screen works from
     * exactly the values that were priced.
     */
    private void calculatePrice(final InsureTravelUniqaRequest validatedReq) {
        Gson gson = new Gson();
        String encodeReq = EncodeHelper.toBase64URL(gson.toJson(validatedReq));
        RestApi.POST(getActivity(), PostParams.insureTravelCalculatePrice(encodeReq, "UNIQA"), object -> {
            // The response must hold a JSON object with an insureTraveUniqaPremium array; if
            // either is missing, getJSONObject or getJSONArray throws.
            JSONArray jsonArray = object.getJSONObject("JSON").getJSONArray("insureTraveUniqaPremium");

            InsurancePackage[] packages = new Gson().fromJson(jsonArray.toString(), InsurancePackage[].class);

            // The packages fragment is added on top of this one rather than replacing it, and the
            // "packages" back-stack entry lets Back return to the filled-in form.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PagerPackagesFragment.newInstance(packages, validatedReq, getString(R.string.individual_insurance)));
            transaction.addToBackStack("packages")
                    .commit();
        });
    }
}
