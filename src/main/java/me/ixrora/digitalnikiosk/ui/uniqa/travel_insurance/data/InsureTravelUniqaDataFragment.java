/*
 * Collects details of the insured person and, if different, the policy holder for a chosen travel
 * insurance package, then opens payment. newInstance stores the package, the earlier request and a
 * type string as arguments, which onCreateView reads before prefilling the form from the current
 * user. Two gender toggles slide a thumb and, shortly after, record the choice that
 * proceedToPayment sends. proceedToPayment checks required fields, builds a TravelInsuranceRequest
 * for one person, and sends it Base64URL-encoded inside a TransactionIntent priced from the
 * package's first individual premium.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance.data;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.InsurancePackage;
import me.ixrora.digitalnikiosk.data.InsureTravelUniqaRequest;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.data.TravelInsurancePerson;
import me.ixrora.digitalnikiosk.data.TravelInsuranceRequest;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.FragmentUniqaDataBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.CurrencyHelper;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

public class InsureTravelUniqaDataFragment extends BaseFragment {
    private FragmentUniqaDataBinding binding;

    private static final String ARG_1 = "ARG_1";
    private static final String ARG_2 = "ARG_2";
    private static final String ARG_3 = "ARG_3";

    private InsurancePackage insurancePackage;
    private InsureTravelUniqaRequest request;
    private String type;

    /**
     * Both start as "M", which matches the sliders at translation 0; the toggles only ever assign
     * "M" or "F".
     */
    private String selectedGender = "M";
    private String selectedCarrierGender = "M";

    public static InsureTravelUniqaDataFragment newInstance(InsurancePackage insurancePackage, InsureTravelUniqaRequest request, String type) {
        InsureTravelUniqaDataFragment fragment = new InsureTravelUniqaDataFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_1, insurancePackage);
        args.putParcelable(ARG_2, request);
        args.putString(ARG_3, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here, so the fragment must be created through newInstance; created
        // any other way, getArguments() returns null and these reads throw.
        insurancePackage = getArguments().getParcelable(ARG_1);
        request = getArguments().getParcelable(ARG_2);
        type = getArguments().getString(ARG_3);

        binding = FragmentUniqaDataBinding.inflate(inflater, container, false);

        // The user's full name is split on single spaces. "First Second Third" gives name "First"
        // and surname "Second", with later words dropped, and a one-word name leaves the surname
        // empty.
        String[] names = AndroidApp.getInstance().getCurrentUser().getName().split(" ");
        binding.userName.setText(names[0]);
        binding.userSurname.setText((names.length > 1) ? names[1] : "");
        binding.userEmail.setText(AndroidApp.getInstance().getCurrentUser().getEmail());
        binding.userAddress.setText(AndroidApp.getInstance().getCurrentUser().getAddress());
        binding.userPhone.setText(AndroidApp.getInstance().getCurrentUser().getPhone());
        // The passport field starts as a single space, which trim() turns into an empty string
        // when sent; passport is not among the checked fields. The preset JMBG and date of birth
        // pass the mandatory checks unless the user clears them.
        binding.userPassport.setText(" ");
        binding.userJmbg.setText("0101990000000");
        binding.userDob.setText("1990-01-01");

        binding.male.setOnClickListener(v -> {
            // Tapping the side that is already selected does nothing; only a change starts the
            // slide.
            if (!selectedGender.equals("M")) {
                changeGender("M");
            }
        });

        binding.female.setOnClickListener(v -> {
            if (selectedGender.equals("M")) {
                changeGender("F");
            }
        });

        // Ticked means the insured user is also the holder, so the separate holder card is hidden;
        // unticked shows it.
        binding.userHolderCheckbox.setOnCheckedChangeListener((compoundButton, b) -> binding.holderCard.setVisibility(b ? View.GONE : View.VISIBLE));

        binding.holderMale.setOnClickListener(v -> {
            if (!selectedCarrierGender.equals("M")) {
                changeCarrierGender("M");
            }
        });

        binding.holderFemale.setOnClickListener(v -> {
            if (selectedCarrierGender.equals("M")) {
                changeCarrierGender("F");
            }
        });

        binding.terms1Link.setOnClickListener(v -> PdfHelper.openPDF((BaseActivity) getActivity(), Web.UNIQA_TERMS_PURCHASE, "app", getString(R.string.user_agreement_sava1)));
        binding.terms2Link.setOnClickListener(v -> PdfHelper.openPDF((BaseActivity) getActivity(), Web.UNIQA_TERMS, "app", getString(R.string.user_agreement_sava2)));

        binding.buy.setOnClickListener(v -> proceedToPayment());

        return binding.getRoot();
    }

    private void changeCarrierGender(String gender) {
        // "M" slides the thumb back to 0 and "F" moves it by half of genderHolder's width, using
        // integer division, so a 401 px holder gives 200. The holder toggle measures the same
        // genderHolder view as the user toggle.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.holderGenderSlider, "translationX", gender.equals("M") ? 0 : binding.genderHolder.getWidth() / 2);
        objectAnimator.setDuration(300);
        objectAnimator.start();

        Handler handler = new Handler(Looper.getMainLooper());
        // The choice and the text colours are applied 200 ms into the 300 ms slide. Until then
        // selectedCarrierGender keeps the old value, so a second tap within 200 ms is judged
        // against the old choice.
        handler.postDelayed(() -> updateCarrierGenderViews(gender), 200);
    }

    private void updateCarrierGenderViews(String gender) {
        this.selectedCarrierGender = gender;
        binding.holderMale.setTextColor(ContextCompat.getColor(requireActivity(), selectedCarrierGender.equals("M") ? R.color.mdtp_white : R.color.card_text));
        binding.holderFemale.setTextColor(ContextCompat.getColor(requireActivity(), selectedCarrierGender.equals("M") ? R.color.card_text : R.color.mdtp_white));
    }

    private void changeGender(String gender) {
        // Same slide as the holder toggle, but it moves genderSlider and later updates
        // selectedGender.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.genderSlider, "translationX", gender.equals("M") ? 0 : binding.genderHolder.getWidth() / 2);
        objectAnimator.setDuration(300);
        objectAnimator.start();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> updateGenderViews(gender), 200);
    }

    private void updateGenderViews(String gender) {
        this.selectedGender = gender;
        binding.male.setTextColor(ContextCompat.getColor(requireActivity(), selectedGender.equals("M") ? R.color.mdtp_white : R.color.card_text));
        binding.female.setTextColor(ContextCompat.getColor(requireActivity(), selectedGender.equals("M") ? R.color.card_text : R.color.mdtp_white));
    }

    /**
     * Checks required fields in a fixed order and marks only the first empty one with an error.
     * Passport and all holder fields are not checked.
     */
    private void proceedToPayment() {
        if (binding.userName.getText().toString().trim().isEmpty()) {
            binding.userName.setError(getString(R.string.mandatory_field_error));
        } else if (binding.userSurname.getText().toString().trim().isEmpty()) {
            binding.userSurname.setError(getString(R.string.mandatory_field_error));
        } else if (binding.userJmbg.getText().toString().trim().isEmpty()) {
            binding.userJmbg.setError(getString(R.string.mandatory_field_error));
        } else if (binding.userEmail.getText().toString().trim().isEmpty()) {
            binding.userEmail.setError(getString(R.string.mandatory_field_error));
        } else if (binding.userPhone.getText().toString().trim().isEmpty()) {
            binding.userPhone.setError(getString(R.string.mandatory_field_error));
        } else if (binding.userDob.getText().toString().trim().isEmpty()) {
            binding.userDob.setError(getString(R.string.mandatory_field_error));
        } else if (binding.userAddress.getText().toString().trim().isEmpty()) {
            binding.userAddress.setError(getString(R.string.mandatory_field_error));
        } else {
            // Builds the single insured person from trimmed field values and the gender last
            // stored by updateGenderViews.
            TravelInsurancePerson person = new TravelInsurancePerson(0, binding.userJmbg.getText().toString().trim(), binding.userEmail.getText().toString().trim(), binding.userPhone.getText().toString().trim(), selectedGender, binding.userPassport.getText().toString().trim(), binding.userDob.getText().toString().trim(), binding.userAddress.getText().toString().trim(), binding.userName.getText().toString().trim(), binding.userSurname.getText().toString().trim());
            TravelInsurancePerson[] pers = new TravelInsurancePerson[1];
            pers[0] = person;
            // Ticked, the single person is also the holder; unticked, the holder card's person is.
            TravelInsurancePerson holder = binding.userHolderCheckbox.isChecked() ? person : new TravelInsurancePerson(0, "", "", "", selectedCarrierGender, binding.holderPassport.getText().toString().trim(), binding.holderDob.getText().toString().trim(), "", binding.holderName.getText().toString().trim(), binding.holderSurname.getText().toString().trim());
            // Area, day count, start date, surcharge and foreigner flag are carried over from the
            // request passed to newInstance; the other literal arguments are fixed. The checkbox
            // state is sent alongside the holder, so both agree on whether the user is the holder.
            TravelInsuranceRequest req = new TravelInsuranceRequest(request.isForeignerPolicy(), request.getInsureTravelArea(), "1", binding.userHolderCheckbox.isChecked(), request.getNoOfDays(), 1, 1, 1, request.getStartOfInsurance(), pers, holder, request.getSurcharge());
            // The price is the package's first individual premium, passed through
            // CurrencyHelper.convertEurosToCents, so the package must hold at least one individual
            // premium. The request is serialised with Gson and Base64URL-encoded so it travels as
            // one string next to the user's phone and the type argument.
            GoTo.payment(getActivity(), new TransactionIntent(CurrencyHelper.convertEurosToCents(insurancePackage.getInsureTravelUniqaPremiumIndividual()[0].getTotalPremium()), AndroidApp.getInstance().getCurrentUser().getPhone(), "UNIQA", "insuretravel", EncodeHelper.toBase64URL( new Gson().toJson(req)), type));
        }
    }

    @Override
    public void onResume() {
        // The title is set again on each resume, so it is correct whenever this screen comes back
        // into view.
        super.onResume();
        ((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.travel_insurance_enter_data));
    }
}
