/*
 * Screen for buying mobile internet packages for a phone number. The number field suggests numbers
 * already used for "inttopup", and there is a contact picker. The operator spinner is fixed on its
 * one real entry. Choosing a package sets a unit price and resets the quantity to 1. The plus and
 * minus buttons change the quantity, and the total is shown again after each change. Proceed
 * checks the inputs and then opens payment with the displayed total in cents and a package code
 * chosen from the checked button.
 */
package me.ixrora.digitalnikiosk.ui.internet;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Operator;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.databinding.ContentInternetBinding;
import me.ixrora.digitalnikiosk.ui._base.ContactsActivity;
import me.ixrora.digitalnikiosk.utils.CustomArrayAdapter;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;

public class InternetActivity extends ContactsActivity {

    private ContentInternetBinding binding;
    /**
     * The quantity stays between 1 and 5. Only decreaseQuantity and increaseQuantity change it,
     * and selectPackage sets it back to 1.
     */
    private int quantity = 1;
    /**
     * This is the whole-euro price of the chosen package. It stays 0 until a package is picked,
     * and doChecks reads 0 as "nothing selected".
     */
    private int internetPackagePrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.module_internet));
        setupSponsor("inttopup");
        setupPhoneField();
        setupOperators();

        binding.contacts.setOnClickListener(view -> pickContact(binding.internetPhoneNumber));

        binding.internet5.setOnClickListener(v -> selectPackage(5));
        binding.internet10.setOnClickListener(v -> selectPackage(10));
        binding.internet25.setOnClickListener(v -> selectPackage(25));

        binding.minus.setOnClickListener(v -> decreaseQuantity());
        binding.plus.setOnClickListener(v -> increaseQuantity());

        binding.proceed.setOnClickListener(v -> doChecks());
    }

    private void setupPhoneField() {
        binding.internetPhoneNumber.setAdapter(
                new CustomArrayAdapter(this, R.layout.item_spinner, Helper.getUsedNumbersFor("inttopup")));
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding.internetPhoneNumber.setThreshold(1);

        addFocusChangeListener(binding.internetPhoneNumber, getString(R.string.hint_phone));
    }

    private void setupOperators() {
        ArrayList<Operator> operators = new ArrayList<>();
        operators.add(new Operator(getString(R.string.transaction_operator), 0));
        operators.add(new Operator(getString(R.string.telenor), R.drawable.logo_telenor));

        binding.spinner.setOperatorAdapter(operators);
        // Position 0 is the placeholder prompt. Selecting 1 and turning off the dropdown locks the
        // choice, so the operator check in doChecks always passes.
        binding.spinner.setSelectedItemPosition(1);
        binding.spinner.setDropDownEnabled(false);
    }

    private void decreaseQuantity() {
        if (quantity > 1) {
            quantity--;
            calculatePrice();
        }
    }

    private void increaseQuantity() {
        if (quantity < 5) {
            quantity++;
            calculatePrice();
        }
    }

    private void selectPackage(int packagePrice) {
        this.internetPackagePrice = packagePrice;
        this.quantity = 1;
        calculatePrice();
    }

    private void calculatePrice() {
        binding.quantity.setText(String.valueOf(quantity));
        // The total is quantity times the unit price, so 3 of the 10 package gives 30 before
        // formatting.
        binding.total.setText(CurrencyHelper.convertToTwoDecimals(quantity * internetPackagePrice));
        binding.priceLayout.setVisibility(View.VISIBLE);
    }

    private void doChecks() {
        // The checks run in order and stop at the first failure: a number shorter than 9
        // characters, then the operator placeholder, then no package chosen.
        if (binding.internetPhoneNumber.getText().toString().length() < 9) {
            binding.internetPhoneNumber.setError(getString(R.string.phone_number_not_valid));
        } else if (binding.spinner.getSelectedItemPosition() == 0) {
            showSnackBar(R.string.operator_not_selected);
        } else if (internetPackagePrice == 0) {
            showSnackBar(R.string.internet_package_not_selected);
        } else {
            binding.internetPhoneNumber.setError(null);
            String value = binding.total.getText().toString();
            // The amount is taken from the displayed total text with its last character dropped,
            // and then converted to cents.
            value = value.substring(0, value.length() - 1);
            // This starts as the 25 package code, because only the 5 and 10 buttons are tested
            // below.
            String selectedPackage = "TLNRINT25";

            if (binding.internet5.isChecked()) {
                selectedPackage = "TLNRINT5";
            } else if (binding.internet10.isChecked()) {
                selectedPackage = "TLNRINT10";
            }

            GoTo.payment(this,
                    new TransactionIntent(CurrencyHelper.convertEurosToCents(value),
                            binding.internetPhoneNumber.getText().toString(),
                            selectedPackage,
                            "inttopup"));
        }
    }
}
