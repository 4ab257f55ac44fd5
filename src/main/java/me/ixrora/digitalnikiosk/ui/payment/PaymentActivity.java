/*
 * Runs the payment screen for one TransactionIntent. It fills a summary header, lets the user
 * choose a saved credit card or a matching promo code in a pager, confirms, and posts the payment.
 * Control goes onCreate → showTransactionsDetails → either getPromoCodes or initViews directly,
 * and getPromoCodes also calls initViews once codes arrive. Submit opens a confirmation dialog,
 * and that dialog calls makeTransaction. A 399 reply with a GW object sends the user to
 * PaymentWebActivity; its result comes back through onActivityResult and is posted again as the
 * extra. paymentType and the pager's current item are shared state that decide both the pager
 * contents and which card or code is charged and stored.
 */
package me.ixrora.digitalnikiosk.ui.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.CreditCard;
import me.ixrora.digitalnikiosk.data.GW;
import me.ixrora.digitalnikiosk.data.PaymentType;
import me.ixrora.digitalnikiosk.data.PromoCode;
import me.ixrora.digitalnikiosk.data.SecureResponse;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentPaymentBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardPagerFragment;
import me.ixrora.digitalnikiosk.ui.main.promo.PromoCodePagerFragment;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.FactoryProducer;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.ModuleIdentifier;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.PaymentDetailsHeader;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionResponseData;
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes._base.TransactionType;
import me.ixrora.digitalnikiosk.utils.Analytics;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

import org.json.JSONArray;
import org.json.JSONException;

public class PaymentActivity extends BaseActivity {

    /**
     * Counts retries after error 130 across the recursive makeTransaction calls. It goes back to 0
     * only once the retry limit is reached.
     */
    private int tryAgainCounter = 0;
    private TransactionType transactionType;
    /**
     * Read by the pager adapter, the request builder, analytics and the stored transaction alias.
     * Any change must go through setupPager so that the pager matches it.
     */
    private PaymentType paymentType = PaymentType.CREDIT_CARD;
    private ArrayList<PromoCode> availablePromoCodes = new ArrayList<>();
    private TransactionIntent transactionIntent;
    private ContentPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.title_activity_payment));
        // Without a transaction extra there is nothing to pay, so the screen closes at once.
        if (getIntent().getParcelableExtra("INTENT_TRANSACTION") != null) {
            transactionIntent = getIntent().getParcelableExtra("INTENT_TRANSACTION");
            showTransactionsDetails();
        } else {
            finish();
        }
    }

    private void showTransactionsDetails() {
        sendTransactionScreenStarted();
        // The factory is chosen by service, and the transaction type by service and service tag.
        // That type supplies the header, the promo-code rule, the parsing of completed responses
        // and the rule for tickets.
        transactionType = FactoryProducer.getFactory(transactionIntent.getService()).getTransactionType(this, new ModuleIdentifier(transactionIntent.getService(), transactionIntent.getServiceTag()));
        PaymentDetailsHeader paymentDetailsHeader = transactionType.getPaymentDetailsHeader(transactionIntent);
        binding.service.setText(paymentDetailsHeader.getService());
        binding.detailsLbl.setText(paymentDetailsHeader.getDetailsLbl());
        binding.details.setText(paymentDetailsHeader.getDetails());
        binding.total.setText(paymentDetailsHeader.getAmount());

        // The promo path builds the views only after the promo request answers, so until then the
        // submit button has no listener set here.
        if (transactionType.canBePayedWithPromoCodes()) {
            getPromoCodes();
        } else {
            initViews();
        }
    }

    /**
     * Swaps in a new transaction and redraws the screen. The click on submit then opens the
     * confirmation dialog for it, so the user still has to confirm.
     */
    public void addNewTransactions(TransactionIntent newTransaction) {
        transactionIntent = newTransaction;
        showTransactionsDetails();
        binding.paymentSubmit.performClick();
    }

    private void initViews() {
        binding.paymentSubmit.setOnClickListener(view -> {
            showConfirmPaymentDialog();
        });


        binding.visa.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Web.VISA))));
        binding.master.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Web.MASTER_CARD))));
        binding.amex.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Web.AMERICAN_EXPRESS))));
        binding.ckb.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Web.CKB))));

        // Buttons are cleared first because initViews runs again for each new transaction, and the
        // fixed indexes 0 and 1 used below assume the credit card button is first.
        binding.paymentTypes.removeAllButtons();

        binding.paymentTypes.addButtons(getString(R.string.payment_type_credit_card));
        binding.paymentTypes.getRadioButtonAt(0).setTag(PaymentType.CREDIT_CARD.toString());

        if (availablePromoCodes.size() > 0) {
            binding.paymentTypesLbl.setVisibility(View.VISIBLE);
            binding.paymentTypes.setVisibility(View.VISIBLE);
            binding.paymentTypes.addButtons(getString(R.string.payment_type_promo_code));
            binding.paymentTypes.getRadioButtonAt(1).setTag(PaymentType.PROMO_CODE.toString());
            // This loop styles exactly indexes 0 and 1, which exist only on this branch, where
            // both buttons have been added.
            for (int i = 0; i <= 1; i++) {
                binding.paymentTypes.getRadioButtonAt(i).setTextColor(AppCompatResources.getColorStateList(this, R.color.selector_radio_text));
                binding.paymentTypes.getRadioButtonAt(i).setButtonTintList(AppCompatResources.getColorStateList(this, R.color.selector_radio_text));
                binding.paymentTypes.getRadioButtonAt(i).setTextSize(20);
            }

            // The credit card button is clicked after a 300 ms delay, which fires the change
            // listener set below and so selects credit card and rebuilds the pager.
            new Handler().postDelayed(() -> binding.paymentTypes.getRadioButtonAt(0).performClick(), 300);
        }

        // The tags set above are compared as strings, so each button must keep the toString of its
        // PaymentType as its tag.
        binding.paymentTypes.setOnCheckedChangeListener((multiLineRadioGroup, radioButton) -> {
            if (radioButton.getTag().toString().equals(PaymentType.CREDIT_CARD.toString())) {
                paymentType = PaymentType.CREDIT_CARD;
                setupPager();
            } else if (radioButton.getTag().toString().equals(PaymentType.PROMO_CODE.toString())) {
                paymentType = PaymentType.PROMO_CODE;
                setupPager();
            }
        });

        setupPager();
    }

    private void setupPager() {
        // A new adapter is made each time because the count and the pages depend on paymentType at
        // that moment.
        ScreenSlidePagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        binding.cardPicker.setAdapter(pagerAdapter);
        binding.indicator.attachViewPager(binding.cardPicker);
        binding.indicator.clearAnimation();

        switch (paymentType) {
            case PROMO_CODE:
                // The page indicator is hidden only when there is exactly one page to choose from.
                binding.indicator.setVisibility(availablePromoCodes.size() == 1 ? View.GONE : View.VISIBLE);
                break;
            case CREDIT_CARD:
            default:
                binding.indicator.setVisibility(AndroidApp.getInstance().getCreditCards().size() == 1 ? View.GONE : View.VISIBLE);
                // The saved favorite index is used only if it is still in range. For example, a
                // saved 2 with two cards fails 2 < 2, so no position is set here.
                if (Preferences.getFavoriteCreditCardPosition() < binding.cardPicker.getAdapter().getCount()) {
                    binding.cardPicker.setCurrentItem(Preferences.getFavoriteCreditCardPosition());
                }
                break;
        }
    }

    private void showConfirmPaymentDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);

        customAlertDialog.setMessage(getString(R.string.proceed_with_payment));

        customAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.proceed), (dialog1, which) -> {
            customAlertDialog.dismiss();
            // The first attempt sends an empty extra. After the web step, onActivityResult calls
            // again with the encoded secure response.
            makeTransaction(transactionIntent.getId(), "");
        });

        customAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialog1, which) -> customAlertDialog.dismiss());

        customAlertDialog.show();
    }

    private void sendTransactionScreenStarted() {
        Analytics.sendTransactionScreen(new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH).format(new Date()), transactionIntent.getAmount(), transactionIntent.getSubNum(), transactionIntent.getService(), transactionIntent.getServiceTag(), paymentType.toString());
    }

    private void makeTransaction(String id, String extra) {
        // For rentacar and transfer the id is sent Base64URL-encoded, and for other services it is
        // sent as it is. The raw id is still what goes to onPaymentTransactionCompleted.
        String returnId = transactionIntent.getService().equals("rentacar") || transactionIntent.getService().equals("transfer") ? EncodeHelper.toBase64URL(id) : id;
        String[] params;

        // For edelivery the extra is always replaced by the description, including the secure
        // response passed from onActivityResult.
        extra = transactionIntent.getService().equals("edelivery") ? transactionIntent.getDesc() : extra;

        switch (paymentType) {
            case PROMO_CODE:
                // The card or promo code charged is the one on the pager's current page, read when
                // this call runs.
                PromoCode promoCode = availablePromoCodes.get(binding.cardPicker.getCurrentItem());
                params = PostParams.payWithPromoCode(transactionIntent.getService(), transactionIntent.getServiceTag(), transactionIntent.formatSubNumForSending(), transactionIntent.getAmount(), returnId, extra, promoCode);
                break;
            case CREDIT_CARD:
            default:
                CreditCard creditCard = AndroidApp.getInstance().getCreditCards().get(binding.cardPicker.getCurrentItem());
                params = PostParams.payWithCreditCard(transactionIntent.getService(), transactionIntent.getServiceTag(), transactionIntent.formatSubNumForSending(), transactionIntent.getAmount(), returnId, extra, creditCard);
                break;
        }

        // extra was reassigned above and so cannot be captured by the lambda; this final copy is
        // what a retry sends again.
        String retryExtra = extra;
        RestApi.POST(this, params, response -> {
            // Response 399 with a GW object hands the GW data to PaymentWebActivity. Its result
            // comes back to onActivityResult under request code SECURE_PAYMENT.
            if (response.has("GW") && response.getString("Response").equals("399")) {
                GW gw = new Gson().fromJson(String.valueOf(response.getJSONObject("GW")), GW.class);
                Intent intent = new Intent(PaymentActivity.this, PaymentWebActivity.class);
                intent.putExtra("GW", gw);
                startActivityForResult(intent, Constants.SECURE_PAYMENT);
            } else {
                // When Error is "000" the request went through and the transaction is stored
                // whatever its Response. Response "000" is logged as success and any other
                // Response as a failure.
                if (response.getString("Error").equals("000")) {
                    // This saves the pager index even for a promo code payment, so it can later be
                    // applied to the credit card pager.
                    Preferences.setFavoriteCreditCardPosition(binding.cardPicker.getCurrentItem());
                    try {
                        addTransactionToDB(transactionType.onPaymentTransactionCompleted(response, id));
                    } catch (JSONException e) {
                        Log.d(activityName, e.getMessage());
                        showSnackBar(R.string.error);
                    }
                    if (response.getString("Response").equals("000"))
                        sendTransactionSuccessEvent(response.getString("TranID"));
                    else
                        sendTransactionFailedEvent(!response.isNull("TranID") ? response.getString("TranID") : "000", response.getString("Response"));

                } else if (response.getString("Error").equals("130")) {
                    // Error 130 is retried while the counter is below 3. For example, the first
                    // call plus three retries makes four posts; a fourth 130 resets the counter
                    // and shows an error. Other Error codes reach neither branch.
                    if (tryAgainCounter < 3) {
                        tryAgainCounter++;
                        makeTransaction(id, retryExtra);
                    } else {
                        tryAgainCounter = 0;
                        showSnackBar(R.string.cannot_perform_operation);
                        // When the response has no TranID, "000" is logged in its place.
                        sendTransactionFailedEvent(!response.isNull("TranID") ? response.getString("TranID") : "000", response.getString("Response"));
                    }
                }
            }
        });
    }

    private void sendTransactionSuccessEvent(String trId) {
        Analytics.sendTransactionDone(trId, new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH).format(new Date()), transactionIntent.getAmount(), transactionIntent.getSubNum(), transactionIntent.getService(), transactionIntent.getServiceTag(), paymentType.toString());
    }

    private void sendTransactionFailedEvent(String trId, String response) {
        Analytics.sendTransactionFailed(trId, new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH).format(new Date()), transactionIntent.getAmount(), response, transactionIntent.getSubNum(), transactionIntent.getService(), transactionIntent.getServiceTag(), paymentType.toString());
    }

    /**
     * The alias stored with the transaction is "promo code: id" for a promo code payment, or the
     * card's alias for a card payment, both taken from the current pager page.
     */
    private void addTransactionToDB(TransactionResponseData transactionResponseData) {
        String alias;

        switch (paymentType) {
            case PROMO_CODE:
                alias = getString(R.string.payment_type_promo_code) + ": " + availablePromoCodes.get(binding.cardPicker.getCurrentItem()).getPromoCodeID();
                break;
            case CREDIT_CARD:
            default:
                alias = AndroidApp.getInstance().getCreditCards().get(binding.cardPicker.getCurrentItem()).getAlias();
                break;
        }

        // The timestamp uses the same dd.MM.yyyy. HH:mm:ss pattern as the analytics events, for
        // example "05.03.2024. 14:07:09". The last two fields are the literal strings "extra2" and
        // "extra3".
        Transaction transaction = new Transaction(transactionResponseData.getID(), new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss", Locale.ENGLISH).format(new Date()), transactionIntent.getAmount(), transactionIntent.getSubNum(), transactionResponseData.getStatusCode(), transactionIntent.getService(), alias, transactionIntent.getServiceTag(), transactionIntent.getDesc(), transactionResponseData.getTicketID(), transactionResponseData.getMeta(), transactionIntent.getExtra1(), "extra2", "extra3");

        // A ticket is added only for status 000 and only when the transaction type creates
        // tickets. It goes first: the first ticket builds the list from the stored transactions.
        if (transactionResponseData.getStatusCode().equals("000")
                && transactionType.shouldCreateTicket()) {
            Preferences.addTicket(transaction);
        }

        // insert transaction in db
        AndroidApp.getInstance().getDb().addTransaction(transaction);
    }

    /**
     * A code is kept when its service equals this transaction's service or is "%", and its amount
     * is at least the transaction amount. For example, a code worth 500 covers "300" but not
     * "600". The amount must parse as an integer.
     */
    private void getPromoCodes() {
        RestApi.POST(this, PostParams.getPromoCodes(), object -> {
            // Codes from an earlier transaction are dropped, and the pager starts again on credit card.
            availablePromoCodes.clear();
            paymentType = PaymentType.CREDIT_CARD;
            if (!object.isNull("JSON")) {
                JSONArray jsonArr = object.getJSONArray("JSON");
                PromoCode[] promoCodes = new Gson().fromJson(jsonArr.toString(), PromoCode[].class);
                for (PromoCode promo : promoCodes) {
                    if (promo.getService().equals(transactionIntent.getService()) || promo.getService().equals("%"))
                        if (promo.getAmount() >= Integer.parseInt(transactionIntent.getAmount()))
                            availablePromoCodes.add(promo);
                }
            }

            initViews();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the secure step goes on; a cancel or back press leaves the
        // user on this screen with nothing sent.
        if (resultCode == RESULT_OK && requestCode == Constants.SECURE_PAYMENT) {
            SecureResponse secureResponse = data.getParcelableExtra("SECURE_RESPONSE");
            // The SecureResponse's toString is Base64-encoded and becomes the extra of a second
            // payment request for the same id.
            makeTransaction(transactionIntent.getId(), EncodeHelper.toBase64(secureResponse.toString()));
        }
    }

    /**
     * Each call reads paymentType, so one instance serves only the type it was made for, and
     * setupPager replaces it whenever the type changes.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (paymentType) {
                case PROMO_CODE:
                    return PromoCodePagerFragment.newInstance(availablePromoCodes.get(position));
                case CREDIT_CARD:
                default:
                    return CreditCardPagerFragment.newInstance(AndroidApp.getInstance().getCreditCards().get(position));
            }
        }

        @Override
        public int getCount() {
            switch (paymentType) {
                case PROMO_CODE:
                    return availablePromoCodes.size();
                case CREDIT_CARD:
                default:
                    return AndroidApp.getInstance().getCreditCards().size();
            }
        }
    }
}
