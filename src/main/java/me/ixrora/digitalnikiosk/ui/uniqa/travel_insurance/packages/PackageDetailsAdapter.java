/*
 * Binds an insurance package's description array to a RecyclerView. Each view holder keeps its row
 * binding, and binding a position rewrites the row's single text view, so a recycled row shows
 * nothing from its earlier entry.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.packages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.ixrora.digitalnikiosk.data.InsurancePackageDetails;
import me.ixrora.digitalnikiosk.databinding.RowInsuranceBinding;

/**
 * One row per package description entry, shown as "key: value".
 */
public class PackageDetailsAdapter extends RecyclerView.Adapter<PackageDetailsAdapter.ViewHolder> {

    /**
     * Only read, never replaced; it must be non-null because getItemCount reads its length.
     */
    private final InsurancePackageDetails[] items;

    public PackageDetailsAdapter(InsurancePackageDetails[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowInsuranceBinding binding = RowInsuranceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InsurancePackageDetails item = items[position];
        // String.format prints a null key or value as null, e.g. key Luggage with a null value
        // gives Luggage: null.
        holder.binding.text.setText(String.format("%s: %s", item.getPackageDescriptionKey(), item.getPackageDescriptionValue()));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowInsuranceBinding binding;

        ViewHolder(RowInsuranceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
