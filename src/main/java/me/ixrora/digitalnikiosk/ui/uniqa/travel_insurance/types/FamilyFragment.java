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

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqa;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqaRequest;
import me.ixrora.digitalnikiosk.data.InsuredPersonUniqa;
import me.ixrora.digitalnikiosk.databinding.FragmentInsuranceFamilyBinding;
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
 * Collects the destination, the number of adults and children and the dates of a family trip,
 * asks the server for package prices and opens the package pager on top of this form.
 */
public class FamilyFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Indices into insureTravelYearsID: children are in the first age group, adults in the second.
     */
    private static final int KIDS_AGE_GROUP = 0;
    private static final int ADULTS_AGE_GROUP = 1;

    private final Calendar calendarTomorrow = Calendar.getInstance();
    private final Calendar calendarFrom = Calendar.getInstance();
    private final Calendar calendarTo = Calendar.getInstance();
    private FragmentInsuranceFamilyBinding binding;
    private InsureTravelUniqa insureTravelUniqa;
    private boolean isDateFrom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInsuranceFamilyBinding.inflate(inflater, container, false);

        // The start must be at least one day ahead, as for the individual insurance.
        calendarTomorrow.setTime(Calendar.getInstance().getTime());
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);

        binding.dateFrom.setOnClickListener(v -> showDatePicker(true));
        binding.dateTo.setOnClickListener(v -> showDatePicker(false));

        getData();

        return binding.getRoot();
    }

    /**
     * The spinners and the button are set up only once the destinations, age groups and the
     * person limit have arrived.
     */
    private void getData() {
        RestApi.POST(getActivity(), PostParams.getInsureTravelData("UNIQA"), object -> {
            if (!object.isNull("JSON")) {
                insureTravelUniqa = new Gson().fromJson(object.getJSONObject("JSON").toString(), InsureTravelUniqa.class);

                setAreas(insureTravelUniqa.getInsureTravelAreaName());
                setupAdults(insureTravelUniqa.getMaxPersons());

                binding.getPackages.setOnClickListener(v -> {
                    if (UserHelper.isUserSet(getActivity())) {
                        prepareDataForCalculation();
                    }
                });
            }
        });
    }

    private void setAreas(String[] areas) {
        binding.destinationSpinnerArrow.setOnClickListener(view -> binding.destinationSpinner.performClick());
        ArrayAdapter<String> areasAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, areas);
        areasAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.destinationSpinner.setAdapter(areasAdapter);
    }

    /**
     * One or two adults. Every choice rebuilds the children spinner, so adults and children
     * together stay within maxPersons.
     */
    private void setupAdults(int maxPersons) {
        binding.adultsSpinnerArrow.setOnClickListener(view -> binding.adultsSpinner.performClick());
        binding.kidsSpinnerArrow.setOnClickListener(view -> binding.kidsSpinner.performClick());

        ArrayAdapter<String> adultsAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, countOptions(1, 2));
        adultsAdapter.setDropDownViewResource(R.layout.item_spinner);
        binding.adultsSpinner.setAdapter(adultsAdapter);
        binding.adultsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int adults = Integer.parseInt((String) binding.adultsSpinner.getSelectedItem());
                // A family has at least one child.
                ArrayAdapter<String> kidsAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, countOptions(1, maxPersons - adults));
                kidsAdapter.setDropDownViewResource(R.layout.item_spinner);
                binding.kidsSpinner.setAdapter(kidsAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The numbers from first to last as spinner items, e.g. 1 and 3 give "1", "2", "3".
     */
    private List<String> countOptions(int first, int last) {
        List<String> options = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            options.add(String.valueOf(i));
        }
        return options;
    }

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
            // A valid start opens the end picker right away.
            if (temp.compareTo(calendarTomorrow) >= 0) {
                calendarFrom.setTime(temp.getTime());
                showDate(binding.dateFrom, year, monthOfYear, dayOfMonth);

                showDatePicker(false);
            } else {
                ((BaseActivity) getActivity()).showSnackBar(R.string.selected_date_is_not_valid);
            }
        } else {
            if (temp.compareTo(calendarFrom) > 0) {
                calendarTo.setTime(temp.getTime());
                showDate(binding.dateTo, year, monthOfYear, dayOfMonth);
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
        sb.append(String.format(Locale.ENGLISH, "%02d.", (monthOfYear + 1)));
        sb.append(String.format(Locale.ENGLISH, "%d.", year));
        view.setText(sb);
    }

    private void prepareDataForCalculation() {
        if (binding.dateFrom.getText().toString().trim().isEmpty() ||
                binding.dateTo.getText().toString().trim().isEmpty()) {
            ((BaseActivity) requireActivity()).showSnackBar(R.string.dates_needed);
            return;
        }

        int adults = Integer.parseInt((String) binding.adultsSpinner.getSelectedItem());
        int kids = Integer.parseInt((String) binding.kidsSpinner.getSelectedItem());

        // One insured person per family member, adults first. The form asks for no names, so each
        // person is sent with its age group only.
        InsuredPersonUniqa[] insuredPersons = new InsuredPersonUniqa[adults + kids];
        for (int i = 0; i < insuredPersons.length; i++) {
            String yearsID = insureTravelUniqa.getInsureTravelYearsID()[i < adults ? ADULTS_AGE_GROUP : KIDS_AGE_GROUP];
            insuredPersons[i] = new InsuredPersonUniqa(yearsID, null, null);
        }

        InsureTravelUniqaRequest insureTravelUniqaRequest = new InsureTravelUniqaRequest(
                false,
                2, // family
                insureTravelUniqa.getInsureTravelArea()[binding.destinationSpinner.getSelectedItemPosition()],
                Integer.parseInt(DateHelper.daysBetween(calendarFrom, calendarTo)),
                insuredPersons.length,
                DateHelper.convertDate(binding.dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.yyyy_MM_dd),
                1,
                insuredPersons,
                new String[0] // the family form offers no extras
        );

        calculatePrice(insureTravelUniqaRequest);
    }

    private void calculatePrice(final InsureTravelUniqaRequest validatedReq) {
        String encodeReq = EncodeHelper.toBase64URL(new Gson().toJson(validatedReq));
        RestApi.POST(getActivity(), PostParams.insureTravelCalculatePrice(encodeReq, "UNIQA"), object -> {
            JSONArray jsonArray = object.getJSONObject("JSON").getJSONArray("insureTraveUniqaPremium");

            InsurancePackage[] packages = new Gson().fromJson(jsonArray.toString(), InsurancePackage[].class);

            // Added over the container and put on the back stack, so Back returns to this form.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PagerPackagesFragment.newInstance(packages, validatedReq, getString(R.string.family_insurance)));
            transaction.addToBackStack("packages")
                    .commit();
        });
    }
}
