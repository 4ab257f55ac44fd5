/*
 * Lists taxi services by city and starts taxi payment by QR scan. onCreate requests the taxi list,
 * and its callback feeds initViews, which fills a city spinner. Each spinner selection builds a
 * new TaxiAdapter over that city's taxis. The pay button checks the user and camera permission
 * before opening the scanner. onActivityResult turns a scan result into a payment screen when its
 * amount passes the integer check.
 */
package me.ixrora.digitalnikiosk.ui.taxi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Taxi;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.databinding.ContentTaxiBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.scanner.ScanResult;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;
import me.ixrora.digitalnikiosk.utils.helpers.PermissionsHelper;
import me.ixrora.digitalnikiosk.utils.helpers.UserHelper;
import me.ixrora.digitalnikiosk.views.SimpleDividerItemDecoration;
import me.ixrora.digitalnikiosk.views.SweetDialog;

import org.json.JSONArray;

public class TaxiActivity extends BaseActivity {

    private ContentTaxiBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ContentTaxiBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        setToolbarTitle(getString(R.string.module_taxi));

        setupSponsor("taxi");

        getTaxis();


        binding.taxiPay.setOnClickListener(v -> {
            // Nothing happens unless UserHelper.isUserSet passes. On API 23 and later, missing
            // camera permission is requested instead of opening the scanner.
            if(UserHelper.isUserSet(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionsHelper.havePermissions(this, PermissionsHelper.CAMERA_PERMISSIONS))
                    PermissionsHelper.requestCameraPermission(this);
                else
                    GoTo.qrCodeScanner(this, Constants.SCAN_TO_PAY_TAXI);
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, for either request code, shows the invalid QR dialog,
        // and backing out of the scanner counts as one.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.SCAN_TO_PAY_TAXI) {

                ScanResult scanResult = data.getParcelableExtra("scannedResult");
                goToPayment(scanResult);

            } else if (requestCode == Constants.SCAN_TO_TOPUP_TAXI) {

                // SCAN_TO_TOPUP_TAXI only displays the raw scanned string.
                showSnackBar("SKENIRANA KARTA JE: " + data.getStringExtra("scannedResult"));

            }
        } else {
            SweetDialog.errorDialog(this, getString(R.string.qrcode_not_valid));
        }

    }

    private void goToPayment(ScanResult scanResult) {

        // Only an amount accepted by Helper.isInteger leads to payment. The TransactionIntent
        // carries the amount, the getSubNum value, the service tag and the fixed label taxi.
        if(Helper.isInteger(scanResult.getAmount()))
            GoTo.payment(this, new TransactionIntent(scanResult.getAmount(), scanResult.getSubNum(), scanResult.getServiceTag(), "taxi"));
        else
            SweetDialog.errorDialog(this, getString(R.string.qrcode_not_valid));
    }

    private void getTaxis(){
            // The views are built only when this callback runs, so the spinner stays empty until
            // the response arrives.
            RestApi.POST(this, PostParams.getTaxis(),
                    object -> {
                        JSONArray array = object.getJSONArray("JSON");
                        Taxi[] taxis = new Gson().fromJson(array.toString(), Taxi[].class);
                        initViews(taxis);
                    });
    }


    private void initViews(final Taxi[] taxis){

        // Index 0 is the choose-city prompt, so cities start at position 1. The contains check
        // keeps each name once; for example, taxis located in A, B, A give the list prompt, A, B.
        List<String> cities = new ArrayList<>();
        cities.add(getString(R.string.choose_city));
        for(Taxi t: taxis){
            if(!cities.contains(t.getLocationName()))
                cities.add(t.getLocationName());
        }

        final ArrayAdapter citiesAdapter = new ArrayAdapter(this, R.layout.item_spinner, cities);
        citiesAdapter.setDropDownViewResource(R.layout.item_spinner);

        binding.taxiList.setLayoutManager(new LinearLayoutManager(this));
        binding.taxiList.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider_new), (int) Helper.convertDpToPixel(16, this), (int) Helper.convertDpToPixel(16, this)));
        binding.taxiCitiesSpinner.setAdapter(citiesAdapter);

        binding.taxiCitiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Child 0 is the view showing the current selection: the prompt gets the hint
                // color and real cities get the label color. The cast expects item_spinner to
                // inflate an AppCompatTextView.
                if(parent.getChildAt(0) != null) {
                    if (position == 0)
                        ((AppCompatTextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_hint));
                    else
                        ((AppCompatTextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.edit_text_label));
                }

                // For a real city, the list is shown with a fresh adapter holding only taxis whose
                // location name exactly equals the selected text. Choosing the prompt hides the
                // list.
                if(position > 0) {
                    binding.taxiListLyt.setVisibility(View.VISIBLE);
                    ArrayList<Taxi> result = new ArrayList<>();
                    for(Taxi taxi: taxis){
                        if(taxi.getLocationName().equals(citiesAdapter.getItem(position).toString())){
                            result.add(taxi);
                        }
                    }

                    TaxiAdapter adapter = new TaxiAdapter(result);
                    binding.taxiList.setAdapter(adapter);
                }
                else{
                    binding.taxiListLyt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.taxiSpinnerArrow.setOnClickListener(v -> binding.taxiCitiesSpinner.performClick());
        // Preselects the first real city, which fires onItemSelected with position 1 so a list
        // shows without user input.
        binding.taxiCitiesSpinner.setSelection(1);
    }
}
