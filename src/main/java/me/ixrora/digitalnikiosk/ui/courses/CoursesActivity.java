/*
 * Shows the list of courses fetched from the server. onCreate sets up the recycler layout, the
 * toolbar title and the "course" sponsor, then calls getCourses. The request callback either fills
 * the recycler with a CoursesAdapter or shows a no-courses message in place of the list.
 */
package me.ixrora.digitalnikiosk.ui.courses;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Course;
import me.ixrora.digitalnikiosk.databinding.ContentRecyclerBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoursesActivity extends BaseActivity {
    private ContentRecyclerBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.module_courses));
        setupSponsor("course");
        getCourses();
    }

    /**
     * Fetches courses with a POST built by PostParams.getCourses. A null or missing "JSON" member
     * counts as no data, so the message is shown and the list is hidden.
     */
    private void getCourses() {
        RestApi.POST(this, PostParams.getCourses(), jsonObject -> {
            if (!jsonObject.isNull("JSON")) {
                JSONObject jsonTransportData = jsonObject.getJSONObject("JSON");
                JSONArray jsonTickets = jsonTransportData.getJSONArray("Ticket");
                Gson gson = new Gson();
                // Gson maps each element of the "Ticket" array to a Course. Arrays.asList returns
                // a fixed-size list, so it is copied into an ArrayList before the adapter gets it.
                Course[] courses = gson.fromJson(jsonTickets.toString(), Course[].class);
                CoursesAdapter adapter = new CoursesAdapter(new ArrayList<>(Arrays.asList(courses)));
                binding.recycler.setAdapter(adapter);
                binding.noData.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.VISIBLE);
            } else {
                binding.noData.setVisibility(View.VISIBLE);
                binding.noData.setText(R.string.no_courses);
                binding.recycler.setVisibility(View.GONE);
            }
        });
    }
}
