/*
 * Shows the alias page of the card pager and reports every change of its text through onEntryEdit.
 * The help icon opens a dialog whose one OK button only dismisses it. getField returns null until
 * onCreateView has run, so any caller that asks earlier gets null.
 */
package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.LytCardAliasBinding;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

/**
 * Page 4: the name the user gives the card, completed with the keyboard's done action. The help
 * icon explains what the name is for.
 */
public class CardAliasFragment extends CreditCardFragment {
    private LytCardAliasBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses false because the fragment manager attaches the returned view to the container.
        binding = LytCardAliasBinding.inflate(inflater, container, false);
        setupField(binding.cardAlias);
        binding.cardAliasHelp.setOnClickListener(v -> {
            CustomAlertDialog alert = new CustomAlertDialog(requireActivity());
            alert.setMessage(getString(R.string.card_alias_help));
            alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            alert.show();
        });
        return binding.getRoot();
    }

    @Override
    EditText getField() {
        return binding == null ? null : binding.cardAlias;
    }

    @Override
    void onEntryChanged(Editable entry) {
        // Every change is passed on. There is no length check, unlike the CVV page, so this method
        // never calls onEntryComplete.
        onEntryEdit(entry.toString());
    }
}
