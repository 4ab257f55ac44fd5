/*
 * Binds Assist packages to row_multi_use rows showing each package's name and price, and turns
 * each row into a link to AssistsDetailsActivity. The tapped Assist travels as the "INTENT_ASSIST"
 * extra. The details screen reads it back with getParcelableExtra, so both sides must use the same
 * key.
 */
package me.ixrora.digitalnikiosk.ui.assists;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Assist;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;

public class AssistsAdapter extends RecyclerView.Adapter<AssistsAdapter.MyViewHolder> {

    private final List<Assist> items;

    public AssistsAdapter(List<Assist> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_use, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Assist item = items.get(position);
        holder.title.setText(item.getPackageName());
        // package price is held in hundredths of the currency unit
        holder.price.setText(CurrencyHelper.convertToTwoDecimals(item.getPackagePrice().intValue() / 100.0));


        // The listener is reset on every bind because holders are recycled; capturing item here
        // ties the click to the package currently shown in this row.
        holder.itemView.setOnClickListener(e -> {
            Intent intent = new Intent(holder.itemView.getContext(), AssistsDetailsActivity.class);
            intent.putExtra("INTENT_ASSIST", item);
            holder.itemView.getContext().startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, desc, learnMore, price;
        ImageView bckgPhoto;

        private MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.multi_use_title);
            desc = itemView.findViewById(R.id.multi_use_desc);
            learnMore = itemView.findViewById(R.id.multi_use_learn_more);
            price = itemView.findViewById(R.id.multi_use_price);
            bckgPhoto = itemView.findViewById(R.id.multi_use_bckg);
        }
    }


}
