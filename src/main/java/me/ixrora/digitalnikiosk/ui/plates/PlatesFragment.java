/*
 * One pager page showing a single saved plate. The plate string comes in through the arguments
 * Bundle. A "***" prefix selects the free-text view with the prefix removed, and any other value
 * goes to the MnePlates view. A long press asks for confirmation, then passes the plate back in
 * its stored form to PlatesActivity.deletePlates.
 */
package me.ixrora.digitalnikiosk.ui.plates;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.FragmentPlatesBinding;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class PlatesFragment extends Fragment {

    public static final String FRAGMENT_TAG = "PLATES_FRAGMENT";
    private FragmentPlatesBinding binding;

    private static final String ARG_PLATES = "plates";

    private String plates;

    public static PlatesFragment newInstance(String plates) {
        PlatesFragment fragment = new PlatesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLATES, plates);
        // Each fragment gets its own tag, built from FRAGMENT_TAG and its hash code.
        args.putString("tag", FRAGMENT_TAG+"_"+fragment.hashCode());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            plates = getArguments().getString(ARG_PLATES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPlatesBinding.inflate(inflater, container, false);

        // The field is read again because the "***" branch below overwrites it. Without this, a
        // recreated view would see the bare number and show it as a local plate.
        if (getArguments() != null) {
            plates = getArguments().getString(ARG_PLATES);
        }

        // Plates prefixed with "***" are non-local plates
        if(plates.startsWith("***")){
            // replace removes every "***" in the string, not only the leading one.
            plates = plates.replace("***", "");
            binding.otherPlates.setVisibility(View.VISIBLE);
            binding.otherPlates.setText(plates);
        }else {
            binding.mnePlates.setVisibility(View.VISIBLE);
            binding.mnePlates.setPlates(plates);
        }

        // Returning false leaves the long click unconsumed after the 100 ms vibration and the
        // dialog.
        binding.platesFrame.setOnLongClickListener(v -> {
            Vibrator vb = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vb.vibrate(100);
            deleteDialog();
            return false;
        });

        return binding.getRoot();
    }

    private void deleteDialog(){
        CustomAlertDialog alertDialog= new CustomAlertDialog(getActivity());
        // The number is HTML-escaped before it goes inside the bold tags.
        alertDialog.setMessage(Html.fromHtml(getString(R.string.delete_plates)+" <b>"+TextUtils.htmlEncode(plates)+"</b>"));
        // The stored form is rebuilt from which view is shown: the bare value when MnePlates is
        // visible, otherwise with "***" added back. The cast requires the host activity to be a
        // PlatesActivity.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(R.string.delete), (dialog, which) -> ((PlatesActivity)getActivity()).deletePlates(binding.mnePlates.isShown() ? plates : "***"+plates));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getResources().getString(R.string.cancel), (dialog, which) -> {});
        alertDialog.show();
    }
}
