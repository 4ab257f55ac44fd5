/*
 * Collects a phone number, a mobile operator and an amount for a mobile top-up, then hands them to
 * the payment screen as a TransactionIntent tagged "topup". Typing or picking a number calls
 * setOperatorsSpinner, which guesses the operator from the number's prefix and may fill in a
 * preset amount. The preset buttons and the amount field stay in step through setTopUpValue and a
 * TextWatcher. goToPayment checks its inputs in a fixed order (number length, operator, amount,
 * then per-operator minimums) and stops at the first failure.
 */
package me.ixrora.digitalnikiosk.ui.topup;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Operator;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.databinding.ContentTopupBinding;
import me.ixrora.digitalnikiosk.ui._base.ContactsActivity;
import me.ixrora.digitalnikiosk.ui._base.OperatorsAdapter;
import me.ixrora.digitalnikiosk.utils.CustomArrayAdapter;
import me.ixrora.digitalnikiosk.utils.DecimalDigitsInputFilter;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;

public class TopUpActivity extends ContactsActivity {

    /**
     * Operator code sent with the transaction; it starts empty and goToPayment sets it from the
     * text of the selected spinner item.
     */
    private String operatorTag = "";
    private ContentTopupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentTopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.module_topup));
        setupSponsor("topup");

        setupPhoneField();
        setupOperators();

        binding.contacts.setOnClickListener(v -> pickContact(binding.phoneNumber));
        // The arrow image only opens the spinner's dropdown, as if the spinner itself had been
        // tapped.
        binding.topupSpinnerArrow.setOnClickListener(v -> binding.topupSpinner.performClick());
        binding.proceed.setOnClickListener(v -> goToPayment());
        // Each preset passes whole euros; setTopUpValue writes the text and checks the matching
        // radio button.
        binding.topup2.setOnClickListener(v -> setTopUpValue(2));
        binding.topup3.setOnClickListener(v -> setTopUpValue(3));
        binding.topup5.setOnClickListener(v -> setTopUpValue(5));
        binding.topup10.setOnClickListener(v -> setTopUpValue(10));

        // Done on the phone keyboard moves to the amount and selects its whole text, so new typing
        // replaces the current value instead of appending to it.
        binding.phoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.topupValue.requestFocus();
                binding.topupValue.setSelection(0, binding.topupValue.getText().length());
                handled = true;
            }
            return handled;
        });

        binding.topupValue.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the amount keyboard runs the same validation as tapping proceed.
                binding.proceed.performClick();
                return true;
            }
            return false;
        });

        // The length filter caps the amount text at 6 characters, for example 999.99.
        binding.topupValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(6)});

        binding.topupValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits made while the amount field has focus clear the preset radio.
                if (binding.topupValue.hasFocus()) {
                    binding.topupRadioGroup.clearCheck();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupOperators() {
        ArrayList<Operator> operatorsList = new ArrayList<>();

        // Index 0 is a placeholder with icon 0. goToPayment rejects position 0, and
        // setOperatorsSpinner relies on Telekom, Telenor and Mtel sitting at positions 1, 2 and 3.
        operatorsList.add(new Operator(getString(R.string.transaction_operator), 0));
        operatorsList.add(new Operator(getString(R.string.telekom), R.drawable.logo_telekom));
        operatorsList.add(new Operator(getString(R.string.telenor), R.drawable.logo_telenor));
        operatorsList.add(new Operator(getString(R.string.mtel), R.drawable.logo_mtel));

        String[] operatorNames = new String[operatorsList.size()];
        Integer[] operatorIcons = new Integer[operatorsList.size()];

        // The name and icon arrays are filled in parallel, so index i in both describes the same
        // operator.
        for (int i = 0; i < operatorsList.size(); i++) {
            operatorNames[i] = operatorsList.get(i).getName();
            operatorIcons[i] = operatorsList.get(i).getIcon();
        }

        binding.topupSpinner.setAdapter(new OperatorsAdapter(this, operatorNames, operatorIcons));
    }

    private void setupPhoneField() {
        // Suggestions come from numbers already used for top-ups; picking one runs the prefix
        // match at once.
        binding.phoneNumber.setAdapter(new CustomArrayAdapter(this, R.layout.item_spinner, Helper.getUsedNumbersFor("topup")));
        binding.phoneNumber.setThreshold(1); // This is for char that enable autocompleteTextBox
        binding.phoneNumber.setOnItemClickListener((parent, view, position, id) ->
                setOperatorsSpinner(binding.phoneNumber.getText().toString()));

        binding.phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change re-checks the operator, so deleting digits back past a known prefix
                // resets the spinner to the placeholder.
                setOperatorsSpinner(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stripping "+" calls setText, which fires this watcher again; the second pass
                // finds no "+" and stops. A pasted "+38267..." becomes "38267..." and matches the
                // 382 branch.
                if (s.toString().contains("+"))
                    binding.phoneNumber.setText(s.toString().replace("+", ""));
            }
        });

        addFocusChangeListener(binding.phoneNumber, getString(R.string.hint_phone));
    }

    private void goToPayment() {
        // Only the length is checked here, so any text of 9 or more characters passes.
        if (binding.phoneNumber.getText().toString().length() < 9) {
            binding.phoneNumber.setError(getString(R.string.phone_number_not_valid));
            return;
        }

        if (binding.topupSpinner.getSelectedItemPosition() == 0) {
            showSnackBar(R.string.operator_not_selected);
            return;
        }

        binding.phoneNumber.setError(null);

        // The checks below treat the result as a count of cents; an empty result means the amount
        // could not be converted.
        String amount = CurrencyHelper.convertEurosToCents(binding.topupValue.getText().toString().trim());

        if (amount.length() == 0) {
            binding.topupValue.setError(getString(R.string.value_not_valid));
            return;
        }

        // Example: if "2.50" yields 250, it clears the general 200-cent minimum but fails the
        // 300-cent rule for Telekom or Telenor, while Mtel accepts it.
        if (Integer.parseInt(amount) < 200) {
            binding.topupValue.setError(getString(R.string.topup_value_below_min));
            return;
        }

        if (Integer.parseInt(amount) < 300 && binding.topupSpinner.getSelectedItem().toString().equals(getString(R.string.telekom))) {
            binding.topupValue.setError(getString(R.string.topup_value_below_min_tcom));
            return;
        }
        if (Integer.parseInt(amount) < 300 && binding.topupSpinner.getSelectedItem().toString().equals(getString(R.string.telenor))) {
            binding.topupValue.setError(getString(R.string.topup_value_below_min_telenor));
            return;
        }

        // Position 0 was rejected above, so the tag is chosen by comparing the selected item's
        // text with the three operator names.
        if (binding.topupSpinner.getSelectedItem().toString().equals(getString(R.string.telekom)))
            operatorTag = "TCOM";
        else if (binding.topupSpinner.getSelectedItem().toString().equals(getString(R.string.mtel)))
            operatorTag = "MTEL";
        else if (binding.topupSpinner.getSelectedItem().toString().equals(getString(R.string.telenor)))
            operatorTag = "TELENOR";

        GoTo.payment(this, new TransactionIntent(amount, binding.phoneNumber.getText().toString(), operatorTag, "topup"));
    }

    private void setTopUpValue(double value) {
        // Locale.ENGLISH keeps a dot as the decimal separator, so 3 becomes "3.00". setChecked
        // comes after setText because setText fires the amount watcher, which may clear the radio
        // group.
        binding.topupValue.setText(String.format(Locale.ENGLISH, "%.2f", value));
        binding.topupValue.setError(null);
        // The cast matches because the presets pass only the whole values 2, 3, 5 and 10; any
        // other value sets the text but checks no button.
        switch ((int) value) {
            case 2:
                binding.topup2.setChecked(true);
                break;
            case 3:
                binding.topup3.setChecked(true);
                break;
            case 5:
                binding.topup5.setChecked(true);
                break;
            case 10:
                binding.topup10.setChecked(true);
                break;
        }
    }

    private void setOperatorsSpinner(String s) {
        // Matches the local prefix or the same prefix after 382. Spinner positions 1 to 3 follow
        // the order built in setupOperators. When no amount is entered yet, Telekom and Telenor
        // also preselect the 3 preset to meet their 300-cent minimum. Any other prefix resets to
        // the placeholder at 0.
        if (s.startsWith("067") || s.startsWith("38267")) {
            binding.topupSpinner.setSelection(1);
            if (binding.topupValue.getText().length() == 0)
                binding.topup3.performClick();
        } else if (s.startsWith("069") || s.startsWith("38269")) {
            binding.topupSpinner.setSelection(2);
            if (binding.topupValue.getText().length() == 0)
                binding.topup3.performClick();
        } else if (s.startsWith("068") || s.startsWith("38268"))
            binding.topupSpinner.setSelection(3);
        else
            binding.topupSpinner.setSelection(0);
    }
}
