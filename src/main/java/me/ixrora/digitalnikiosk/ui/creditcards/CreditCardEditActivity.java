/*
 * Edits or creates a stored credit card through a five-page ViewPager, with one page each for
 * number, expiry, CVV, holder name and alias. A CreditCardView preview is kept in step as the user
 * types. onCreate runs setup, finds the delete button and the preview, then reads the card in
 * checkParams (which needs both views) and builds the pager in loadPager. Save checks the fields
 * in page order and writes the card to the app database; delete removes it after a confirmation
 * dialog.
 */
package me.ixrora.digitalnikiosk.ui.creditcards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.databinding.ActivityCardEditBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CardSelector;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CreditCardView;
import me.ixrora.digitalnikiosk.ui.creditcards.design.pager.CardFragmentAdapter;
import me.ixrora.digitalnikiosk.utils.Luhn;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class CreditCardEditActivity extends BaseActivity {
    private String mCardNumber;
    private int mCardId;
    /**
     * The card number as first loaded. It stays fixed while mCardNumber is edited, is the key used
     * for deletion, and is saved across recreation.
     */
    private String mOriginalCardNumber;
    private String mCardHolderName;
    private String mCardAlias;
    private String mExpiry;
    private String mCVV;
    private View save;
    private View delete;

    private CreditCardView mCreditCardView;
    private RadioButton radio0;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;

    /**
     * The previous page index, used to turn the preview back to its front only when leaving the
     * CVV page.
     */
    private int mLastPageSelected = 0;
    private RadioGroup mPageGroup;
    /**
     * The page count, read from the adapter once it is set; showNext stops at this bound.
     */
    private int max;

    private ViewPager pager;
    private CardFragmentAdapter mCardAdapter;
    /**
     * True when no bundle is given or the bundle says is_new_card. It decides between adding and
     * updating on save, and it hides the delete button.
     */
    private boolean isNewCreditCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityCardEditBinding.inflate(getLayoutInflater()).getRoot());
        setToolbarTitle(getString(R.string.card_details));
        setup();

        // Stops at the first failing field and moves the pager to that field's page. The rules
        // are: number of at least 13 digits that passes Luhn, expiry of exactly five characters,
        // CVV of at least three, holder of at least five and alias of at least three. onDoneTapped
        // runs only when all of them pass.
        save.setOnClickListener((View view) -> {
            if (mCardNumber.length() < 13 || !Luhn.check(mCardNumber)) {
                pager.setCurrentItem(0);
                showSnackBar(R.string.credit_card_number_error);
            } else if (mExpiry.length() != 5) {
                pager.setCurrentItem(1);
                showSnackBar(R.string.credit_card_expiry_error);
            } else if (mCVV.length() < 3) {
                pager.setCurrentItem(2);
                showSnackBar(R.string.credit_card_cvv_error);
            } else if (mCardHolderName.length() < 5) {
                pager.setCurrentItem(3);
                showSnackBar(R.string.credit_card_holder_error);
            } else if (mCardAlias.length() < 3) {
                pager.setCurrentItem(4);
                showSnackBar(R.string.credit_card_alias_error);
            } else {
                onDoneTapped();
            }
        });

        delete = findViewById(R.id.credit_card_delete);
        delete.setOnClickListener((View view) -> deleteDialog());
        setKeyboardVisibility(true);
        mCreditCardView = (CreditCardView) findViewById(R.id.credit_card_view);

        // A fresh launch reads the intent extras, and a recreated activity reads its saved state,
        // which uses the same keys. A launch with no extras gives a null bundle, so the card is
        // treated as new.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        checkParams(bundle);
        loadPager(bundle);
        mCreditCardView.setCVV(mCVV);
        mCreditCardView.setAlias(mCardAlias);
        mCreditCardView.setCardHolderName(mCardHolderName);
        mCreditCardView.setCardExpiry(mExpiry);
        mCreditCardView.setCardNumber(mCardNumber);
    }

    /**
     * Loads the card fields from the bundle and pushes them to the preview. With no bundle it only
     * marks the card as new and hides delete. A missing original_card_number falls back to the
     * loaded number.
     */
    private void checkParams(Bundle bundle) {
        if (bundle == null) {
            delete.setVisibility(View.GONE);
            isNewCreditCard = true;
            return;
        }

        isNewCreditCard = bundle.getBoolean("is_new_card");
        if (isNewCreditCard) delete.setVisibility(View.GONE);

        mCardHolderName = bundle.getString("card_holder_name");
        mCardAlias = bundle.getString("card_alias");
        mCardId = bundle.getInt("card_id");
        mCVV = bundle.getString("card_cvv");
        mExpiry = bundle.getString("card_expiry");
        mCardNumber = bundle.getString("card_number");
        mOriginalCardNumber = bundle.getString("original_card_number", mCardNumber);

        // The CVV is cut to the length allowed by the card type found from the number, so a stored
        // "1234" with a three-digit limit becomes "123".
        int maxDigits = CardSelector.selectCard(mCardNumber).getCvvLength();
        if (mCVV != null && mCVV.length() > maxDigits) {
            mCVV = mCVV.substring(0, maxDigits);
        }
        mCreditCardView.setCVV(mCVV);
        mCreditCardView.setAlias(mCardAlias);
        mCreditCardView.setCardHolderName(mCardHolderName);
        mCreditCardView.setCardExpiry(mExpiry);
        mCreditCardView.setCardNumber(mCardNumber);

        // The adapter is still null on the first call from onCreate, because loadPager runs after
        // it. On the call from onRestoreInstanceState the adapter exists and receives the new CVV
        // limit.
        if (mCardAdapter != null) {
            mCardAdapter.setMaxCVV(maxDigits);
            mCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires page changes to field focus, the preview side and the radio indicator. It then builds
     * the adapter from the bundle and records the page count.
     */
    public void loadPager(Bundle savedInstanceState) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                mCardAdapter.focus(pos);

                // Page 2 is the CVV page, so the preview shows its back there and turns to the
                // front only when moving off it.
                if (pos == 2) {
                    mCreditCardView.showBack();
                } else if (mLastPageSelected == 2 && pos != 2) {
                    mCreditCardView.showFront();
                }

                mLastPageSelected = pos;
                // Keeps the radio indicator on the same index as the page, which relies on the
                // group's children being in page order.
                mPageGroup.check(mPageGroup.getChildAt(pos).getId());
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) { }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        // With five pages, a limit of four keeps every other page alive, so each field fragment
        // keeps its state while off screen.
        pager.setOffscreenPageLimit(4);

        mCardAdapter = new CardFragmentAdapter(getSupportFragmentManager(), savedInstanceState);
        mCardAdapter.setOnCardEntryCompleteListener(new CardFragmentAdapter.ICardEntryCompleteListener() {
            @Override
            public void onCardEntryComplete(int page) {
                showNext();
            }
            @Override
            public void onCardEntryEdit(int page, String entry) {
                // Copies each edit into the matching field and the preview by page index. Spaces
                // are stripped from the number, so "4111 1111" is stored as "41111111".
                switch (page) {
                    case 0:
                        mCardNumber = entry.replace(" ", "");
                        mCreditCardView.setCardNumber(mCardNumber);
                        break;
                    case 1:
                        mExpiry = entry;
                        mCreditCardView.setCardExpiry(entry);
                        break;
                    case 2:
                        mCVV = entry;
                        mCreditCardView.setCVV(entry);
                        break;
                    case 3:
                        mCardHolderName = entry;
                        mCreditCardView.setCardHolderName(entry);
                        break;
                    case 4:
                        mCardAlias = entry;
                        mCreditCardView.setAlias(entry);
                        break;
                }
            }
        });
        pager.setAdapter(mCardAdapter);

        max = pager.getAdapter().getCount();
    }

    /**
     * Defaults any null field to an empty string before checkParams runs. It also finds the pager,
     * the page indicator, the radio buttons and the save view.
     */
    private void setup() {
        if (mCardAlias == null) mCardAlias = "";
        if (mCardNumber == null) mCardNumber = "";
        if (mCVV == null) mCVV = "";
        if (mCardHolderName == null) mCardHolderName = "";
        if (mExpiry == null) mExpiry = "";

        pager = (ViewPager) findViewById(R.id.card_field_container_pager);

        mPageGroup = (RadioGroup) findViewById(R.id.page_group);

        radio0 = (RadioButton) findViewById(R.id.page1);
        radio1 = (RadioButton) findViewById(R.id.page2);
        radio2 = (RadioButton) findViewById(R.id.page3);
        radio3 = (RadioButton) findViewById(R.id.page4);
        radio4 = (RadioButton) findViewById(R.id.page5);

        // Each radio button jumps straight to its own page index.
        radio0.setOnClickListener(new RadioHandler(0));
        radio1.setOnClickListener(new RadioHandler(1));
        radio2.setOnClickListener(new RadioHandler(2));
        radio3.setOnClickListener(new RadioHandler(3));
        radio4.setOnClickListener(new RadioHandler(4));

        save = findViewById(R.id.credit_card_save);
    }

    /**
     * Stores every field, including the id, the new-card flag and the original number, under the
     * keys that checkParams reads.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        bundle.putString("card_cvv", mCVV);
        bundle.putString("card_holder_name", mCardHolderName);
        bundle.putString("card_expiry", mExpiry);
        bundle.putString("card_alias", mCardAlias);
        bundle.putString("card_number", mCardNumber);
        bundle.putInt("card_id", mCardId);
        bundle.putBoolean("is_new_card", isNewCreditCard);
        bundle.putString("original_card_number", mOriginalCardNumber);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs checkParams again now that the adapter exists, which also applies the CVV limit to
        // the pages.
        checkParams(savedInstanceState);
    }

    /**
     * Advances one page. When nextPage equals max, the last page is showing, so the soft keyboard
     * is hidden instead.
     */
    public void showNext() {
        int nextPage = pager.getCurrentItem() + 1;
        if (nextPage < max) {
            pager.setCurrentItem(nextPage);
        } else {
            setKeyboardVisibility(false);
        }
    }

    /**
     * Puts the fields into the result intent and saves them: a new card is added without an id,
     * and an existing card is updated by mCardId. The activity finishes with RESULT_OK only when
     * the database call returns true; a failed add shows an error message.
     */
    private void onDoneTapped() {
        Intent intent = new Intent();

        intent.putExtra("card_cvv", mCVV);
        intent.putExtra("card_id", mCardId);
        intent.putExtra("card_holder_name", mCardHolderName);
        intent.putExtra("card_expiry", mExpiry);
        intent.putExtra("card_alias", mCardAlias);
        intent.putExtra("card_number", mCardNumber);

        if (isNewCreditCard) {
            CreditCard creditCard = new CreditCard(mCardAlias, mCardHolderName, mCardNumber, mExpiry, mCVV);
            if (AndroidApp.getInstance().getDb().addCreditCard(creditCard)) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showSnackBar(R.string.error);
            }
        } else {
            CreditCard creditCard = new CreditCard(mCardId, mCardAlias, mCardHolderName, mCardNumber, mExpiry, mCVV);
            if (AndroidApp.getInstance().getDb().updateCreditCard(creditCard)) {
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When a hardware keyboard is attached, the panel's centering rule is cleared, because
        // addRule with 0 removes that rule.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            LinearLayout panel = (LinearLayout) findViewById(R.id.parent);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            panel.setLayoutParams(params);
        }
    }

    /**
     * Showing sets the window's soft input mode to always visible. Hiding asks the input method
     * manager to close the keyboard using the number field's window token.
     */
    private void setKeyboardVisibility(boolean isVisible) {
        EditText numberField = (EditText)findViewById(R.id.card_number_field);
        if (!isVisible) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(numberField.getWindowToken(), 0);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private class RadioHandler implements View.OnClickListener {
        int position;

        RadioHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View arg0) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * Only the positive button deletes the card, by its original number, and finishes with
     * RESULT_CANCELED, which the card list treats as a cue to rebuild. The negative button's click
     * does nothing further in the listener.
     */
    private void deleteDialog() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                AndroidApp.getInstance().getDb().deleteCreditCard(mOriginalCardNumber);
                setResult(RESULT_CANCELED);
                finish();
            }
        };

        CustomAlertDialog alert = new CustomAlertDialog(CreditCardEditActivity.this);
        alert.setMessage(getString(R.string.delete_credit_card));
        alert.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.yes), dialogClickListener);
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.cancel), dialogClickListener);
        alert.show();
    }
}
