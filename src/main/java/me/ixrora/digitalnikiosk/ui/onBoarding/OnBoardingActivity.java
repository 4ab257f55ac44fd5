/*
 * Runs a four-page onboarding pager with a single button that steps forward one page at a time. On
 * the last page the button records that onboarding is finished and opens the main screen on its
 * home page. Each page is an OnBoardingFragment built from its position, and a dot indicator
 * follows the pager.
 */
package me.ixrora.digitalnikiosk.ui.onBoarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import me.ixrora.digitalnikiosk.databinding.ActivityOnboardingBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;

public class OnBoardingActivity extends BaseActivity {
    /**
     * Used both as the adapter's page count and in the button's last-page test, so changing it
     * changes both; OnBoardingViewModel has content only for positions 0 to 3.
     */
    private static final int PAGES = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOnboardingBinding binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideBaseToolbar();

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(adapter);
        binding.skip.setOnClickListener(v -> {
            // With PAGES = 4, taps on pages 0, 1 and 2 scroll to the next page, and only a tap on
            // page 3 finishes.
            if (binding.pager.getCurrentItem() != PAGES-1) {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem()+1, true);
            } else {
                Preferences.setOnBoardingDone();
                GoTo.main(this, PAGE.HOME);
            }
        });
        binding.indicator.attachViewPager(binding.pager);
    }

    private static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return OnBoardingFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return PAGES;
        }
    }
}
