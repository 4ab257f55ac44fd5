/*
 * Shows one saved card on a pager page: it reads the card from the fragment arguments and fills a
 * CreditCardView with alias, expiry, holder and number. If the BIN of any loaded ad matches the
 * start of the card number, a campaign banner is shown. Tapping either the card or the banner then
 * opens that ad's link.
 */
package me.ixrora.digitalnikiosk.ui.creditcards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Ad;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CreditCardView;
import me.ixrora.digitalnikiosk.utils.GoTo;

public class CreditCardPagerFragment extends BaseFragment {
    private static String ARG_CREDIT_CARD = "credit_card";

    private Ad currentAd;

    /**
     * Packs the card as a parcelable argument, which onCreateView reads back, so it survives
     * fragment recreation.
     */
    public static CreditCardPagerFragment newInstance(CreditCard creditCard) {
        CreditCardPagerFragment fragment = new CreditCardPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CREDIT_CARD, creditCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.front_card_payment, container, false);
        CreditCard creditCard = (CreditCard) getArguments().get(ARG_CREDIT_CARD);

        CreditCardView creditCardView = (CreditCardView) view.findViewById(R.id.credit_card_view);
        creditCardView.setAlias(creditCard.getAlias());
        creditCardView.setCardExpiry(creditCard.getExpireDate());
        creditCardView.setCardHolderName(creditCard.getOwner());
        creditCardView.setCardNumber(creditCard.getNumber());

        FrameLayout campaign = (FrameLayout) view.findViewById(R.id.credit_card_campaign);
        // Compares each ad's bin with the prefix of the card number of the same length, so bin
        // "4111" is checked against the first four digits. The loop does not stop at a match, so
        // the last matching ad is the one kept.
        for (Ad ad : AndroidApp.getInstance().getAds()) {
            if (ad.getBin().equals(creditCard.getNumber().substring(0, ad.getBin().length()))) {
                campaign.setVisibility(View.VISIBLE);
                currentAd = ad;
            }
        }

        // Taps do nothing when no ad matched.
        creditCardView.setOnClickListener(v -> {
            if (currentAd != null) {
                GoTo.web(getActivity(), currentAd.getText(), currentAd.getLinkAd());
            }
        });

        view.findViewById(R.id.credit_card_campaign).setOnClickListener(v -> {
            if (currentAd != null) {
                GoTo.web(getActivity(), currentAd.getText(), currentAd.getLinkAd());
            }
        });
        return view;
    }
}
