/*
 * Shows a summary of the travel insurance selection passed in the intent, builds one editable row
 * per insured person plus a final contractor row, and on the calculate button turns those rows
 * into a price request. Rows are added in onCreate through addRows and addCarrierFields. On click,
 * updateUsers reads every SavaUserRow back into users and contractor, the two validity checks run,
 * and prepareDataForCalculation sends the encoded request through calculatePrice. A successful
 * reply opens a price dialog whose buy button starts payment. The fields users, rows and
 * contractor are shared by these steps, and rows must keep the contractor row last because
 * updateUsers skips the last index.
 */
package me.ixrora.digitalnikiosk.ui.sava.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsureTravelPriceResponse;
import me.ixrora.digitalnikiosk.data.InsureTravelSavaPriceRequest;
import me.ixrora.digitalnikiosk.data.InsureTravelSelection;
import me.ixrora.digitalnikiosk.data.SavaLice;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentSavaDetailsBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.DateHelper;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

public class SavaDetailsActivity extends BaseActivity {

    private ContentSavaDetailsBinding binding;
    private InsureTravelSelection selection;
    /**
     * Insured persons sent as lica. addRows fills this list, and updateUsers rebuilds it on each
     * calculate without the last row.
     */
    private ArrayList<SavaLice> users = new ArrayList<>();
    /**
     * Rows in screen order: persons 1 to N, then the orderNo 0 contractor row, so the size is the
     * number of persons plus one.
     */
    private ArrayList<SavaUserRow> rows = new ArrayList<>();
    /**
     * The row checked as contractor at the last updateUsers, sent as the single ugovarac entry.
     */
    private SavaLice contractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentSavaDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.travel_insurance));

        if (getIntent().getParcelableExtra("savaDetails") != null) {
            selection = getIntent().getParcelableExtra("savaDetails");
            binding.savaDetailsType.setText(selection.getInsureTravelTypeName());
            binding.savaDetailsDestination.setText(selection.getInsureTravelAreaName());
            // Locale.ENGLISH keeps Western digits whatever the device locale is.
            binding.savaDetailsPersons.setText(String.format(Locale.ENGLISH, "%d", selection.getPersons()));
            // English grouping turns an amount of 30000 into the text 30,000€.
            binding.savaDetailsPrize.setText(String.format(Locale.ENGLISH, "%s€", NumberFormat.getNumberInstance(Locale.ENGLISH).format(selection.getInsureTravelAmount())));
            binding.savaDetailsDates.setText(String.format("%s - %s", selection.getStartDate(), selection.getEndDate()));
        }

        // addRows also appends the contractor row, so the click handler below can rely on it being
        // the last row.
        addRows();

        binding.savaTermsAgreement.setOnClickListener(v -> PdfHelper.openPDF(SavaDetailsActivity.this, Web.SAVA_TERMS, "app", getString(R.string.user_agreement_sava1)));
        binding.savaWebTermsAgreement.setOnClickListener(v -> PdfHelper.openPDF(SavaDetailsActivity.this, Web.SAVA_WEB_TERMS, "app", getString(R.string.user_agreement_sava2)));

        binding.savaDetailsExtra1Info.setOnClickListener(v -> showInfo());

        binding.calculate.setOnClickListener(v -> {
            // Both agreement boxes must be checked before any data is read; otherwise only a
            // reminder is shown.
            if (binding.savaTerms.isChecked() && binding.savaWebTerms.isChecked()) {
                // This must run first, because the checks below read users and contractor, which
                // it refreshes from the row views.
                updateUsers();

                if (!isDataValid()) {
                    showSnackBar(R.string.insurance_persons_data_not_valid);
                    return;
                }

                // The contractor needs all seven fields non-empty. Mesto is filled from the zip
                // field in updateUsers.
                if (contractor == null
                        || TextUtils.isEmpty(contractor.getMesto())
                        || TextUtils.isEmpty(contractor.getEmail())
                        || TextUtils.isEmpty(contractor.getTelefon())
                        || TextUtils.isEmpty(contractor.getAdresa())
                        || TextUtils.isEmpty(contractor.getIme())
                        || TextUtils.isEmpty(contractor.getPrezime())
                        || TextUtils.isEmpty(contractor.getJmbg())
                ) {
                    showSnackBar(R.string.insurance_contractor_data_not_valid);
                    return;
                }

                prepareDataForCalculation();


            } else {
                showSnackBar(R.string.terms_and_conditions_check);
            }
        });


    }

    /**
     * Only name, surname and jmbg are required for each insured person, so the passport may be
     * empty. TextUtils.isEmpty treats both null and an empty string as missing.
     */
    private boolean isDataValid() {
        for (SavaLice p : users) {
            if (TextUtils.isEmpty(p.getIme()) || TextUtils.isEmpty(p.getPrezime()) || TextUtils.isEmpty(p.getJmbg()))
                return false;
        }
        return true;
    }

    /**
     * Rebuilds users from the current row views through getUser, which copies the EditText text
     * into each SavaLice. The last row is the contractor row and is never added to users, while a
     * checked person row is both the contractor and an insured person. The address, email, phone
     * and zip fields are written onto the checked row, and if several rows are checked the last
     * one wins.
     */
    private void updateUsers() {
        users = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getUser().isContractor()) {
                contractor = rows.get(i).getUser();
                contractor.setAdresa(binding.savaCarrierAddress.getText().toString());
                contractor.setEmail(binding.savaCarrierEmail.getText().toString());
                contractor.setTelefon(binding.savaCarrierPhone.getText().toString());
                contractor.setMesto(binding.savaCarrierZip.getText().toString());
                if (i != rows.size() - 1) users.add(contractor); // ugovaralac
            } else if (i != rows.size() - 1) users.add(rows.get(i).getUser()); // lice
        }
    }

    /**
     * Creates rows numbered 1 to getPersons(). When the signed-in user has a name, row 1 is preset
     * as contractor with that name.
     */
    private void addRows() {
        for (int i = 1; i <= selection.getPersons(); i++) {
            SavaLice user = new SavaLice(false);
            if (i == 1 && AndroidApp.getInstance().getCurrentUser().getName() != null) {
                // Only the first two space-separated words are used: a three-word name drops the
                // third word, and a one-word name gets an empty surname.
                String[] split = AndroidApp.getInstance().getCurrentUser().getName().split(" ");
                user = new SavaLice(split[0], split.length > 1 ? split[1] : "");
                user.setContractor(true);
            }
            users.add(user);
            rows.add(new SavaUserRow(SavaDetailsActivity.this, user, i));
            // rows is zero-based while i starts at 1, so i - 1 is the row just added.
            binding.savaUsers.addView(rows.get(i - 1).getView());
        }
        addCarrierFields();
    }

    /**
     * Copies the selection, the four extra checkboxes as 1 or 0 flags, and the collected people
     * into the request.
     */
    private void prepareDataForCalculation() {
        InsureTravelSavaPriceRequest request = new InsureTravelSavaPriceRequest();

        // The trade timestamp is the device's current local time in the pattern shown.
        String currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        request.setDatumTrgovine(currentTimeStamp);
        request.setTipOsiguranja(selection.getInsureTravelType());
        request.setPeriodBoravka(selection.getDays());
        request.setPodrucje(selection.getInsureTravelArea());
        // Start and end dates are reformatted from the DateHelper.ddMMyyyy pattern the selection
        // holds to the DateHelper.yyyy_MM_dd pattern.
        request.setDatumPocetka(DateHelper.convertDate(selection.getStartDate(), DateHelper.ddMMyyyy, DateHelper.yyyy_MM_dd));
        request.setDatumZavrsetka(DateHelper.convertDate(selection.getEndDate(), DateHelper.ddMMyyyy, DateHelper.yyyy_MM_dd));
        request.setBrojOsiguranihLica(selection.getPersons());
        request.setSportskiDoplatak(binding.savaDetailsExtra1.isChecked() ? 1 : 0);
        request.setPosloviDoplatak(binding.savaDetailsExtra2.isChecked() ? 1 : 0);
        request.setDodatnoPrtljag(binding.savaDetailsExtra3.isChecked() ? 1 : 0);
        request.setDodatnoPrekid(binding.savaDetailsExtra4.isChecked() ? 1 : 0);
        request.setSuma(selection.getInsureTravelAmount());


        request.setLica(users.toArray(new SavaLice[users.size()]));
        // ugovarac is an array that holds exactly the one contractor.
        request.setUgovarac(new SavaLice[]{contractor});

        // The request is sent as Base64URL-encoded JSON: RestApi strips "/" from every param.
        String payload = EncodeHelper.toBase64URL(new Gson().toJson(request));
        calculatePrice(payload);
    }

    /**
     * Posts the encoded payload tagged "SAVA". A reply without a JSON object shows nothing, a
     * message field takes precedence over status, and only status "success" is parsed into a price
     * response.
     */
    private void calculatePrice(String payload) {
        RestApi.POST(SavaDetailsActivity.this, PostParams.insureTravelCalculatePrice(payload, "SAVA"), response -> {
            if (!response.isNull("JSON")) {
                if (response.getJSONObject("JSON").has("message")) {
                    showSnackBar(response.getJSONObject("JSON").getString("message"));
                } else if (response.getJSONObject("JSON").getString("status").equals("success")) {
                    showCalculation(new Gson().fromJson(response.getJSONObject("JSON").toString(), InsureTravelPriceResponse.class));
                } else {
                    showSnackBar(R.string.error);
                }
            }
        });
    }

    /**
     * Explains the sport surcharge offered by the first extra checkbox.
     */
    private void showInfo() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle(R.string.insurance_sport_title);
        dialog.setMessage(getString(R.string.insurance_sport_text));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * Shows the amount and the policy ID. The buy button passes payment the amount converted from
     * euros to cents by CurrencyHelper, and the policy ID as a decimal string.
     */
    private void showCalculation(InsureTravelPriceResponse insureTravelPriceResponse) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(String.format(getString(R.string.insurance_price), insureTravelPriceResponse.getIznos(), insureTravelPriceResponse.getPolisaID()));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.buy), (dialog1, which) -> {
            dialog1.dismiss();
            GoTo.payment(SavaDetailsActivity.this, new TransactionIntent(CurrencyHelper.convertEurosToCents(insureTravelPriceResponse.getIznos()), String.format(Locale.ENGLISH, "%d", insureTravelPriceResponse.getPolisaID()), "SAVA", "insuretravel"));
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.close), (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * Appends the orderNo 0 row, whose person fields start hidden, as the last row. When the
     * signed-in user has a name, it also prefills the contractor address, zip, phone and email
     * from that user.
     */
    private void addCarrierFields() {
        SavaLice user = new SavaLice(false);
        users.add(user);
        SavaUserRow row = new SavaUserRow(SavaDetailsActivity.this, user, 0);
        binding.savaUsers.addView(row.getView());
        rows.add(row);
        if (AndroidApp.getInstance().getCurrentUser().getName() != null) {
            binding.savaCarrierAddress.setText(AndroidApp.getInstance().getCurrentUser().getAddress());
            binding.savaCarrierZip.setText(AndroidApp.getInstance().getCurrentUser().getZip());
            binding.savaCarrierPhone.setText(AndroidApp.getInstance().getCurrentUser().getPhone());
            binding.savaCarrierEmail.setText(AndroidApp.getInstance().getCurrentUser().getEmail());
        }
    }

}
