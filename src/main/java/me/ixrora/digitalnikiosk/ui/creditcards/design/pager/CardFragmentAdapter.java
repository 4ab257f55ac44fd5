package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import me.ixrora.digitalnikiosk.ui.creditcards.design.CardSelector;

/**
 * The five pages of the card editor: 0 number, 1 expiry, 2 CVV, 3 holder name, 4 alias. Their
 * first values come from the Bundle keys card_number, card_expiry, card_cvv, card_holder_name and
 * card_alias. Only the page on screen is resumed.
 */
public class CardFragmentAdapter extends FragmentPagerAdapter {

    public interface ICardEntryCompleteListener {
        void onCardEntryComplete(int page);

        void onCardEntryEdit(int page, String entry);
    }

    private static final int PAGE_NUMBER = 0;
    private static final int PAGE_EXPIRY = 1;
    private static final int PAGE_CVV = 2;
    private static final int PAGE_HOLDER_NAME = 3;
    private static final String[] ENTRY_KEYS =
            {"card_number", "card_expiry", "card_cvv", "card_holder_name", "card_alias"};

    private final Bundle mCardDetails;
    private final CreditCardFragment[] mFragments = new CreditCardFragment[ENTRY_KEYS.length];
    private ICardEntryCompleteListener mListener;
    private int mMaxCVV;

    // Passes the pages' reports on; a new card number also sets the CVV length of its card type.
    private final ICardEntryCompleteListener mEntryListener = new ICardEntryCompleteListener() {
        @Override
        public void onCardEntryComplete(int page) {
            mListener.onCardEntryComplete(page);
        }

        @Override
        public void onCardEntryEdit(int page, String entry) {
            if (page == PAGE_NUMBER) {
                setMaxCVV(CardSelector.selectCard(entry).getCvvLength());
            }
            mListener.onCardEntryEdit(page, entry);
        }
    };

    public CardFragmentAdapter(FragmentManager fragmentManager, Bundle savedState) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mCardDetails = savedState;
        mMaxCVV = CardSelector.selectCard(getEntry(PAGE_NUMBER)).getCvvLength();
    }

    public void setOnCardEntryCompleteListener(ICardEntryCompleteListener listener) {
        mListener = listener;
    }

    public void setMaxCVV(int maxCVV) {
        mMaxCVV = maxCVV;
        CardCVVFragment cvvFragment = (CardCVVFragment) mFragments[PAGE_CVV];
        if (cvvFragment != null) {
            cvvFragment.setMaxCVV(maxCVV);
        }
    }

    /**
     * Puts the cursor in the field of the given page.
     */
    public void focus(int page) {
        CreditCardFragment fragment = mFragments[page];
        if (fragment != null) {
            fragment.focus();
        }
    }

    private String getEntry(int page) {
        return mCardDetails == null ? "" : mCardDetails.getString(ENTRY_KEYS[page], "");
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CreditCardFragment fragment;
        Bundle args = new Bundle();
        args.putString(CreditCardFragment.ARG_ENTRY, getEntry(position));
        switch (position) {
            case PAGE_NUMBER:
                fragment = new CardNumberFragment();
                break;
            case PAGE_EXPIRY:
                fragment = new CardExpiryFragment();
                break;
            case PAGE_CVV:
                fragment = new CardCVVFragment();
                args.putInt(CardCVVFragment.ARG_MAX_CVV, mMaxCVV);
                break;
            case PAGE_HOLDER_NAME:
                fragment = new CardNameFragment();
                break;
            default:
                fragment = new CardAliasFragment();
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After the activity is recreated the pages come back from the FragmentManager rather than
     * from getItem, so they are wired to the listener here.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CreditCardFragment fragment = (CreditCardFragment) super.instantiateItem(container, position);
        fragment.setOnCardEntryCompleteListener(position, mEntryListener);
        if (position == PAGE_CVV) {
            ((CardCVVFragment) fragment).setMaxCVV(mMaxCVV);
        }
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return ENTRY_KEYS.length;
    }
}
