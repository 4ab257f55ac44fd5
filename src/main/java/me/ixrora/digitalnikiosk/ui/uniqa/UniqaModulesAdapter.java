/*
 * Renders insurance modules as row_multi_use rows showing name and description with the price view
 * hidden. Tapping a row maps the module's tag to an activity class in a switch and starts it using
 * the row view's own context. The list is held by reference and read by position for binding and
 * `getItemInPosition`.
 */
package me.ixrora.digitalnikiosk.ui.uniqa;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.UniqaModule;
import me.ixrora.digitalnikiosk.ui.uniqa.insurepark.InsureParkActivity;
import me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.UNIQATravelInsuranceActivity;

public class UniqaModulesAdapter extends RecyclerView.Adapter<UniqaModulesAdapter.MyViewHolder> {

    private List<UniqaModule> items;

    public UniqaModulesAdapter(List<UniqaModule> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_use, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        final UniqaModule item = items.get(position);
        viewHolder.title.setText(item.getName());
        viewHolder.desc.setText(item.getDesc());

        // INVISIBLE hides the price while keeping its space in the row layout.
        viewHolder.price.setVisibility(View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(view -> {
            Class clazz = null;
            // The tags here must match those set in UniqaActivity: "insurepark" opens
            // InsureParkActivity and "insuretravel" opens UNIQATravelInsuranceActivity.
            switch (item.getTag()) {
                case "insurepark":
                    clazz = InsureParkActivity.class;
                    break;
                case "insuretravel":
                    clazz = UNIQATravelInsuranceActivity.class;
                    break;
            }
            // The row view's context is used because the adapter stores no context of its own.
            viewHolder.itemView.getContext().startActivity(new Intent(
                    viewHolder.itemView.getContext(), clazz));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public UniqaModule getItemInPosition(int position) {
        return items.get(position);
    }

    /**
     * Left non-private because the adapter's generic type and overridden methods name it directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title, desc, learnMore, price;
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
