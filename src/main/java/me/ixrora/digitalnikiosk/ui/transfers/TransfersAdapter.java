/*
 * Shows a list of transfers as cards in row_transfer, each with model name, formatted one-way
 * price and a photo loaded by Glide. Tapping a card opens TransferDetailsActivity with that
 * transfer passed under the "car" extra. The adapter keeps the given list by reference and indexes
 * it directly for both binding and `getItemInPosition`.
 */
package me.ixrora.digitalnikiosk.ui.transfers;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Calendar;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transfer;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;

public class TransfersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads and for starting the details screen.
     */
    private Context context;
    private List<Transfer> items;

    public TransfersAdapter(Context context, List<Transfer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transfer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Transfer item = items.get(position);
        // The cast holds because `onCreateViewHolder` creates a MyViewHolder for every view type.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        viewHolder.transferCar.setText(item.getModelName());
        viewHolder.transferPrice.setText(CurrencyHelper.formatValue(item.getPriceOneWay()));

        // The cache key changes every month so photos get refreshed
        Glide.with(context).load(item.getLink())
                .signature(new ObjectKey(String.valueOf(DateHelper.getCurrentCal().get(Calendar.MONTH))))
                .into(viewHolder.transferPhoto);

        // The listener is set on every bind, so a recycled card opens the transfer now bound to
        // it.
        viewHolder.transferCard.setOnClickListener(view -> {
            Intent intent = new Intent(context, TransferDetailsActivity.class);
            // The whole transfer is sent as an extra, so Transfer must be Parcelable or
            // Serializable.
            intent.putExtra("car", item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads from the same list the adapter displays; an out-of-range position throws from
     * List.get.
     */
    public Transfer getItemInPosition(int position) {
        return items.get(position);
    }

    /**
     * Caches the row's views so binding avoids repeated lookups.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        CardView transferCard;
        TextView transferCar, transferPrice;
        ImageView transferPhoto;

        private MyViewHolder(View view) {
            super(view);
            transferCard = view.findViewById(R.id.transfer_card);
            transferCar = view.findViewById(R.id.transfer_car);
            transferPrice = view.findViewById(R.id.transfer_price);
            transferPhoto = view.findViewById(R.id.transfer_pic);
        }
    }
}
