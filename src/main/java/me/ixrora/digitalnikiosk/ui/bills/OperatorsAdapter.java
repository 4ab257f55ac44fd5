/*
 * Shows a fixed array of strings in a RecyclerView, one row per element, each inflated from
 * row_operator_flow with its string placed in the label view.
 */
package me.ixrora.digitalnikiosk.ui.bills;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import me.ixrora.digitalnikiosk.R;

public class OperatorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String[] items;

    public OperatorsAdapter(String[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_operator_flow, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The cast holds because onCreateViewHolder creates only MyViewHolder.
        myViewHolder.txt.setText(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Finds the label view once per inflated row, so binding only sets text.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txt;

        private MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.label);
        }
    }
}
