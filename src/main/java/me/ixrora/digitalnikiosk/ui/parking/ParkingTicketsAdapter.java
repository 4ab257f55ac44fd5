/*
 * Binds a list of parking tickets to rows showing plates, city and zone, price, date and a ticket
 * image. The constructor keeps the given list rather than a copy, so remove also changes the
 * caller's list. getItemInPosition lets callers read the ticket at a row position.
 */
package me.ixrora.digitalnikiosk.ui.parking;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Ticket;

public class ParkingTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Ticket> items = Collections.emptyList();
    private Context context;

    public ParkingTicketsAdapter(Context context, List<Ticket> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_parking_ticket, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Ticket item = items.get(position);
        // Always prints two decimals in the default locale's format, so a price of 1.5 becomes
        // "1.50", which is then followed by the euro string.
        DecimalFormat df = new DecimalFormat("0.00");
        String parkingPrice = df.format(item.getPrice());
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Labels come from string resources and values are wrapped in bold tags, which
        // Html.fromHtml turns into styled text.
        myViewHolder.plates.setText(Html.fromHtml(context.getString(R.string.ticket_details_plates) + "<b>" + item.getPlates() + "</b>"));
        myViewHolder.city.setText(Html.fromHtml(context.getString(R.string.ticket_details_city) + "<b>" + item.getCity() + "</b>" + context.getString(R.string.ticket_details_zone) + "<b>" + item.getZone() + "</b>"));
        myViewHolder.price.setText(Html.fromHtml(context.getString(R.string.ticket_details_price) + "<b>" + parkingPrice + context.getString(R.string.euro) + "</b>"));
        myViewHolder.date.setText(Html.fromHtml("<b>" + item.getDate() + "</b>"));
        myViewHolder.date.setText(Html.fromHtml("<b>" + item.getDate() + "</b>"));
        myViewHolder.ticket.setImageResource(item.getResource_id());
    }

    /**
     * Removes the ticket from the shared list and notifies only that row, so the list animates the
     * removal. The position must be within the list, or get throws.
     */
    public void remove(int position) {
        Ticket item = items.get(position);
        if (items.contains(item)) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Ticket getItemInPosition(int pos) {
        return items.get(pos);
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView plates, city, price, date;
        ImageView ticket;

        private MyViewHolder(final View itemView) {
            super(itemView);

            plates = itemView.findViewById(R.id.plates);
            city = itemView.findViewById(R.id.city);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.time_n_date);
            ticket = itemView.findViewById(R.id.ticket);
        }
    }
}
