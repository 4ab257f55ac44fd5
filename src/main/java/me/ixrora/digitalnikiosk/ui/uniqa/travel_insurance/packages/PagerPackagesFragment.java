/*
 * Presents the calculated packages one per pager page and hands the chosen one on. newInstance
 * packs the packages, request and type into the arguments; onCreateView unpacks them into fields,
 * builds the pages through a state adapter on the child fragment manager and links the page
 * indicator. The buy click reads the pager's current position at click time, so the form receives
 * the package of the page in view together with the unchanged request and type.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqaRequest;
import me.ixrora.digitalnikiosk.databinding.FragmentPackagesBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.data.InsureTravelUniqaDataFragment;

/**
 * Shows the calculated packages one per page. Buy opens the data form for the package on screen,
 * with the same request and insurance type.
 */
public class PagerPackagesFragment extends BaseFragment {

    /**
     * ARG_1 holds the package list, ARG_2 the request and ARG_3 the insurance type.
     */
    private static final String ARG_1 = "ARG_1";
    private static final String ARG_2 = "ARG_2";
    private static final String ARG_3 = "ARG_3";

    private FragmentPackagesBinding binding;
    /**
     * Shared by the pager adapter and the buy click, so a pager position is also an index into
     * this list.
     */
    private ArrayList<InsurancePackage> packages;
    private InsureTravelUniqaRequest request;
    private String type;

    public static PagerPackagesFragment newInstance(InsurancePackage[] packages, InsureTravelUniqaRequest request, String type) {
        PagerPackagesFragment fragment = new PagerPackagesFragment();
        Bundle args = new Bundle();
        // A list keeps its element type when the Bundle is parceled, which a Parcelable[] does not.
        args.putParcelableArrayList(ARG_1, new ArrayList<>(Arrays.asList(packages)));
        args.putParcelable(ARG_2, request);
        args.putString(ARG_3, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read again on every view creation, so the fields match the arguments whenever the view
        // is rebuilt.
        packages = getArguments().getParcelableArrayList(ARG_1);
        request = getArguments().getParcelable(ARG_2);
        type = getArguments().getString(ARG_3);

        binding = FragmentPackagesBinding.inflate(inflater, container, false);

        // The pages are children of this fragment, so they go away with it when Back pops it.
        binding.pager.setAdapter(new PackagesPagerAdapter(getChildFragmentManager(), packages));
        binding.indicator.attachViewPager(binding.pager);

        // The form is added over this fragment in the activity's container rather than replacing
        // it, so Back removes only the form and this view stays as it was.
        binding.buy.setOnClickListener(v -> getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, InsureTravelUniqaDataFragment.newInstance(packages.get(binding.pager.getCurrentItem()), request, type))
                .addToBackStack("data")
                .commit());

        return binding.getRoot();
    }

    private static class PackagesPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<InsurancePackage> packages;

        PackagesPagerAdapter(FragmentManager fragmentManager, ArrayList<InsurancePackage> packages) {
            super(fragmentManager);
            this.packages = packages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Page i shows packages.get(i), so the pager's current item can index the same list.
            return PackageFragment.newInstance(packages.get(position));
        }

        @Override
        public int getCount() {
            return packages.size();
        }
    }
}
