/*
 * Shows zone rows with a picture, a name and a price label in a RecyclerView, limited to the first
 * three zones it is given. The constructor trims the list once, and every position used by binding
 * and by getItemInPosition refers to that trimmed list.
 */
package me.ixrora.digitalnikiosk.ui.parking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Zone;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;

public class ZonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Zone> items;

    public ZonesAdapter(ArrayList<Zone> items) {
        // With four or more zones only indexes 0 to 2 are kept, in a new list. With three or fewer
        // the caller's list is used as it is, so later changes the caller makes to it show up
        // here.
        if(items.size() > 3) {
            ArrayList<Zone> myZones = new ArrayList<>();
            myZones.add(items.get(0));
            myZones.add(items.get(1));
            myZones.add(items.get(2));
            this.items = myZones;
        }else{
            this.items = items;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_zone, parent, false);

        return new ZonesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Zone zone = items.get(position);


        MyViewHolder myViewHolder = (MyViewHolder) holder;

        myViewHolder.zoneName.setText(zone.getName());
        // The suffix depends on the price: above 1 it gets the "day" string, and 1 or below gets
        // "per hour". For example 1.5 reads as a day rate and 0.8 as an hourly rate. The number
        // comes first, with two decimals.
        myViewHolder.zonePrice.setText(String.format("%s%s", CurrencyHelper.convertToTwoDecimals(zone.getPrice()), holder.itemView.getContext().getString(zone.getPrice() > 1 ? R.string.day : R.string.per_hour)));
        myViewHolder.zonePic.setImageResource(zone.getTicketResource());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Positions index the trimmed list, so a position from a click on this RecyclerView maps to
     * the zone that is shown.
     */
    public Zone getItemInPosition(int position) {
        return items.get(position);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView zonePic;
        TextView zoneName, zonePrice;

        private MyViewHolder(View itemView) {
            super(itemView);
            zonePic = itemView.findViewById(R.id.zone_pic);
            zoneName = itemView.findViewById(R.id.zone_lbl);
            zonePrice = itemView.findViewById(R.id.zone_price);
        }
    }
}
