/*
 * Shows the transfers passed in the "filter" intent extra in a vertical RecyclerView through
 * TransfersAdapter. Without that extra, the screen stays empty and the title stays blank.
 */
package me.ixrora.digitalnikiosk.ui.transfers;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transfer;
import me.ixrora.digitalnikiosk.databinding.ActivityTransferListBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

public class TransferListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransferListBinding binding = ActivityTransferListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");

        if (getIntent().getParcelableArrayListExtra("filter") == null)
            return;

        ArrayList<Transfer> items = getIntent().getParcelableArrayListExtra("filter");

        TransfersAdapter adapter = new TransfersAdapter(this, items);

        RecyclerView recyclerView = findViewById(R.id.transfers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setToolbarTitle("Transfer:");
        // The subtitle uses only the first item's route.
        setToolbarSubTitle(items.get(0).getFromLocation() + " - " + items.get(0).getToLocation());
    }
}
