/*
 * Shows the list of assistance packages and an emergency call button. onCreate inflates the
 * layout, sets the toolbar title and the "assist" sponsor, wires the button to open the dialer,
 * then posts a getAssists request. The request's callback parses the reply and installs an
 * AssistsAdapter, so the list stays empty until the reply arrives.
 */
package me.ixrora.digitalnikiosk.ui.assists;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Assist;
import me.ixrora.digitalnikiosk.databinding.ContentAssistsBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;

import org.json.JSONArray;

public class AssistsActivity extends BaseActivity {

    private ContentAssistsBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentAssistsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.module_assists));
        setupSponsor("assist");

        binding.assistsEmergency.setOnClickListener(e -> GoTo.dialer(this, "+381110000000"));
        getAssists();
    }

    private void getAssists() {
        RestApi.POST(this, PostParams.getAssists(), result -> {
            // The packages arrive as a JSON array under the "JSON" key of the result object; Gson
            // maps the whole array to Assist objects in one call.
            JSONArray response = result.getJSONArray("JSON");

            Gson gson = new Gson();
            Assist[] objects = gson.fromJson(response.toString(), Assist[].class);
            // Arrays.asList gives a fixed-size view of the array, copied here into a growable
            // ArrayList; an empty array yields an empty list and an empty screen.
            ArrayList<Assist> items = new ArrayList<>(Arrays.asList(objects));
            binding.assists.setAdapter(new AssistsAdapter(items));
        });
    }

}
