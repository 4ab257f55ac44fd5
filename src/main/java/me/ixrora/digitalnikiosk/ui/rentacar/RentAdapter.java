/*
 * Lists rental cars in a RecyclerView, showing each car's name, seats and doors, gearbox,
 * air-conditioning row, its daily rate for rentals of 8 or more days, and its photo. The locations
 * and distances arrays given to the constructor are not shown in rows. They are only passed on,
 * with the tapped car, when a row's info button opens CarDetailsActivity under the extra keys that
 * activity reads.
 */
package me.ixrora.digitalnikiosk.ui.rentacar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Rentacar;
import me.ixrora.digitalnikiosk.data.RentacarDistance;
import me.ixrora.digitalnikiosk.data.RentacarLocation;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;

public class RentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Rentacar> items;
    private RentacarLocation[] locations;
    private RentacarDistance[] distances;

    /**
     * The list and both arrays are kept by reference, not copied.
     */
    public RentAdapter(Context context, List<Rentacar> items, RentacarLocation[] locations, RentacarDistance[] distances) {
        this.context = context;
        this.items = items;
        this.locations = locations;
        this.distances = distances;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rent_a_car, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Rentacar item = items.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.carName.setText(item.getModelName());
        viewHolder.carSeats.setText(String.format(context.getString(R.string.seats_doors), item.getSeats(), item.getDoors()));
        // Gear code "M" is shown as manual; any other value is shown as automatic.
        viewHolder.carGear.setText(context.getString(item.getGear().equals("M") ? R.string.manual : R.string.automatic));
        if (item.getAirConditioning() == 1) {
            viewHolder.carAirCon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.carAirCon.setVisibility(View.GONE);
        }
        // The row shows the 8-or-more-day rate, which the details screen lists as its third tier.
        viewHolder.carPrice.setText(String.format("%s%s", CurrencyHelper.formatValue(item.getPrice8Days().intValue()), context.getString(R.string.day)));
        // The current month is used as cache signature so car images are refreshed monthly
        Glide.with(context)
                .load(item.getLink())
                .signature(new ObjectKey(String.valueOf(DateHelper.getCurrentCal().get(Calendar.MONTH)))).into(viewHolder.carPhoto);
        viewHolder.carInfo.setOnClickListener(view -> {
            Intent intent = new Intent(context, CarDetailsActivity.class);
            intent.putExtra("car",item);
            // putParcelableArrayListExtra takes an ArrayList, so each array is wrapped in a new
            // one before it is put in the intent.
            intent.putParcelableArrayListExtra("locations", new ArrayList<>(Arrays.asList(locations)));
            intent.putParcelableArrayListExtra("distances", new ArrayList<>(Arrays.asList(distances)));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up a row's views once when the row is inflated, so each bind reuses them.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView carName, carPrice, carSeats, carGear;
        ImageView carPhoto, carAirconCheck;
        Button carInfo;
        LinearLayout carAirCon;

        private MyViewHolder(View itemView) {
            super(itemView);
            carAirCon = itemView.findViewById(R.id.klima);
            carName = itemView.findViewById(R.id.car_name);
            carPrice = itemView.findViewById(R.id.car_price);
            carPhoto = itemView.findViewById(R.id.car_pic);
            carAirconCheck = itemView.findViewById(R.id.car_aircon_check);
            carSeats = itemView.findViewById(R.id.car_seats);
            carGear = itemView.findViewById(R.id.car_gear);
            carInfo = itemView.findViewById(R.id.car_info);
        }
    }

    public Rentacar getItemInPosition(int position) {
        return items.get(position);
    }
}
