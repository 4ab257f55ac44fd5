package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import me.ixrora.digitalnikiosk.databinding.LytCardCvvBinding;

/**
 * Page 2: the CVV, at most as many digits as the card type has; reaching that length completes
 * it. The length is kept in the saved state, so a restored field keeps its text.
 */
public class CardCVVFragment extends CreditCardFragment {
    static final String ARG_MAX_CVV = "max_cvv";

    private LytCardCvvBinding binding;
    private int mMaxCVV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCVV = (savedInstanceState == null ? getArguments() : savedInstanceState).getInt(ARG_MAX_CVV);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LytCardCvvBinding.inflate(inflater, container, false);
        binding.cardCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCVV)});
        setupField(binding.cardCvv);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_MAX_CVV, mMaxCVV);
    }

    /**
     * Sets the length limit; a longer CVV already typed is cut to it, which is reported as an
     * edit.
     */
    void setMaxCVV(int maxCVV) {
        mMaxCVV = maxCVV;
        if (binding != null) {
            binding.cardCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCVV)});
            if (binding.cardCvv.length() > maxCVV) {
                binding.cardCvv.getText().delete(maxCVV, binding.cardCvv.length());
            }
        }
    }

    @Override
    EditText getField() {
        return binding == null ? null : binding.cardCvv;
    }

    @Override
    void onEntryChanged(Editable entry) {
        onEntryEdit(entry.toString());
        if (entry.length() == mMaxCVV) {
            onEntryComplete();
        }
    }
}
