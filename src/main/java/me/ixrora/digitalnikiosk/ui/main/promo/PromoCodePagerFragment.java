/*
 * Shows a single promo code as its own page. newInstance packs the PromoCode into the fragment's
 * argument bundle, and onCreateView reads it back to fill a row_promo_code layout with the ID,
 * name, formatted amount and service label, and loads two remote images through Glide. Tapping the
 * card opens the code's info link through GoTo.web.
 */
package me.ixrora.digitalnikiosk.ui.main.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import me.ixrora.digitalnikiosk.data.PromoCode;
import me.ixrora.digitalnikiosk.databinding.RowPromoCodeBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;

public class PromoCodePagerFragment extends BaseFragment {

    private static final String ARG_PROMO_CODE = "promo_code";

    /**
     * The code goes into the arguments rather than a field, so the framework can hand it back when
     * it recreates the fragment.
     */
    public static PromoCodePagerFragment newInstance(PromoCode promoCode) {
        PromoCodePagerFragment fragment = new PromoCodePagerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROMO_CODE, promoCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        RowPromoCodeBinding binding = RowPromoCodeBinding.inflate(inflater, container, false);

        // This assumes the fragment was built through newInstance. A fragment created any other
        // way has no arguments, and the lookup fails here.
        PromoCode promoCode = (PromoCode) getArguments().get(ARG_PROMO_CODE);

        // The click opens getLinkInfo with the code's name as the title. The sponsor logo below is
        // loaded from getLink instead.
        binding.promoCode.setOnClickListener(view -> GoTo.web(getActivity(),
                promoCode.getName(), promoCode.getLinkInfo()));
        binding.promoCodeId.setText(String.format("ID: %s", promoCode.getPromoCodeID()));
        binding.promoCodeTitle.setText(promoCode.getName());
        binding.promoCodeValue.setText(CurrencyHelper.formatValueWithNoDecimals(promoCode.getAmount()));
        binding.promoCodeService.setText(Helper.getPromoCodeServiceName(getActivity(),
                promoCode.getName()));

        Glide.with(getActivity()).load(promoCode.getBackImgUrl()).into(binding.promoCodeBkcg);
        Glide.with(getActivity()).load(promoCode.getLink()).into(binding.promoCodeSponsorLogo);

        return binding.getRoot();

    }

}
