/*
 * Renders BillService entries in a spinner, using one row layout with a name and a logo for both
 * the closed view and the drop-down list. Rows read the constructor's array by position, so
 * position 0 shows whatever the caller put first.
 */
package me.ixrora.digitalnikiosk.ui.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.BillService;

public class ServicesAdapter extends ArrayAdapter<BillService> {
    private BillService[] services;

    public ServicesAdapter(Context context, BillService[] services) {
        super(context, R.layout.row_operater, services);
        this.services = services;
    }

    @Override
    public View getDropDownView(int pos, View convertView, ViewGroup parent) {
        return getCustomView(pos, convertView, parent);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return getCustomView(pos, convertView, parent);
    }

    /**
     * Reuses convertView when one is given and rebinds the name and logo on every call. A service
     * with an empty image URL has its icon hidden and its name drawn in the hint colour; otherwise
     * the icon shows and the name uses the label colour.
     */
    private View getCustomView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_operater, null);
        }

        AppCompatTextView name = convertView.findViewById(R.id.operator_name);
        name.setText(services[pos].getBillServiceName());

        CircleImageView icon = convertView.findViewById(R.id.operater_logo);

        // Glide is called even for an empty URL; the visibility set below decides whether the icon
        // shows.
        Glide.with(parent.getContext())
                .load(services[pos].getBillServiceImage())
                .into(icon);

        if (services[pos].getBillServiceImage().isEmpty()) {
            icon.setVisibility(View.GONE);
            name.setTextColor(parent.getContext().getResources().getColor(R.color.edit_text_hint));
        } else {
            icon.setVisibility(View.VISIBLE);
            name.setTextColor(parent.getContext().getResources().getColor(R.color.edit_text_label));
        }

        return convertView;
    }
}
