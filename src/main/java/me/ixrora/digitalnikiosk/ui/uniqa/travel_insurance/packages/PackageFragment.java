/*
 * Shows one insurance package on a pager page. newInstance parcels the package into the arguments,
 * and onCreateView reads it back each time the view is built, then fills in the name and price and
 * gives the description array to a list adapter.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.databinding.FragmentPackageBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;

/**
 * One page of the package pager: the package name, its price and its description rows.
 */
public class PackageFragment extends BaseFragment {

    /**
     * The only argument key, as a page carries exactly one package.
     */
    private static final String ARG = "ARG";

    public static PackageFragment newInstance(InsurancePackage insurancePackage) {
        PackageFragment fragment = new PackageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG, insurancePackage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments survive recreation of the fragment, so a page rebuilt by the pager shows the
        // same package; a page made without newInstance has no arguments here.
        InsurancePackage insurancePackage = getArguments().getParcelable(ARG);

        FragmentPackageBinding binding = FragmentPackageBinding.inflate(inflater, container, false);
        binding.title.setText(insurancePackage.getPackageName());
        // The price shown is the first premium entry, the amount the data form sends to payment.
        binding.price.setText(CurrencyHelper.formatValueWithTwoDecimals(
                CurrencyHelper.convertEurosToCents(insurancePackage.getInsureTravelUniqaPremiumIndividual()[0].getTotalPremium())));
        binding.details.setAdapter(new PackageDetailsAdapter(insurancePackage.getPackageDescription()));

        return binding.getRoot();
    }
}
