/*
 * Binds Course objects to the shared row_multi_use layout in a RecyclerView. Each row shows the
 * name, an availability text, the price and a background image loaded with Glide. It also wires
 * two taps: the learn-more text opens the course info link in a web screen, and the price text
 * starts a payment for that course.
 */
package me.ixrora.digitalnikiosk.ui.courses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Course;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;

public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.MyViewHolder> {

    /**
     * Kept as the reference passed to the constructor; the adapter itself never adds or removes
     * items.
     */
    private final List<Course> items;

    public CoursesAdapter(List<Course> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_use, parent, false);
        return new MyViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Course item = items.get(position);
        holder.title.setText(item.getName());
        // Builds three lines. The first is the valid date converted from the yyyy_MM_dd pattern to
        // ddMMyyyy. The second is the total places. The third is the free tickets, total minus
        // sold, so 30 places with 12 sold shows 18.
        String date = holder.itemView.getContext().getString(R.string.date_available) + DateHelper.convertDate(item.getValidDate(), DateHelper.yyyy_MM_dd, DateHelper.ddMMyyyy) + "\n"
                + holder.itemView.getContext().getString(R.string.places) + item.getNoTickets() + "\n"
                + holder.itemView.getContext().getString(R.string.tickets_available) + (item.getNoTickets() - item.getSoldTickets());
        holder.desc.setText(date);
        // The price is held in hundredths, so 2550 becomes 25.5 before CurrencyHelper formats it.
        holder.price.setText(CurrencyHelper.convertToTwoDecimals(item.getPrice() / 100.0));

        Glide
                .with(holder.itemView.getContext())
                .load(item.getBackImgUrl())
                .into(holder.bckgPhoto);
        holder.learnMore.setOnClickListener(v -> GoTo.web(holder.itemView.getContext(), item.getName(), item.getLinkInfo()));
        // The transaction carries the raw, undivided price as a string, the current user's phone,
        // the service tag, the fixed type "course", the service list ID and the course name.
        holder.price.setOnClickListener(v -> GoTo.payment(
                holder.itemView.getContext(),
                new TransactionIntent("" + item.getPrice(), AndroidApp.getInstance().getCurrentUser().getPhone(),
                item.getServiceTag(),
                "course",
                item.getServiceListID(),
                item.getName())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Course getItemInPosition(int idx) {
        return items.get(idx);
    }

    /**
     * Looks up the row's child views once per holder, so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;
        TextView learnMore;
        TextView price;
        ImageView bckgPhoto;

        private MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.multi_use_title);
            desc = view.findViewById(R.id.multi_use_desc);
            learnMore = view.findViewById(R.id.multi_use_learn_more);
            price = view.findViewById(R.id.multi_use_price);
            bckgPhoto = view.findViewById(R.id.multi_use_bckg);
        }
    }
}
