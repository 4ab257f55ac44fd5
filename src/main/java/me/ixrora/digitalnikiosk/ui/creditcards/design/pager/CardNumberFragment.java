package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import me.ixrora.digitalnikiosk.databinding.LytCardNumberBinding;

/**
 * Page 0: the card number, digits only. Sixteen digits complete it; shorter numbers (e.g. 15-digit
 * American Express) are completed with the keyboard's next action.
 */
public class CardNumberFragment extends CreditCardFragment {
    private static final int NUMBER_LENGTH = 16;

    private LytCardNumberBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LytCardNumberBinding.inflate(inflater, container, false);
        setupField(binding.cardNumberField);
        return binding.getRoot();
    }

    @Override
    EditText getField() {
        return binding == null ? null : binding.cardNumberField;
    }

    @Override
    void onEntryChanged(Editable entry) {
        onEntryEdit(entry.toString());
        if (entry.length() == NUMBER_LENGTH) {
            onEntryComplete();
        }
    }
}
