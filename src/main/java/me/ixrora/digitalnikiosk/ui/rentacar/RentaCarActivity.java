/*
 * Shows a list of rent-a-car entries. onCreate builds the screen, attaches an empty adapter so the
 * list has one before any data arrives, then starts the request. When the POST response comes
 * back, three arrays are parsed from its "JSON", "JSON1" and "JSON2" keys, and a new adapter built
 * from them replaces the empty one.
 */
package me.ixrora.digitalnikiosk.ui.rentacar;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Rentacar;
import me.ixrora.digitalnikiosk.data.RentacarDistance;
import me.ixrora.digitalnikiosk.data.RentacarLocation;
import me.ixrora.digitalnikiosk.databinding.ContentRentacarBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

import org.json.JSONArray;

public class RentaCarActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private RentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentRentacarBinding contentRentacarBinding = ContentRentacarBinding.inflate(getLayoutInflater());
        setContentView(contentRentacarBinding.getRoot());
        setToolbarTitle(getString(R.string.module_rent_a_car));
        setupSponsor("rentacar");
        // Placeholder with no entries and null location and distance arrays; getRentacars swaps it
        // out once the response arrives.
        adapter = new RentAdapter(this, new ArrayList<Rentacar>(), null, null);
        recyclerView = findViewById(R.id.car_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        getRentacars();
    }

    private void getRentacars(){
        // getJSONArray throws if a key is absent or is not an array, so all three keys must be
        // present in the response for the list to fill.
        RestApi.POST(this, PostParams.getRentACars(), json -> {
            JSONArray json1 = json.getJSONArray("JSON1");
            RentacarLocation[] entries1 = new Gson().fromJson(json1.toString(), RentacarLocation[].class);

            JSONArray json2 = json.getJSONArray("JSON2");
            RentacarDistance[] entries2 = new Gson().fromJson(json2.toString(), RentacarDistance[].class);

            JSONArray jsonMain = json.getJSONArray("JSON");
            Rentacar[] entriesMain = new Gson().fromJson(jsonMain.toString(), Rentacar[].class);

            // The ArrayList copy makes the fixed-size Arrays.asList view resizable. The adapter
            // field is reassigned rather than updated in place, so the RecyclerView must be given
            // the new instance.
            adapter = new RentAdapter(RentaCarActivity.this, new ArrayList<>(Arrays.asList(entriesMain)), entries1, entries2);
            recyclerView.setAdapter(adapter);
        });
    }
}
