/*
 * Wires the holder-name layout into the shared page behaviour: setupField fills in the saved entry
 * and starts listening, and every text change is reported exactly as typed, with no formatting or
 * length check.
 */
package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import me.ixrora.digitalnikiosk.databinding.LytCardHolderNameBinding;

/**
 * Page 3: the card holder's name, completed with the keyboard's next action.
 */
public class CardNameFragment extends CreditCardFragment {
    private LytCardHolderNameBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LytCardHolderNameBinding.inflate(inflater, container, false);
        setupField(binding.cardName);
        return binding.getRoot();
    }

    @Override
    EditText getField() {
        // Null before onCreateView, so an early focus call does nothing.
        return binding == null ? null : binding.cardName;
    }

    @Override
    void onEntryChanged(Editable entry) {
        onEntryEdit(entry.toString());
    }
}
