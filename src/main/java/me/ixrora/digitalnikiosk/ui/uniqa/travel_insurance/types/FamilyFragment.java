package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsuredPersonUniqa;
import me.ixrora.digitalnikiosk.databinding.FragmentInsuranceFamilyBinding;

/**
 * Collects the destination, the number of adults and children and the dates of a family trip,
 * asks the server for package prices and opens the package pager on top of this form.
 */
public class FamilyFragment extends TripFragment {

    /**
     * Indices into insureTravelYearsID: children are in the first age group, adults in the second.
     */
    private static final int KIDS_AGE_GROUP = 0;
    private static final int ADULTS_AGE_GROUP = 1;

    private FragmentInsuranceFamilyBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInsuranceFamilyBinding.inflate(inflater, container, false);
        setupTrip(binding.dateFrom, binding.dateTo, binding.destinationSpinnerArrow, binding.destinationSpinner,
                binding.getPackages);
        return binding.getRoot();
    }

    /**
     * One or two adults. Every choice rebuilds the children spinner, so adults and children
     * together stay within maxPersons.
     */
    @Override
    protected void onDataArrived() {
        int maxPersons = insureTravelUniqa.getMaxPersons();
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

    /**
     * One insured person per family member, adults first. The form asks for no names, so each
     * person is sent with its age group only.
     */
    @Override
    protected InsuredPersonUniqa[] getInsuredPersons() {
        int adults = Integer.parseInt((String) binding.adultsSpinner.getSelectedItem());
        int kids = Integer.parseInt((String) binding.kidsSpinner.getSelectedItem());

        InsuredPersonUniqa[] insuredPersons = new InsuredPersonUniqa[adults + kids];
        for (int i = 0; i < insuredPersons.length; i++) {
            String yearsID = insureTravelUniqa.getInsureTravelYearsID()[i < adults ? ADULTS_AGE_GROUP : KIDS_AGE_GROUP];
            insuredPersons[i] = new InsuredPersonUniqa(yearsID, null, null);
        }
        return insuredPersons;
    }

    @Override
    protected int getPolicyTypeID() {
        return 2;
    }

    @Override
    protected int getInsuranceType() {
        return R.string.family_insurance;
    }
}
