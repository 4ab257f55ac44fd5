package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import me.ixrora.digitalnikiosk.databinding.LytCardExpiryBinding;

/**
 * Page 1: the expiry as MM/YY. The slash is put in after the second digit as the user types, and
 * the five characters of MM/YY complete the entry.
 */
public class CardExpiryFragment extends CreditCardFragment {
    private static final int EXPIRY_LENGTH = 5;

    private LytCardExpiryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LytCardExpiryBinding.inflate(inflater, container, false);
        setupField(binding.cardExpiry);
        return binding.getRoot();
    }

    @Override
    EditText getField() {
        return binding == null ? null : binding.cardExpiry;
    }

    @Override
    void onEntryChanged(Editable entry) {
        String digits = entry.toString().replace("/", "");
        String expiry = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!expiry.equals(entry.toString())) {
            // The replacement calls this method again with the formatted text, which is then the
            // one reported.
            entry.replace(0, entry.length(), expiry);
            return;
        }
        onEntryEdit(expiry);
        if (expiry.length() == EXPIRY_LENGTH) {
            onEntryComplete();
        }
    }
}
