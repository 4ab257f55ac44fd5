/*
 * Sells TV top-ups: the user enters or picks a phone number, then taps one of four package
 * buttons. The field suggests numbers used before for "tvtopup", and the contacts button fills it
 * via `pickContact`. `proceed` checks only that the number has at least 9 characters, then passes
 * the package code, number, "TCOM" and "tvtopup" to the payment flow. `binding` is assigned before
 * any setup or listener uses it.
 */
package me.ixrora.digitalnikiosk.ui.tv;

import android.os.Bundle;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.TransactionIntent;
import me.ixrora.digitalnikiosk.databinding.ContentTvBinding;
import me.ixrora.digitalnikiosk.ui._base.ContactsActivity;
import me.ixrora.digitalnikiosk.utils.CustomArrayAdapter;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;

public class TVActivity extends ContactsActivity {

    private ContentTvBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.module_tv));
        setupSponsor("tvtopup");
        // Needs `binding`, which is set just above.
        setupPhoneField();

        binding.tvContacts.setOnClickListener(v -> pickContact(binding.tvPhoneNumber));
        binding.tv7.setOnClickListener(v -> proceed(TvPackage.TV_7));
        binding.tv10.setOnClickListener(v -> proceed(TvPackage.TV_10));
        binding.tv21.setOnClickListener(v -> proceed(TvPackage.TV_21));
        binding.tv30.setOnClickListener(v -> proceed(TvPackage.TV_30));
    }

    private void setupPhoneField() {
        binding.tvPhoneNumber.setAdapter(new CustomArrayAdapter(this,
                android.R.layout.simple_list_item_1, Helper.getUsedNumbersFor("tvtopup")));
        addFocusChangeListener(binding.tvPhoneNumber, getString(R.string.hint_phone));
    }

    private void proceed(String packageId) {
        // Only the length is checked, so "12345678" (8 characters) is rejected and any 9-character
        // text is accepted.
        if (binding.tvPhoneNumber.getText().toString().length() < 9) {
            binding.tvPhoneNumber.setError(getString(R.string.phone_number_not_valid));
        } else {
            // Clears an error left by an earlier short entry before moving on to payment.
            binding.tvPhoneNumber.setError(null);
            GoTo.payment(this, new TransactionIntent(packageId, binding.tvPhoneNumber
                    .getText().toString(), "TCOM", "tvtopup"));
        }
    }
}
