/*
 * Shows the user's saved plates in a pager set up by PlatesActivity and starts a payment for the
 * plates on screen. Proceeding needs the terms checkbox ticked; otherwise a snackbar asks for it.
 * On proceed, the pager position is stored as the favourite plates and a TransactionIntent is
 * built from the amount string "100", the plates without prefix, the two literal strings and
 * tomorrow's date. The agreement link opens the terms PDF in the app.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.insurepark;

import android.os.Bundle;
import android.view.Menu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentInsureParkBinding;
import me.ixrora.digitalnikiosk.ui.plates.PlatesActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

public class InsureParkActivity extends PlatesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentInsureParkBinding binding = ContentInsureParkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.legal_protection));

        setupSponsor("insurepark");

        setPlatesPager();

        binding.insureParkProceed.setOnClickListener(v -> {
            if (binding.insureParkTerms.isChecked()) {
                Preferences.setFavoritePlates(platesPager.getCurrentItem());
                // Calendar.add rolls over month and year, so on the last day of a month this gives
                // the first day of the next. The result is formatted as dd-MM-yyyy, and
                // Locale.ENGLISH keeps the digits ASCII.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 1);
                GoTo.payment(this, new TransactionIntent("100", listOfSavedPlates.get(platesPager.getCurrentItem()).getPlatesWithoutPrefix(), "UNIQA", "insurepark", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime()), ""));
            } else {
                showSnackBar(R.string.terms_and_conditions_check);
            }
        });

        binding.insureParkAgreement.setOnClickListener(v -> PdfHelper.openPDF(this, Web.UNIQA_TERMS(), "app", getString(R.string.user_agreement_uniqa)));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_plates, menu);
        return true;
    }
}
