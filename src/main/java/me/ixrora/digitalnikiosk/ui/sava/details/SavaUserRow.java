/*
 * Wraps one inflated row_sava_user view, either for an insured person or, with orderNo 0, for a
 * separate contractor. The activity adds getView() to its LinearLayout, and clicking a row's
 * checkbox makes that row the only checked one among its siblings. getUser then copies the edited
 * fields and the checkbox state into the SavaLice passed in.
 */
package me.ixrora.digitalnikiosk.ui.sava.details;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.SavaLice;

public class SavaUserRow extends FrameLayout implements View.OnClickListener {

    private final int orderNo;
    private final CheckBox insuranceCarrier;
    private final EditText name, surname, jmbg, passport;
    private final View view;
    private final SavaLice savaLice;

    public SavaUserRow(Context context, SavaLice savaLice, int orderNo) {
        super(context);

        this.savaLice = savaLice;
        this.orderNo = orderNo;

        view = View.inflate(context, R.layout.row_sava_user, null);
        insuranceCarrier = view.findViewById(R.id.sava_user_checkbox);
        TextView number = view.findViewById(R.id.sava_user_number);
        name = view.findViewById(R.id.sava_user_name);
        surname = view.findViewById(R.id.sava_user_surname);
        jmbg = view.findViewById(R.id.sava_user_jmbg);
        passport = view.findViewById(R.id.sava_user_passport);

        insuranceCarrier.setOnCheckedChangeListener(null);
        insuranceCarrier.setOnClickListener(this);
        insuranceCarrier.setChecked(savaLice.isContractor());


        // orderNo 0 marks the contractor row: its person fields stay hidden until its box is
        // clicked, and no saved data is loaded into them.
        if (orderNo == 0) {
            number.setText(R.string.insurance_carrier);
            insuranceCarrier.setText(R.string.insurance_carrier_box_text);
            view.findViewById(R.id.sava_user_data_holder).setVisibility(View.GONE);
        } else {
            number.setText(String.format(context.getString(R.string.insured_person), orderNo));
            surname.setText(savaLice.getPrezime() != null ? savaLice.getPrezime() : "");
            name.setText(savaLice.getIme() != null ? savaLice.getIme() : "");
            jmbg.setText(savaLice.getJmbg() != null ? savaLice.getJmbg() : "");
            passport.setText(savaLice.getPasos() != null ? savaLice.getPasos() : "");
        }

    }

    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        LinearLayout parent = (LinearLayout) view.getParent();
        if (parent != null) {
            int size = parent.getChildCount();
            for (int i = 0; i < size; i++) {
                ((CheckBox) parent.getChildAt(i).findViewById(R.id.sava_user_checkbox)).setChecked(false);
            }
            parent.getChildAt(size - 1).findViewById(R.id.sava_user_data_holder).setVisibility(View.GONE);
        }
        insuranceCarrier.setChecked(true);
        if (orderNo == 0) {
            // The box was just set to checked, so this always shows the contractor row's fields.
            view.findViewById(R.id.sava_user_data_holder).setVisibility(insuranceCarrier.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    public void setChecked(boolean b) {
        insuranceCarrier.setChecked(b);
    }

    /**
     * Writes into the same SavaLice given to the constructor, so the caller's object is updated as
     * well as returned.
     */
    public SavaLice getUser() {
        savaLice.setIme(name.getText().toString());
        savaLice.setPrezime(surname.getText().toString());
        savaLice.setJmbg(jmbg.getText().toString());
        savaLice.setPasos(passport.getText().toString());
        savaLice.setContractor(insuranceCarrier.isChecked());
        return savaLice;
    }
}
