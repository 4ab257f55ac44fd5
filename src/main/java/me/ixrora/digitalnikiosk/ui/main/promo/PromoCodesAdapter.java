/*
 * Binds a list of promo codes into RecyclerView rows built from row_promo_code. Each row gets the
 * same ID, name, service, amount and images as the single-page fragment, but no click handler is
 * set. MyViewHolder looks its views up once per holder, and onBindViewHolder only copies the item
 * at the given position into them.
 */
package me.ixrora.digitalnikiosk.ui.main.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.PromoCode;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;

public class PromoCodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, held by reference. Changes the caller makes to it appear only
     * after the adapter is notified.
     */
    private List<PromoCode> items;

    public PromoCodesAdapter(List<PromoCode> promoCodes) {
        this.items = promoCodes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_promo_code, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        PromoCode promoCode = items.get(position);

        // The cast holds because onCreateViewHolder only ever creates MyViewHolder, whatever
        // viewType is passed.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // The ID is prefixed as text, so an ID of 42 shows as "ID: 42".
        viewHolder.promoCodeID.setText(String.format("ID: %s", promoCode.getPromoCodeID()));
        viewHolder.promoCodeTitle.setText(promoCode.getName());
        viewHolder.promoCodeService.setText(Helper.getPromoCodeServiceName(holder.itemView.getContext(), promoCode.getName()));
        viewHolder.promoCodeValue.setText(CurrencyHelper.formatValueWithNoDecimals(promoCode.getAmount()));

        // Holders are recycled, so every bind starts both image loads again and replaces whatever
        // the previous item in this holder showed.
        Glide.with(holder.itemView.getContext()).load(promoCode.getBackImgUrl()).into(viewHolder.promoCodeBckg);
        Glide.with(holder.itemView.getContext()).load(promoCode.getLink()).into(viewHolder.promoCodeLogo);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * There is no bounds check: position must be between 0 and getItemCount() - 1.
     */
    public PromoCode getItemInPosition(int position) {
        return items.get(position);
    }

    /**
     * Caches the row's views so binding does not repeat findViewById for every item.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        View promoCode;
        TextView promoCodeID;
        TextView promoCodeTitle;
        TextView promoCodeValue;
        TextView promoCodeService;
        ImageView promoCodeBckg;
        ImageView promoCodeLogo;

        private MyViewHolder(View view) {

            super(view);

            promoCode = view.findViewById(R.id.promo_code);
            promoCodeID = view.findViewById(R.id.promo_code_id);
            promoCodeTitle = view.findViewById(R.id.promo_code_title);
            promoCodeValue = view.findViewById(R.id.promo_code_value);
            promoCodeService = view.findViewById(R.id.promo_code_service);
            promoCodeBckg = view.findViewById(R.id.promo_code_bkcg);
            promoCodeLogo = view.findViewById(R.id.promo_code_sponsor_logo);

        }
    }
}
