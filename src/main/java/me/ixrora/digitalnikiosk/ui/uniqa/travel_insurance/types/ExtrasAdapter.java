package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.types;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.data.InsureTravelSurcharge;
import me.ixrora.digitalnikiosk.databinding.RowExtraBinding;

/**
 * One checkbox per surcharge. Ticking a box sets the checked flag on its surcharge, and
 * getSelected collects the IDs of the ticked ones.
 */
public class ExtrasAdapter extends RecyclerView.Adapter<ExtrasAdapter.ViewHolder> {

    private final InsureTravelSurcharge[] items;

    public ExtrasAdapter(InsureTravelSurcharge[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowExtraBinding binding = RowExtraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InsureTravelSurcharge item = items[position];
        // The old listener is removed first, so setting the recycled box's state does not tick the
        // surcharge the row showed before.
        holder.binding.extra.setOnCheckedChangeListener(null);
        holder.binding.extra.setText(item.getSurchargeName());
        holder.binding.extra.setChecked(item.isChecked());
        holder.binding.extra.setOnCheckedChangeListener((compoundButton, checked) -> item.setChecked(checked));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public String[] getSelected() {
        List<String> selected = new ArrayList<>();
        for (InsureTravelSurcharge item : items) {
            if (item.isChecked()) {
                selected.add(item.getSurchargeID());
            }
        }
        return selected.toArray(new String[0]);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowExtraBinding binding;

        ViewHolder(RowExtraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
