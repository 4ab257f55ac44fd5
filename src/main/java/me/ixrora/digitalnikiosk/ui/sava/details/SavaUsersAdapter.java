/*
 * Binds a list of SavaLice to recycled row_sava_user items. Text watchers write each edit straight
 * back into the bound SavaLice, and each checkbox change sets its contractor flag. A newly checked
 * box records its position in carrierPosition and reports it through OnItemCheckedListener, and
 * uncheckAllPersons then clears the flag on every other person and rebinds. The validity and
 * carrier queries read the same list that setData stored, so they see edits without any copy step.
 */
package me.ixrora.digitalnikiosk.ui.sava.details;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.SavaLice;

public class SavaUsersAdapter extends RecyclerView.Adapter<SavaUsersAdapter.SavaUserItem> {

    /**
     * Held by reference from setData, so the adapter's edits change the caller's objects.
     */
    private ArrayList<SavaLice> users;
    private final OnItemCheckedListener mListener;
    /**
     * Position of the last checked row, or -1 after an uncheck. It is 0 before any check.
     */
    private int carrierPosition;

    public SavaUsersAdapter(OnItemCheckedListener listener) {
        mListener = listener;
    }

    public void setData(ArrayList<SavaLice> data) {
        users = data;
        notifyDataSetChanged();
    }

    public SavaLice[] getUsers() {
        return users.toArray(new SavaLice[users.size()]);
    }

    /**
     * Checks for null only. The watchers store an emptied field as null, so a cleared field fails,
     * while a field that was never bound keeps whatever value the SavaLice had.
     */
    public boolean isDataValid() {
        for (SavaLice p : users) {
            if (p.getIme() == null || p.getPrezime() == null || p.getJmbg() == null)
                return false;
        }
        return true;
    }

    public boolean hasCarrier() {
        for (SavaLice p : users) {
            if (p.isContractor())
                return true;
        }
        return false;
    }

    /**
     * Falls back to the first person when none is marked. With an empty list, users.get(0) throws
     * IndexOutOfBoundsException.
     */
    public SavaLice getCarrier() {
        for (SavaLice p : users) {
            if (p.isContractor())
                return p;
        }
        return users.get(0);
    }

    @NonNull
    @Override
    public SavaUserItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sava_user, parent, false);
        return new SavaUserItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavaUserItem holder, final int position) {
        SavaLice user = users.get(position);

        // Numbering is one-based, so position 0 is shown as person 1.
        String num = String.format(holder.itemView.getContext().getString(R.string.insured_person), (position + 1));
        holder.number.setText(num);

        // Each EditText's tag holds the watcher added at its last bind. Removing that watcher
        // before setText stops the new text from being written into the user previously shown in
        // this recycled holder.
        holder.surname.removeTextChangedListener((TextWatcher) holder.surname.getTag());
        holder.name.removeTextChangedListener((TextWatcher) holder.name.getTag());
        holder.jmbg.removeTextChangedListener((TextWatcher) holder.jmbg.getTag());
        holder.passport.removeTextChangedListener((TextWatcher) holder.passport.getTag());

        holder.surname.setText(user.getPrezime() != null ? user.getPrezime() : "");
        holder.name.setText(user.getIme() != null ? user.getIme() : "");
        holder.jmbg.setText(user.getJmbg() != null ? user.getJmbg() : "");
        holder.passport.setText(user.getPasos() != null ? user.getPasos() : "");

        // The text is set first and the watchers for this user are added after it. The previous
        // bind's watchers are removed before the text is set.
        setTextWatcher(holder.surname, "prezime", user);
        setTextWatcher(holder.name, "ime", user);
        setTextWatcher(holder.jmbg, "jmbg", user);
        setTextWatcher(holder.passport, "pasos", user);

        // The previous listener is cleared before the checked state is set.
        holder.insuranceCarrier.setOnCheckedChangeListener(null);
        // If the old listener were still attached, this call would change the contractor flag of
        // the item previously bound here.
        holder.insuranceCarrier.setChecked(user.isContractor());
        // The lambda captures this bind's position and user, and the next bind of the holder
        // replaces it.
        holder.insuranceCarrier.setOnCheckedChangeListener((arg0, isChecked) -> {
            user.setContractor(isChecked);
            if (isChecked) {
                carrierPosition = position;
                mListener.onItemChecked(position);
            } else {
                // Any uncheck sets -1, even one on a row other than the last checked row.
                carrierPosition = -1;
            }
        });
    }

    /**
     * The watcher is stored as the tag so that onBindViewHolder can remove it, and empty text is
     * stored as null.
     */
    private void setTextWatcher(EditText editText, String key, SavaLice user) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    setPersonData(key, null, user);
                } else {
                    setPersonData(key, s.toString(), user);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * An unknown key leaves the user unchanged.
     */
    private void setPersonData(String key, String data, SavaLice user) {
        switch (key) {
            case "ime":
                user.setIme(data);
                break;
            case "prezime":
                user.setPrezime(data);
                break;
            case "jmbg":
                user.setJmbg(data);
                break;
            case "pasos":
                user.setPasos(data);
                break;
        }
    }

    /**
     * Clears the contractor flag on every item except the one at carrierPosition and rebinds all
     * rows. When carrierPosition is -1, every flag is cleared.
     */
    public void uncheckAllPersons() {
        for (int i = 0; i < users.size(); i++) {
            if (i != carrierPosition) {
                users.get(i).setContractor(false);
            }
        }
        notifyDataSetChanged();
    }

    public SavaLice getItemInPosition(int position) {
        return users.get(position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }


    static class SavaUserItem extends RecyclerView.ViewHolder {

        CheckBox insuranceCarrier;
        TextView number, nameLbl, surnameLbl, jmbgLbl, passportLbl;
        EditText name, surname, jmbg, passport;


        public SavaUserItem(View itemView) {
            super(itemView);

            insuranceCarrier = itemView.findViewById(R.id.sava_user_checkbox);
            number = itemView.findViewById(R.id.sava_user_number);
            name = itemView.findViewById(R.id.sava_user_name);
            surname = itemView.findViewById(R.id.sava_user_surname);
            jmbg = itemView.findViewById(R.id.sava_user_jmbg);
            passport = itemView.findViewById(R.id.sava_user_passport);

            nameLbl = itemView.findViewById(R.id.sava_user_name_lbl);
            surnameLbl = itemView.findViewById(R.id.sava_user_surname_lbl);
            jmbgLbl = itemView.findViewById(R.id.sava_user_jmbg_lbl);
            passportLbl = itemView.findViewById(R.id.sava_user_passport_lbl);

        }

    }

    /**
     * Receives the adapter position of a row whose box has just been checked.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int position);
    }

}
