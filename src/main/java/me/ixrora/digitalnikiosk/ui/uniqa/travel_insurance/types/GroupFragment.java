package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsuredPersonUniqa;
import me.ixrora.digitalnikiosk.databinding.FragmentIndividualGroupBinding;

/**
 * Collects the destination, the number of travellers in each age group and the dates of a group
 * trip, asks the server for package prices and opens the package pager on top of this form.
 */
public class GroupFragment extends TripFragment {

    /**
     * Indices into insureTravelYearsID for the three age groups of the form: under 19, 19 to 70,
     * over 70.
     */
    private static final int UNDER_19_AGE_GROUP = 0;
    private static final int MID_AGE_GROUP = 1;
    private static final int OVER_70_AGE_GROUP = 2;

    private FragmentIndividualGroupBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIndividualGroupBinding.inflate(inflater, container, false);
        setupTrip(binding.dateFrom, binding.dateTo, binding.destinationSpinnerArrow, binding.destinationSpinner,
                binding.getPackages);
        return binding.getRoot();
    }

    /**
     * An empty field counts as no travellers in that age group.
     */
    private int getCount(EditText editText) {
        String count = editText.getText().toString().trim();
        return count.isEmpty() ? 0 : Integer.parseInt(count);
    }

    /**
     * One insured person per traveller, youngest age group first. The form asks for no names, so
     * each person is sent with its age group only.
     */
    @Override
    protected InsuredPersonUniqa[] getInsuredPersons() {
        List<InsuredPersonUniqa> insuredPersons = new ArrayList<>();
        addPersons(insuredPersons, getCount(binding.under19), UNDER_19_AGE_GROUP);
        addPersons(insuredPersons, getCount(binding.midAge), MID_AGE_GROUP);
        addPersons(insuredPersons, getCount(binding.billsValue), OVER_70_AGE_GROUP);
        return insuredPersons.toArray(new InsuredPersonUniqa[0]);
    }

    private void addPersons(List<InsuredPersonUniqa> insuredPersons, int count, int ageGroup) {
        for (int i = 0; i < count; i++) {
            insuredPersons.add(new InsuredPersonUniqa(insureTravelUniqa.getInsureTravelYearsID()[ageGroup], null, null));
        }
    }

    @Override
    protected int getPolicyTypeID() {
        return 3;
    }

    @Override
    protected int getInsuranceType() {
        return R.string.group_insurance;
    }
}
