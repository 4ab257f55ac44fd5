package me.ixrora.digitalnikiosk.ui.creditcards.design.pager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import me.ixrora.digitalnikiosk.ui._base.BaseFragment;

/**
 * One page of the card editor: a single field. Each change of its text is reported with
 * onCardEntryEdit under the page number the adapter gives; a finished entry, or the keyboard's
 * next/done action, is reported with onCardEntryComplete, but only from the page on screen (the
 * adapter resumes only that one), so text restored or trimmed on another page does not turn pages.
 */
public abstract class CreditCardFragment extends BaseFragment {
    static final String ARG_ENTRY = "entry";

    private int mPage;
    private CardFragmentAdapter.ICardEntryCompleteListener mListener;

    void setOnCardEntryCompleteListener(int page, CardFragmentAdapter.ICardEntryCompleteListener listener) {
        mPage = page;
        mListener = listener;
    }

    /**
     * The page's field, or null before its view is created.
     */
    abstract EditText getField();

    /**
     * Called after each change of the field's text, with the text itself.
     */
    abstract void onEntryChanged(Editable entry);

    /**
     * Shows the initial entry from the arguments, then listens. The text is set before the
     * watcher is added, so the initial entry is not reported as an edit.
     */
    void setupField(EditText field) {
        Bundle args = getArguments();
        field.setText(args.getString(ARG_ENTRY));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable entry) {
                onEntryChanged(entry);
            }
        });
        field.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onEntryComplete();
                return true;
            }
            return false;
        });
    }

    void onEntryEdit(String entry) {
        if (mListener != null) {
            mListener.onCardEntryEdit(mPage, entry);
        }
    }

    void onEntryComplete() {
        if (mListener != null && isResumed()) {
            mListener.onCardEntryComplete(mPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        focus();
    }

    /**
     * Puts the cursor at the end of the field.
     */
    void focus() {
        EditText field = getField();
        if (field != null) {
            field.requestFocus();
            field.setSelection(field.length());
        }
    }
}
