/*
 * Supplies the pages and tab headers of a tabbed pager from two parallel lists that addFragment
 * grows together, so one position indexes both a page and its title. The two tab view methods each
 * inflate a new, unattached header showing the title: one in the plain colour and weight, the
 * other in the selected colour and bold.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.CustomTabBinding;

/**
 * Pages of the insurance type tabs. Each page has a title, shown by the tab in the plain or the
 * selected look.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final Context context;

    public TabAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Appends page and title at the same index; nothing here notifies the pager of the change.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Like getItem, this throws for a position at which no page was added.
        return titles.get(position);
    }

    public View getTabView(int position) {
        CustomTabBinding binding = CustomTabBinding.inflate(LayoutInflater.from(context));
        binding.tabTextView.setText(titles.get(position));
        binding.tabTextView.setTextColor(ContextCompat.getColor(context, R.color.card_text));
        // A null typeface keeps the text view's default family and applies only the style.
        binding.tabTextView.setTypeface(null, Typeface.NORMAL);
        return binding.getRoot();
    }

    public View getSelectedTabView(int position) {
        CustomTabBinding binding = CustomTabBinding.inflate(LayoutInflater.from(context));
        binding.tabTextView.setText(titles.get(position));
        binding.tabTextView.setTextColor(ContextCompat.getColor(context, R.color.bckg_gradient_end));
        binding.tabTextView.setTypeface(null, Typeface.BOLD);
        return binding.getRoot();
    }
}
