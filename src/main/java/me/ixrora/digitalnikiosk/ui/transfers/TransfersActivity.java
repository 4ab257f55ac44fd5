/*
 * Lets the user choose a start location, then an end location, then a passenger band, and opens a
 * list of the transfers that match. On create it posts a transfers request, and the callback
 * parses the response's "JSON" array with Gson into `transfers` and fills the start spinner.
 * Choosing a real start builds the end spinner from transfers leaving that start. Choosing a real
 * end shows the passenger section, and a passenger button sets `maxPass` and reveals proceed.
 * Proceed reads both spinners, which `setupFroms` and `setupTos` assign, then filters `transfers`
 * by both names and capacity.
 */
package me.ixrora.digitalnikiosk.ui.transfers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transfer;
import me.ixrora.digitalnikiosk.databinding.ContentTransfersBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

import org.json.JSONArray;

public class TransfersActivity extends BaseActivity {

    /**
     * Minimum seat count a transfer must offer to pass the proceed filter; the passenger buttons
     * overwrite it with 3 or 7.
     */
    private int maxPass = 4;
    private Transfer[] transfers;
    /**
     * Backing lists for the two spinner adapters, each with a prompt string at index 0 followed by
     * distinct location names.
     */
    private ArrayList<String> froms = new ArrayList<>(), tos = new ArrayList<>();
    private AppCompatSpinner locationFrom, locationTo;
    private Button proceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ContentTransfersBinding.inflate(getLayoutInflater()).getRoot());
        setToolbarTitle(getString(R.string.module_transfers));
        setupSponsor("transfer");

        // The small band asks for at least 3 seats; the large band below asks for at least 7.
        findViewById(R.id.passengers1).setOnClickListener(v -> {
            maxPass = 3;
            proceed.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.passengers2).setOnClickListener(v -> {
            maxPass = 7;
            proceed.setVisibility(View.VISIBLE);
        });

        // The passenger listeners above use `proceed` only when clicked, by which time this
        // assignment has run.
        proceed = findViewById(R.id.transfer_proceed);
        proceed.setOnClickListener(v -> {
            ArrayList<Transfer> filter = new ArrayList<>();
            // Keeps a transfer only when both names match the selected spinner texts exactly and
            // its capacity covers the band; with maxPass 7, a transfer with getMaxPass() 4 is
            // dropped and one with 8 is kept.
            for (Transfer item : transfers) {
                if (item.getFromLocation().equals(locationFrom.getSelectedItem().toString()) &&
                    item.getToLocation().equals(locationTo.getSelectedItem().toString()) &&
                    maxPass <= item.getMaxPass()) {
                    filter.add(item);
                }
            }

            // The intent is built first but started only when at least one transfer matched;
            // otherwise an error snackbar is shown.
            Intent intent = new Intent(this, TransferListActivity.class);
            intent.putParcelableArrayListExtra("filter", filter);
            if (filter.size() > 0) {
                startActivity(intent);
            } else {
                showSnackBar(R.string.error);
            }
        });

        getTransfers();
    }

    /**
     * Fills the start spinner once the transfers have loaded and wires its selection to rebuild
     * the end spinner.
     */
    private void setupFroms(Transfer[] list) {
        locationFrom = findViewById(R.id.location_from);
        findViewById(R.id.location_from_spinner_arrow)
                .setOnClickListener(v -> locationFrom.performClick());

        // Builds a prompt followed by distinct start names in first-seen order; transfers A→B, A→C
        // and D→B give [prompt, A, D].
        froms.add(getString(R.string.select_start_position));
        for (Transfer item : list) {
            if (!froms.contains(item.getFromLocation())) {
                froms.add(item.getFromLocation());
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, froms);
        dataAdapter.setDropDownViewResource(R.layout.item_spinner);
        locationFrom.setAdapter(dataAdapter);
        locationFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of start empties the old destinations and hides proceed, so a
                // passenger band must be picked again.
                tos.clear();
                proceed.setVisibility(View.INVISIBLE);

                // Child 0 is the spinner's displayed item view; while it is null, nothing is
                // recoloured or rebuilt.
                if (parent.getChildAt(0) != null) {
                    // ArrayAdapter uses the position as the item id, so id 0 is the prompt and any
                    // larger id is a real start.
                    if (id > 0) {
                        setupTos(position);
                        ((AppCompatTextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_label));
                    } else {
                        ((AppCompatTextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_hint));
                        // Picking the prompt again hides the destination card entirely.
                        findViewById(R.id.location_to_card).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows the destination card and rebuilds the end spinner for the start at `fromPosition`,
     * replacing its listener and adapter on each call.
     */
    private void setupTos(final int fromPosition) {
        findViewById(R.id.location_to_card).setVisibility(View.VISIBLE);
        locationTo = findViewById(R.id.location_to);
        findViewById(R.id.location_to_spinner_arrow)
                .setOnClickListener(v -> locationTo.performClick());

        locationTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getChildAt(0) != null) {
                    // Position 0 is the prompt, so the passenger choices appear only after a real
                    // destination is picked.
                    if (position > 0) {
                        findViewById(R.id.passengers).setVisibility(View.VISIBLE);
                        ((AppCompatTextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_label));
                    } else {
                        ((AppCompatTextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_hint));
                        findViewById(R.id.passengers).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // `tos` was cleared by the start listener, so this rebuilds it as the prompt plus distinct
        // destinations reachable from the chosen start; with A→B, A→C, D→B and start A it becomes
        // [prompt, B, C].
        tos.add(getString(R.string.select_end_position));
        for (Transfer item : transfers) {
            if (locationFrom.getItemAtPosition(fromPosition).toString().equals(item.getFromLocation()) && !tos.contains(item.getToLocation())) {
                tos.add(item.getToLocation());
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, tos);
        dataAdapter.setDropDownViewResource(R.layout.item_spinner);
        locationTo.setAdapter(dataAdapter);
        // Starts the new end spinner on its prompt entry.
        locationTo.setSelection(0);
    }

    /**
     * Requests the transfers; the callback stores the parsed array in `transfers` before
     * `setupFroms` reads it.
     */
    private void getTransfers() {
        RestApi.POST(this, PostParams.getTransfers(), result -> {
            JSONArray array = result.getJSONArray("JSON");
            transfers = new Gson().fromJson(array.toString(), Transfer[].class);
            setupFroms(transfers);
        });
    }
}
