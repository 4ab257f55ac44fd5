/*
 * Spinner adapter that renders each entry as a name beside a circular logo, using one row layout
 * for both the closed spinner and its drop-down. Names and image resource ids come from two
 * parallel arrays indexed by position, so both must be at least as long as the list. An image id
 * of 0 hides the logo and greys the name with the hint colour.
 */
package me.ixrora.digitalnikiosk.ui._base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.ixrora.digitalnikiosk.R;

public class OperatorsAdapter extends ArrayAdapter<String> {

    private Context ctx;
    private String[] contentArray;
    /**
     * Drawable resource ids paired by index with contentArray; 0 marks an entry shown without a
     * logo.
     */
    private Integer[] imageArray;

    public OperatorsAdapter (Context context, String[] objects, Integer[] objects1) {
        super(context, R.layout.row_operater, R.id.operator_name, objects);
        this.ctx = context;
        this.contentArray = objects;
        this.imageArray = objects1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row only when none is offered for reuse.
        if(convertView==null) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_operater, null);
        }

        AppCompatTextView tv = convertView.findViewById(R.id.operator_name);
        tv.setText(contentArray[position]);
        CircleImageView iv = convertView.findViewById(R.id.operater_logo);
        iv.setImageResource(imageArray[position]);
        // Recycled rows keep their previous visibility and text colour, which is why both branches
        // set them again on every call.
        if (imageArray[position] == 0) {
            iv.setVisibility(View.GONE);
            tv.setTextColor(ctx.getResources().getColor(R.color.edit_text_hint));
        } else {
            iv.setVisibility(View.VISIBLE);
            tv.setTextColor(ctx.getResources().getColor(R.color.edit_text_label));
        }
        return convertView;
    }
}
