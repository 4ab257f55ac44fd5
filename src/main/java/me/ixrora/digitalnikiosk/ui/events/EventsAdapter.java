/*
 * Binds Event objects to the shared "multi use" row layout. Each row shows the name, a three-line
 * description, a price and a background image loaded by Glide. Its "learn more" view opens the
 * event's info link. Tapping the price starts a payment for that event with the current user's
 * phone.
 */
package me.ixrora.digitalnikiosk.ui.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Event;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> {

    /**
     * The list that was passed in is kept and not copied, so later changes to it show up only
     * after the adapter is notified.
     */
    private final List<Event> items;

    public EventsAdapter(List<Event> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_multi_use, parent,
                false);
        return new MyViewHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // bind the event data to the row
        final Event event = items.get(position);
        holder.title.setText(event.getName());

        // The description has three lines: the valid date converted from yyyy-MM-dd to
        // day-month-year order, the total places, and the tickets still free. That last figure is
        // total minus sold, so 100 places with 40 sold shows 60.
        String desc = holder.itemView.getContext().getString(R.string.date_available)
                + DateHelper.convertDate(event.getValidDate(), DateHelper.yyyy_MM_dd, DateHelper.ddMMyyyy)
                + "\n" + holder.itemView.getContext().getString(R.string.places) + event.getNoTickets()
                + "\n" + holder.itemView.getContext().getString(R.string.tickets_available)
                + (event.getNoTickets() - event.getSoldTickets());

        holder.desc.setText(desc);
        // The price is held as an integer number of cents and is divided by 100.0 before
        // formatting, so 1250 is shown as 12.50.
        holder.price.setText(CurrencyHelper.convertToTwoDecimals(event.getPrice() / 100.0));
        Glide.with(holder.itemView.getContext()).load(event.getBackImgUrl()).into(holder.bckgPhoto);

        holder.learnMore.setOnClickListener(v -> GoTo.web(holder.itemView.getContext(), event.getName(), event.getLinkInfo()));

        // Unlike the displayed price, the payment amount is the raw cent value written as a plain
        // integer string, so 1250 is passed as "1250". Locale.ENGLISH keeps the digits ASCII on
        // any device locale.
        holder.price.setOnClickListener(v ->
                GoTo.payment(holder.itemView.getContext(),
                new TransactionIntent(String.format(Locale.ENGLISH,"%d", event.getPrice()),
                        AndroidApp.getInstance().getCurrentUser().getPhone(),
                        event.getServiceTag(),
                        "event",
                        event.getServiceListID(),
                        event.getName())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not repeat
     * findViewById on every scroll.
     */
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
