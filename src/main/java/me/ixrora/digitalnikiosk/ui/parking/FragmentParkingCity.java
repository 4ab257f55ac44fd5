/*
 * Shows one city as a button in the parking city pager; tapping it opens a dialog with the city's
 * description and a cancel button. The city arrives as a Parcelable argument set by newInstance,
 * is read in onCreate, and is used both when the view is built and when the dialog opens.
 */
package me.ixrora.digitalnikiosk.ui.parking;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.City;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class FragmentParkingCity extends Fragment {
    private static final String ARG_CITY = "city";

    /**
     * Filled in onCreate from the arguments and read by onCreateView and the click handler, so the
     * fragment must be created through newInstance.
     */
    private City city;

    public FragmentParkingCity() {
    }

    public static FragmentParkingCity newInstance(City city) {
        FragmentParkingCity fragment = new FragmentParkingCity();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CITY, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            city = getArguments().getParcelable(ARG_CITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_parking_city, container, false);
        Button cityName = (Button) v.findViewById(R.id.city_name);
        cityName.setText(city.getName());
        cityName.setOnClickListener(v1 -> {
            // A new layout and dialog are built on every tap, and cancel dismisses only that
            // dialog.
            View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_parking_details, null);
            CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
            dialog.setView(dialogLayout);
            ((TextView) dialogLayout.findViewById(R.id.text)).setText(city.getDescription());
            dialogLayout.findViewById(R.id.cancel).setOnClickListener(v2 -> dialog.dismiss());
            // A transparent window background leaves only the inflated layout visible, and the
            // animation is set before show so it applies when the dialog appears.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.details_animation;
            dialog.show();
        });
        return v;
    }
}
