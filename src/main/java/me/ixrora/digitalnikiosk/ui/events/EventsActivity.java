/*
 * Shows the event list. On creation it inflates a shared recycler layout, sets the toolbar title
 * and the "event" sponsor, then sends one POST request. Its callback either fills the recycler
 * with an EventsAdapter or shows a "no events" message in its place.
 */
package me.ixrora.digitalnikiosk.ui.events;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Event;
import me.ixrora.digitalnikiosk.databinding.ContentRecyclerBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventsActivity extends BaseActivity {

    private ContentRecyclerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.module_events));
        setupSponsor("event");
        getEvents();
    }

    private void getEvents() {
        // The callback decides between list and message only by whether the response has a
        // non-null "JSON" entry. An empty "Ticket" array still takes the list branch and gives an
        // empty list.
        RestApi.POST(this, PostParams.getEvents(), response -> {
            if (!response.isNull("JSON")) {
                JSONObject jsonObject = response.getJSONObject("JSON");
                JSONArray jsonArray = jsonObject.getJSONArray("Ticket");

                // Gson maps each element of the "Ticket" array onto an Event, so the array's field
                // names must match Event's fields.
                Event[] allEvents = new Gson().fromJson(jsonArray.toString(), Event[].class);

                // The array is wrapped in a new ArrayList, so the adapter gets a resizable list it
                // holds on its own.
                EventsAdapter eventsAdapter = new EventsAdapter(new ArrayList<>(Arrays.asList(allEvents)));
                binding.recycler.setAdapter(eventsAdapter);
                binding.recycler.setVisibility(View.VISIBLE);
                binding.noData.setVisibility(View.GONE);
            } else {
                binding.noData.setVisibility(View.VISIBLE);
                binding.noData.setText(R.string.no_events);
                binding.recycler.setVisibility(View.GONE);
            }
        });
    }
}
