/*
 * Shows one editable row per SavaLice in a RecyclerView list and writes every edit straight back
 * into that model object, so the list items themselves hold the form state. onBindViewHolder
 * detaches the row's previous text watchers, fills the fields, then attaches fresh watchers tied
 * to the bound item. The checkbox sets the contractor flag and reports checked rows to the
 * Listener by position. DiffUtil matches items by getJmbg and compares contents with equals.
 * isDataValid, hasCarrier and getCarrier scan the current list to read the result of the editing.
 */
package me.ixrora.digitalnikiosk.ui.sava.details;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.SavaLice;
import me.ixrora.digitalnikiosk.databinding.RowSavaUserBinding;

public class UsersAdapter extends ListAdapter<SavaLice, UsersAdapter.ViewHolder> {

    /**
     * Called with no null check whenever a row's checkbox becomes checked, so the constructor must
     * be given a non-null listener.
     */
    private final Listener mListener;

    UsersAdapter(Listener listener) {
        super(DIFF_CALLBACK);
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSavaUserBinding binding = RowSavaUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavaLice model = getItem(position);
        // Rows are numbered from one, so position 0 shows as 1; the string resource is expected to
        // hold one integer placeholder.
        String headerString = String.format(holder.itemView.getContext().getString(R.string.insured_person), position + 1);
        holder.number.setText(headerString);
        // Watchers must come off before setText: a recycled holder still carries the previous
        // item's watchers, and setting this item's text would otherwise write it into the previous
        // model.
        removeTextWatcher(holder.surname);
        removeTextWatcher(holder.name);
        removeTextWatcher(holder.jmbg);
        removeTextWatcher(holder.passport);
        // A null field shows as empty text, and afterTextChanged turns empty text back into null,
        // so an untouched empty field stays null in the model.
        holder.surname.setText(model.getPrezime() == null ? "" : model.getPrezime());
        holder.name.setText(model.getIme() == null ? "" : model.getIme());
        holder.jmbg.setText(model.getJmbg() == null ? "" : model.getJmbg());
        holder.passport.setText(model.getPasos() == null ? "" : model.getPasos());

        // Attached only after the fields are filled, so filling them does not write back into the
        // model; the key strings must match the cases in setPersonData.
        setTextWatcher(holder.surname, "prezime", model);
        setTextWatcher(holder.name, "ime", model);
        setTextWatcher(holder.jmbg, "jmbg", model);
        setTextWatcher(holder.passport, "pasos", model);

        // Clearing the old lambda first keeps setChecked from firing it, which would change the
        // contractor flag of whatever item this holder showed before.
        holder.insuranceCarrier.setOnCheckedChangeListener(null);
        holder.insuranceCarrier.setChecked(model.isContractor());
        // Unchecking only clears this item's flag and does not notify the listener; this adapter
        // never unchecks other rows, so several items can carry the flag at once.
        holder.insuranceCarrier.setOnCheckedChangeListener((compoundButton, b) -> {
            model.setContractor(b);
            if (b) {
                mListener.onUserSelectedForCarrier(position);
            }
        });
    }

    /**
     * Item identity is the jmbg value, with two null values counting as equal, so two persons who
     * both have no jmbg yet are treated as the same item; for example old jmbg null and new jmbg
     * null gives true, old null and new "123" gives false.
     */
    private static final DiffUtil.ItemCallback<SavaLice> DIFF_CALLBACK = new DiffUtil.ItemCallback<SavaLice>() {
        @Override
        public boolean areItemsTheSame(@NonNull SavaLice oldItem, @NonNull SavaLice newItem) {
            return oldItem.getJmbg() == null ? newItem.getJmbg() == null : oldItem.getJmbg().equals(newItem.getJmbg());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SavaLice oldItem, @NonNull SavaLice newItem) {
            System.out.println("---------- " + oldItem.equals(newItem));
            return oldItem.equals(newItem);
        }
    };

    /**
     * Returns false at the first item whose ime, prezime or jmbg is null, and true for an empty
     * list; pasos is not checked. Because the watchers store cleared text as null, a field the
     * user emptied counts as missing.
     */
    public boolean isDataValid() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getIme() == null || getItem(i).getPrezime() == null || getItem(i).getJmbg() == null) {
                return false;
            } // ToDo Dodati pravila za formatiranje jmbg, pasos...
        }
        return true;
    }

    /**
     * Exposes the protected getItem so callers can read a row's model by position.
     */
    public SavaLice getAdapterItem(int position) {
        return getItem(position);
    }

    /**
     * True as soon as any item has the contractor flag set; false for an empty list.
     */
    public boolean hasCarrier() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isContractor()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first flagged item, or falls back to item 0 when none is flagged, so the list
     * must not be empty when this is called.
     */
    public SavaLice getCarrier() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isContractor()) {
                return getItem(i);
            }
        }
        return getItem(0);
    }

    /**
     * Custom text watcher for passed in EditText. On text change, it expects indentifying string from
     * caller in <code>what</code> param, which we then use to set proper value to passed in <code>insuredPerson</code> model object
     *
     * @param et EditText from View Holder
     */
    private void setTextWatcher(EditText et, final String what, final SavaLice insuredPerson) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as null, not "", which is what isDataValid tests for.
                String value = s.toString().length() == 0 ? null : s.toString();
                setPersonData(what, value, insuredPerson);
            }
        };
        // The view's tag holds the watcher so removeTextWatcher can find it on the next bind; the
        // tag holds one object, so only the latest watcher per EditText is tracked.
        et.setTag(watcher);
        et.addTextChangedListener(watcher);
    }

    private void removeTextWatcher(EditText et) {
        // A freshly created holder has no tag yet, so on its first bind nothing is removed.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
    }

    /**
     * Simple function to set value passed, to proper field on passed in <code>insuredPerson</code> model object
     *
     * @param what          Identifying string for which field we'll set value
     * @param value         Value to be set
     * @param insuredPerson Model object
     */
    private void setPersonData(String what, String value, SavaLice insuredPerson) {
        // An unknown key matches no case and leaves the model unchanged.
        switch (what) {
            case "jmbg":
                insuredPerson.setJmbg(value);
                break;
            case "ime":
                insuredPerson.setIme(value);
                break;
            case "prezime":
                insuredPerson.setPrezime(value);
                break;
            case "pasos":
                insuredPerson.setPasos(value);
                break;
        }
    }

    // ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox insuranceCarrier;
        TextView number;
        EditText name;
        EditText surname;
        EditText jmbg;
        EditText passport;

        /**
         * Looks up the row's views once per holder, so onBindViewHolder can reuse them on every
         * rebind.
         */
        ViewHolder(RowSavaUserBinding binding) {
            super(binding.getRoot());

            insuranceCarrier = binding.savaUserCheckbox;
            number = binding.savaUserNumber;
            name = binding.savaUserName;
            surname = binding.savaUserSurname;
            jmbg = binding.savaUserJmbg;
            passport = binding.savaUserPassport;
        }
    }

    /**
     * Receives the adapter position of a row whose checkbox was just checked.
     */
    public interface Listener {
        void onUserSelectedForCarrier(int position);
    }
}
