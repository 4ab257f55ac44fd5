/*
 * Collects the user's registration details, checks them, and passes them on to the activation
 * screen. Each field is checked by length and the email by pattern, and all checks run so every
 * invalid field shows its error at once. When every check passes, the trimmed values go to
 * GoTo.activationPage. The phone number there is the prefix plus the number with one leading zero
 * removed. Submit follows the terms checkbox, and the terms link opens a PDF.
 */
package me.ixrora.digitalnikiosk.ui.user;

import android.os.Bundle;
import android.util.Patterns;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.ContentRegistrationBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

public class RegistrationActivity extends BaseActivity {

    private ContentRegistrationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.title_activity_registration));

        addFocusChangeListener(binding.name, getString(R.string.hint_name));
        addFocusChangeListener(binding.phone, getString(R.string.hint_phone));
        addFocusChangeListener(binding.email, getString(R.string.hint_email));
        addFocusChangeListener(binding.address, getString(R.string.hint_address));
        addFocusChangeListener(binding.zip, getString(R.string.hint_zip));
        addFocusChangeListener(binding.phonePrefix, getString(R.string.hint_phone_prefix));

        // Lengths are measured before trimming, so spaces count toward them. The name needs at
        // least 6 characters, phone and address at least 8, zip at least 5, and the prefix at
        // least 1.
        binding.submit.setOnClickListener(v -> {
            int errorCount = 0;

            if (!emailValidator(binding.email.getText().toString())) {
                binding.email.setError(getString(R.string.email_not_valid));
                errorCount++;
            }

            if (binding.name.getText().toString().length() <= 5) {
                binding.name.setError(getString(R.string.name_not_valid));
                errorCount++;
            }

            if (binding.phonePrefix.getText().toString().length() <= 0) {
                binding.phonePrefix.setError(getString(R.string.phone_prefix_not_valid));
                errorCount++;
            }

            if (binding.phone.getText().toString().length() <= 7) {
                binding.phone.setError(getString(R.string.phone_not_valid));
                errorCount++;
            }

            if (binding.address.getText().toString().length() <= 7) {
                binding.address.setError(getString(R.string.address_not_valid));
                errorCount++;
            }

            if (binding.zip.getText().toString().length() <= 4) {
                binding.zip.setError(getString(R.string.zip_not_valid));
                errorCount++;
            }

            if (errorCount == 0) {
                String phone = binding.phone.getText().toString().trim();
                // Only one leading zero is removed. For example, prefix "P" and phone "0123456789"
                // give "P123456789", while "00123" becomes "0123" before the prefix is added.
                if (phone.startsWith("0")) {
                    phone = phone.substring(1);
                }

                GoTo.activationPage(
                        RegistrationActivity.this,
                        binding.email.getText().toString().trim(),
                        binding.name.getText().toString().trim(),
                        binding.phonePrefix.getText().toString().trim() + phone,
                        binding.address.getText().toString().trim(),
                        binding.zip.getText().toString().trim()
                );
            }
        });

        // Submit is enabled only while the terms checkbox is checked, and unchecking it disables
        // the button again.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.submit.setEnabled(isChecked));

        binding.termsAndConditions.setOnClickListener(v -> PdfHelper.openPDF(RegistrationActivity.this, Web.PRAVILA_KORISCENJA(), "app", "pravila_koriscenja"));
    }

    /**
     * Uses Android's Patterns.EMAIL_ADDRESS and needs the whole untrimmed string to match, so
     * surrounding spaces make it invalid.
     */
    public boolean emailValidator(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
