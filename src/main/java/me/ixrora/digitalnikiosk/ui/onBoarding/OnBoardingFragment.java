/*
 * Shows one onboarding page. The factory stores the page position in the fragment arguments, and
 * view creation feeds that position to a fragment-scoped view model whose title and icon resource
 * IDs are observed into the layout.
 */
package me.ixrora.digitalnikiosk.ui.onBoarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import me.ixrora.digitalnikiosk.databinding.FragmentOnboardingBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;

public class OnBoardingFragment extends BaseFragment {
    private static final String POSITION = "position";

    /**
     * The position travels in the arguments rather than a field, so it survives the system
     * recreating the fragment.
     */
    static OnBoardingFragment newInstance(int position) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public OnBoardingFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        FragmentOnboardingBinding binding = FragmentOnboardingBinding.inflate(inflater, container, false);
        OnBoardingViewModel viewModel = new ViewModelProvider(this).get(OnBoardingViewModel.class);
        // Requires arguments set by newInstance.
        viewModel.setData(getArguments().getInt(POSITION));
        // Observing with the view lifecycle owner stops updates once this view is destroyed, and
        // each observer gets the value that setData just set.
        viewModel.getTitle().observe(getViewLifecycleOwner(), binding.title::setText);
        viewModel.getIconRes().observe(getViewLifecycleOwner(), binding.icon::setImageResource);
        return binding.getRoot();
    }
}
