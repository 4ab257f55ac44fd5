/*
 * Lists the saved cards as CreditCardView children of a container and opens CreditCardEditActivity
 * to add or edit them. Request code 0 means a new card, and an edit uses the card's container
 * index plus one, so onActivityResult can find the view to refresh. RESULT_OK updates or appends
 * one view, while RESULT_CANCELED rebuilds the whole list from the app's cards.
 */
package me.ixrora.digitalnikiosk.ui.creditcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CreditCardView;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;

public class CreditCardsFragment extends BaseFragment {

    /**
     * Reserved for adds; edit codes start at 1 so they never clash with it.
     */
    private static final int CREATE_NEW_CARD = 0;

    private TextView noCards;
    private LinearLayout cardContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_cards, container, false);
        cardContainer = (LinearLayout) view.findViewById(R.id.card_container);
        noCards = (TextView) view.findViewById(R.id.no_cards);
        FloatingActionButton btn = view.findViewById(R.id.fabAdd);
        // Unregistered users get a registration prompt instead of the editor. The editor is
        // launched with no extras, which it treats as a new card.
        btn.setOnClickListener(v -> {
            if (!Preferences.isUserRegistered()) {
                UserHelper.showRegistrationNeededDialog(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), CreditCardEditActivity.class);
                startActivityForResult(intent, CREATE_NEW_CARD);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AndroidApp.getInstance().getCreditCards().size() > 0) {
            showAllCreditCards();
            noCards.setVisibility(View.GONE);
        } else {
            noCards.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the editor with the values held by the tapped view. No is_new_card flag is sent, so
     * the editor treats the card as existing and shows delete. The request code is the position
     * plus one, so the third card, at index 2, uses code 3.
     */
    private void addCardListener(final int position, CreditCardView creditCardView) {
        creditCardView.setOnClickListener(v -> {
            CreditCardView card = (CreditCardView) v;

            String cardNumber = card.getCardNumber();
            String expiry = card.getExpiry();
            String cardHolder = card.getCardHolderName();
            String cardAlias = card.getAlias();
            int cardId = card.getCardId();

            Intent intent = new Intent(getActivity(), CreditCardEditActivity.class);
            intent.putExtra("card_holder_name", cardHolder);
            intent.putExtra("card_number", cardNumber);
            intent.putExtra("card_expiry", expiry);
            intent.putExtra("card_alias", cardAlias);
            intent.putExtra("card_id", cardId);
            intent.putExtra("card_cvv", card.getCVV());
            intent.putExtra("expiry_date",false);
            startActivityForResult(intent, position + 1);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int cardId = data.getIntExtra("card_id", 0);
            String cardHolder = data.getStringExtra("card_holder_name");
            String alias = data.getStringExtra("card_alias");
            String number = data.getStringExtra("card_number");
            String expiry = data.getStringExtra("card_expiry");
            String cvv = data.getStringExtra("card_cvv");

            if (requestCode == CREATE_NEW_CARD) {
                CreditCard creditCard = new CreditCard(cardId, alias, cardHolder, number, expiry, cvv);
                addNewCreditCardView(creditCard);
            } else {
                // Maps the request code back to a container index, so code 3 refreshes child 2.
                CreditCardView creditCardView = (CreditCardView) cardContainer.getChildAt(requestCode - 1);
                creditCardView.setCardExpiry(expiry);
                creditCardView.setCardNumber(number);
                creditCardView.setAlias(alias);
                creditCardView.setCardHolderName(cardHolder);
                creditCardView.setCVV(cvv);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cardContainer.removeAllViews();
            showAllCreditCards();
        }
    }

    /**
     * Creates a view for one card, appends it, and registers a click listener keyed to its new
     * index, which is the last child.
     */
    private void addNewCreditCardView(CreditCard creditCard) {
        CreditCardView creditCardView = new CreditCardView(getActivity());
        creditCardView.setCardId(creditCard.getId());
        creditCardView.setCardHolderName(creditCard.getOwner());
        creditCardView.setAlias(creditCard.getAlias());
        creditCardView.setCardExpiry(creditCard.getExpireDate());
        creditCardView.setCardNumber(creditCard.getNumber());
        creditCardView.setCVV(creditCard.getCvv());
        cardContainer.addView(creditCardView);
        addCardListener(cardContainer.getChildCount() - 1, creditCardView);
    }

    /**
     * Clears the container first, so repeated calls do not duplicate views.
     */
    private void showAllCreditCards() {
        cardContainer.removeAllViews();
        for (CreditCard creditCard : AndroidApp.getInstance().getCreditCards()) {
            addNewCreditCardView(creditCard);
        }
    }
}
