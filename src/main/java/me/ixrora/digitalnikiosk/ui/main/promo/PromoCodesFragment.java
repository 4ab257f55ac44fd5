/*
 * Lists the user's promo codes, or shows an empty state instead. onCreateView checks registration
 * first. A registered user triggers a POST through RestApi. An unregistered user gets the
 * registration dialog, and the empty view appears at once. The response's "JSON" array is parsed
 * by Gson into PromoCode objects and handed to a new PromoCodesAdapter. A null or absent "JSON"
 * value switches to the empty view.
 */
package me.ixrora.digitalnikiosk.ui.main.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.data.PromoCode;
import me.ixrora.digitalnikiosk.databinding.FragmentPromoCodesBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;

import org.json.JSONArray;

public class PromoCodesFragment extends BaseFragment {

    /**
     * Kept as a field because the network callback reads it after onCreateView has returned.
     */
    private FragmentPromoCodesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentPromoCodesBinding.inflate(inflater, container, false);

        if (Preferences.isUserRegistered()) {
            getCodes();
        } else {
            UserHelper.showRegistrationNeededDialog(getActivity());
            binding.noPromoCodes.setVisibility(View.VISIBLE);
            binding.promoCodes.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    private void getCodes() {
        RestApi.POST(getActivity(), PostParams.getPromoCodes(), response -> {
            // isNull is true both when the key is missing and when its value is JSON null. Either
            // case leads to the empty view.
            if (!response.isNull("JSON")) {

                JSONArray jsonArray = response.getJSONArray("JSON");
                Gson gson = new Gson();
                PromoCode[] promoCodes = gson.fromJson(jsonArray.toString(), PromoCode[].class);

                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList. An
                // empty array still takes this branch: the list shows with zero rows, and
                // noPromoCodes stays hidden.
                PromoCodesAdapter adapter = new PromoCodesAdapter(
                        new ArrayList<>(Arrays.asList(promoCodes)));

                binding.promoCodes.setAdapter(adapter);
                binding.noPromoCodes.setVisibility(View.GONE);
                binding.promoCodes.setVisibility(View.VISIBLE);

            } else {

                binding.noPromoCodes.setVisibility(View.VISIBLE);
                binding.promoCodes.setVisibility(View.GONE);

            }
        });
    }
}
