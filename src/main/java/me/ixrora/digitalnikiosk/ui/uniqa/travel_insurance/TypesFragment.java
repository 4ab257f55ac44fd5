/*
 * Fetches UNIQA travel insurance data when the view is created and, once the reply holds a "JSON"
 * object, parses it with Gson and builds three tabs (individual, family, group) in a ViewPager
 * tied to a TabLayout. Only the individual tab receives the parsed data. Tabs are styled by
 * swapping custom views: on each page change every tab gets its plain view, then the current one
 * gets its selected view. The adapter is null until initTabs runs, so highLightCurrentTab depends
 * on the reply having arrived.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqa;
import me.ixrora.digitalnikiosk.databinding.FragmentUniqaTypesBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages.TabAdapter;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types.FamilyFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types.GroupFragment;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types.IndividualFragment;

public class TypesFragment extends BaseFragment {
    private FragmentUniqaTypesBinding binding;
    private TabAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUniqaTypesBinding.inflate(inflater, container, false);
        getData();
        return binding.getRoot();
    }

    private void getData() {
        RestApi.POST(getActivity(), PostParams.getInsureTravelData("UNIQA"), object -> {
            // A reply whose "JSON" field is missing or null leaves the pager with no adapter, so
            // no tabs appear and nothing is shown to the user.
            if (!object.isNull("JSON")) {
                InsureTravelUniqa data = new Gson().fromJson(object.getJSONObject("JSON").toString(), InsureTravelUniqa.class);
                initTabs(data);
            }
        });
    }
    private void initTabs(InsureTravelUniqa data) {
        adapter = new TabAdapter(getChildFragmentManager(), getActivity());

        adapter.addFragment(IndividualFragment.newInstance(data), getString(R.string.individual_insurance));
        adapter.addFragment(new FamilyFragment(), getString(R.string.family_insurance));
        adapter.addFragment(new GroupFragment(), getString(R.string.group_insurance));

        binding.pager.setAdapter(adapter);
        // With only three pages, this keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        binding.pager.setOffscreenPageLimit(3);

        binding.items.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                highLightCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The initial page is not reported through onPageSelected, so the first tab is highlighted
        // here by hand.
        highLightCurrentTab(0);
    }

    public void highLightCurrentTab(int position) {
        // Every tab is reset to its plain view first, then the selected one is overridden, so the
        // current tab's view is built twice.
        for (int i = 0; i < binding.items.getTabCount(); i++) {
            TabLayout.Tab tab = binding.items.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(adapter.getTabView(i));
        }
        TabLayout.Tab tab = binding.items.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(adapter.getSelectedTabView(position));
    }
}
