/*
 * Adapts a list of PackageDescription entries for a RecyclerView, showing each entry's key and
 * value as the two text lines of a row_assist_desc row. The details screen builds it from the
 * selected package's description array. The list is kept by reference, not copied, and the adapter
 * never signals changes itself.
 */
package me.ixrora.digitalnikiosk.ui.assists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.PackageDescription;

public class AssistDescAdapter extends RecyclerView.Adapter<AssistDescAdapter.ModuleItem> {

    private ArrayList<PackageDescription> items;

    public AssistDescAdapter(ArrayList<PackageDescription> items) {
        this.items = items;
    }

    @Override
    public ModuleItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assist_desc, parent, false);
        return new ModuleItem(row);
    }

    @Override
    public void onBindViewHolder(ModuleItem holder, int position) {
        PackageDescription item = items.get(position);
        // Key goes to the first text view and value to the second; holders are reused, so both are
        // overwritten on every bind.
        holder.title.setText(item.getPackageDescriptionKey());
        holder.subtitle.setText(item.getPackageDescriptionValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ModuleItem extends RecyclerView.ViewHolder {
        TextView title, subtitle;

        public ModuleItem(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.assist_action);
            subtitle = itemView.findViewById(R.id.assist_buy);
        }
    }
}
