/*
 * Binds taxis to rows that show a name and a banner. The call button opens the dialer, and tapping
 * the row opens an info dialog that offers to call or close. onCreateViewHolder inflates rows from
 * row_taxi, and onBindViewHolder fills them by position.
 */
package me.ixrora.digitalnikiosk.ui.taxi;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Calendar;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Taxi;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class TaxiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied.
     */
    private final List<Taxi> items;

    public TaxiAdapter(List<Taxi> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_taxi,
                parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        Taxi taxi = items.get(pos);
        MyViewHolder h = ((MyViewHolder) holder);
        h.taxiName.setText(taxi.getTaxiName());
        // The cache signature is the current month number, so Glide reuses a cached banner within
        // a month and reloads it when the month changes. For example, key 0 in January becomes 1
        // in February.
        Glide.with(holder.itemView.getContext())
                .load(taxi.getLink())
                .signature(new ObjectKey(String.valueOf(DateHelper.getCurrentCal().get(Calendar.MONTH))))
                .into(h.taxiBanner);

        // Listeners are set on every bind so that a recycled holder acts on the taxi now at its
        // position.
        h.taxiCall.setOnClickListener(v -> GoTo.dialer(holder.itemView.getContext(), taxi.getPhoneNumber()));

        h.itemView.setOnClickListener(v -> showInfoDialog(holder.itemView.getContext(), taxi));

    }

    private void showInfoDialog(Context context, final Taxi taxi){
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(taxi.getTaxiName());
        dialog.setMessage(taxi.getInfo());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.taxi_call), (dialog1, which) -> {
            dialog.dismiss();
            GoTo.dialer(context, taxi.getPhoneNumber());
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.close), (dialog1, which) -> dialog1.dismiss());
        dialog.show();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Returns the taxi at an adapter position and throws, as List.get does, outside 0 to
     * getItemCount minus one.
     */
    public Taxi getItemInPosition(int position) {
        return items.get(position);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView taxiName;
        ImageView taxiBanner, taxiCall, taxiInfo;

        private MyViewHolder(View v) {
            super(v);
            taxiName = v.findViewById(R.id.taxi_name);
            taxiBanner = v.findViewById(R.id.taxi_banner);
            taxiCall = v.findViewById(R.id.taxi_call);
            taxiInfo = v.findViewById(R.id.taxi_info);
        }
    }
}
