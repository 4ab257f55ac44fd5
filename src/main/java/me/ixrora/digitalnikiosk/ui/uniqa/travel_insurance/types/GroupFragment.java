package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import me.ixrora.digitalnikiosk.databinding.FragmentIndividualGroupBinding;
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
 * Collects the destination, the number of travellers in each age group and the dates of a group
 * trip, asks the server for package prices and opens the package pager on top of this form.
 */
public class GroupFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Indices into insureTravelYearsID for the three age groups of the form: under 19, 19 to 70,
     * over 70.
     */
    private static final int UNDER_19_AGE_GROUP = 0;
    private static final int MID_AGE_GROUP = 1;
    private static final int OVER_70_AGE_GROUP = 2;

    private final Calendar calendarTomorrow = Calendar.getInstance();
    private final Calendar calendarFrom = Calendar.getInstance();
    private final Calendar calendarTo = Calendar.getInstance();
    private FragmentIndividualGroupBinding binding;
    private InsureTravelUniqa insureTravelUniqa;
    private boolean isDateFrom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIndividualGroupBinding.inflate(inflater, container, false);

        // The start must be at least one day ahead, as for the individual insurance.
        calendarTomorrow.setTime(Calendar.getInstance().getTime());
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);

        binding.dateFrom.setOnClickListener(v -> showDatePicker(true));
        binding.dateTo.setOnClickListener(v -> showDatePicker(false));

        getData();

        return binding.getRoot();
    }

    /**
     * The spinner and the button are set up only once the destinations and age groups have
     * arrived.
     */
    private void getData() {
        RestApi.POST(getActivity(), PostParams.getInsureTravelData("UNIQA"), object -> {
            if (!object.isNull("JSON")) {
                insureTravelUniqa = new Gson().fromJson(object.getJSONObject("JSON").toString(), InsureTravelUniqa.class);

                setAreas(insureTravelUniqa.getInsureTravelAreaName());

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
     * An empty field counts as no travellers in that age group.
     */
    private int getCount(EditText editText) {
        String count = editText.getText().toString().trim();
        return count.isEmpty() ? 0 : Integer.parseInt(count);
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

        int under19 = getCount(binding.under19);
        int midAge = getCount(binding.midAge);
        int over70 = getCount(binding.billsValue);

        // One insured person per traveller, youngest age group first. The form asks for no names,
        // so each person is sent with its age group only.
        List<InsuredPersonUniqa> insuredPersons = new ArrayList<>();
        addPersons(insuredPersons, under19, UNDER_19_AGE_GROUP);
        addPersons(insuredPersons, midAge, MID_AGE_GROUP);
        addPersons(insuredPersons, over70, OVER_70_AGE_GROUP);

        InsureTravelUniqaRequest insureTravelUniqaRequest = new InsureTravelUniqaRequest(
                false,
                3, // group
                insureTravelUniqa.getInsureTravelArea()[binding.destinationSpinner.getSelectedItemPosition()],
                Integer.parseInt(DateHelper.daysBetween(calendarFrom, calendarTo)),
                insuredPersons.size(),
                DateHelper.convertDate(binding.dateFrom.getText().toString(), DateHelper.ddMMyyyy, DateHelper.yyyy_MM_dd),
                1,
                insuredPersons.toArray(new InsuredPersonUniqa[0]),
                new String[0] // the group form offers no extras
        );

        calculatePrice(insureTravelUniqaRequest);
    }

    private void addPersons(List<InsuredPersonUniqa> insuredPersons, int count, int ageGroup) {
        for (int i = 0; i < count; i++) {
            insuredPersons.add(new InsuredPersonUniqa(insureTravelUniqa.getInsureTravelYearsID()[ageGroup], null, null));
        }
    }

    private void calculatePrice(final InsureTravelUniqaRequest validatedReq) {
        String encodeReq = EncodeHelper.toBase64URL(new Gson().toJson(validatedReq));
        RestApi.POST(getActivity(), PostParams.insureTravelCalculatePrice(encodeReq, "UNIQA"), object -> {
            JSONArray jsonArray = object.getJSONObject("JSON").getJSONArray("insureTraveUniqaPremium");

            InsurancePackage[] packages = new Gson().fromJson(jsonArray.toString(), InsurancePackage[].class);

            // Added over the container and put on the back stack, so Back returns to this form.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PagerPackagesFragment.newInstance(packages, validatedReq, getString(R.string.group_insurance)));
            transaction.addToBackStack("packages")
                    .commit();
        });
    }
}
