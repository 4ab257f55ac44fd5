/*
 * Shows one assistance package's details and starts payment for it. It extends PlatesActivity to
 * reuse the saved-plates pager and list. onCreate sets the layout and builds the pager, then fills
 * the toolbar and the description list when an Assist came in the "INTENT_ASSIST" extra. Proceed
 * is gated on the terms checkbox and hands a TransactionIntent to GoTo.payment, and the agreement
 * link opens the terms PDF.
 */
package me.ixrora.digitalnikiosk.ui.assists;

import android.os.Bundle;
import android.view.Menu;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Assist;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentAssistsDetailsBinding;
import me.ixrora.digitalnikiosk.ui.plates.PlatesActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;
import me.ixrora.digitalnikiosk.views.SimpleDividerItemDecoration;

public class AssistsDetailsActivity extends PlatesActivity {

    private Assist current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentAssistsDetailsBinding binding = ContentAssistsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");

        setPlatesPager();


        if (getIntent().getParcelableExtra("INTENT_ASSIST") != null) {
            current = getIntent().getParcelableExtra("INTENT_ASSIST");
            setToolbarTitle(current.getPackageName());

            binding.assistsDetailsRecycler.setAdapter(new AssistDescAdapter(
                    new ArrayList<>(Arrays.asList(current.getPackageDescription()))));

            // Rows are separated by the divider drawable, with two 16 dp values converted to
            // pixels for the current screen density.
            binding.assistsDetailsRecycler.addItemDecoration(new SimpleDividerItemDecoration(
                    getResources().getDrawable(R.drawable.line_divider_new),
                    (int) Helper.convertDpToPixel(16.0F, this),
                    (int) Helper.convertDpToPixel(16.0F, this)));
        }

        binding.assistsDetailsProceed.setOnClickListener(view -> {
            if (binding.assistsDetailsTerms.isChecked()) {
                // The plate chosen in the pager is saved as the favourite, and the same index
                // selects which saved plate is billed.
                Preferences.setFavoritePlates(platesPager.getCurrentItem());
                // The price is passed as the raw stored value turned into a string, not divided by
                // 100 as in the list rows; the last field is left empty.
                TransactionIntent transactionIntent = new TransactionIntent(current.getPackagePrice() + "",
                        listOfSavedPlates.get(platesPager.getCurrentItem()).getPlatesWithoutPrefix(),
                        current.getServicetag(), current.getService(), current.getPackageName(), "");
                GoTo.payment(this, transactionIntent);
            } else {
                showSnackBar(R.string.terms_and_conditions_check);
            }
        });

        binding.assistsDetailsAgreement.setOnClickListener(view -> PdfHelper.openPDF(
                this, Web.CORIS_TERMS(), "app", getString(R.string.user_agreement_coris)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the plates menu show in the toolbar.
        getMenuInflater().inflate(R.menu.menu_add_plates, menu);
        return true;
    }
}
