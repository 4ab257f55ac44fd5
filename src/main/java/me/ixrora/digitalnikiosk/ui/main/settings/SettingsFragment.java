/*
 * A settings screen with a language choice, a push toggle, and either a registration entry point
 * or an editable profile. onCreateView marks the current language's flag, wires both flags to
 * changeLocale and binds the push switch straight to Preferences. It then calls updateViews to
 * choose between register mode and save mode. In save mode, the current user from AndroidApp fills
 * the fields. updateUser posts the trimmed name, address and zip. Inside the response callback,
 * the same values are copied into the cached User and written to the local database.
 */
package me.ixrora.digitalnikiosk.ui.main.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.databinding.FragmentSettingsBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.ui.user.ActivationActivity;
import me.ixrora.digitalnikiosk.ui.user.RegistrationActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;

public class SettingsFragment extends BaseFragment {

    private FragmentSettingsBinding binding;
    /**
     * Set only in the registered branch of updateViews. updateUser reads it, and that method is
     * reachable only through the listener set in that same branch.
     */
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // Any language other than "en" is shown with the "me" flag checked.
        if (getResources().getConfiguration().locale.getLanguage().equals("en")) {
            binding.languageEn.setImageResource(R.drawable.flag_en_checked);
            binding.languageMe.setImageResource(R.drawable.flag_me);
        } else {
            binding.languageMe.setImageResource(R.drawable.flag_me_checked);
            binding.languageEn.setImageResource(R.drawable.flag_en);
        }

        binding.languageMe.setOnClickListener(view -> changeLocale("me"));
        binding.languageEn.setOnClickListener(view -> changeLocale("en"));
        binding.pushEnabled.setChecked(Preferences.isPushEnabled());
        // The switch is checked before the listener is attached, so restoring the saved state does
        // not write it back through Preferences.setPush.
        binding.pushEnabled.setOnCheckedChangeListener((buttonView, isChecked)
                -> Preferences.setPush(isChecked));

        updateViews();

        return binding.getRoot();

    }

    /**
     * Public so it can be run again. Each call replaces the register button's text and listener to
     * match the current registration state.
     */
    public void updateViews() {
        if (!Preferences.isUserRegistered()) {
            binding.userDetails.setVisibility(View.GONE);
            binding.register.setText(R.string.first_time_new_user);
            binding.register.setOnClickListener(view -> {
                // If an activation code was already sent, the user goes straight to activation
                // instead of registering again.
                if (Preferences.isActivationCodeSent()) {
                    startActivity(new Intent(getActivity(), ActivationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RegistrationActivity.class));
                }
            });
        } else {

            binding.userDetails.setVisibility(View.VISIBLE);
            binding.register.setText(R.string.save);
            binding.register.setOnClickListener(view -> updateUser());

            user = AndroidApp.getInstance().getCurrentUser();

            // Email and phone are shown, but updateUser sends and stores only the name, address
            // and zip.
            binding.userAddress.setText(user.getAddress());
            binding.userZip.setText(user.getZip());
            binding.userEmail.setText(user.getEmail());
            binding.userPhone.setText(user.getPhone());
            binding.userName.setText(user.getName());

        }
    }

    /**
     * Stores the new language through Helper, then reopens the main screen on the settings page,
     * so the user lands back here after the switch.
     */
    private void changeLocale(String language) {
        Helper.changeLocale(getActivity(), language);
        GoTo.main(getActivity(), PAGE.SETTINGS);
    }

    private void updateUser() {
        // The values are trimmed before sending, so "  Ana " is posted as "Ana".
        RestApi.POST(getActivity(), PostParams.updateUser(
                binding.userName.getText().toString().trim(),
                binding.userAddress.getText().toString().trim(),
                binding.userZip.getText().toString().trim()), response -> {

            // The fields are read again inside the callback, when the response arrives. Then the
            // cached User is updated and persisted to the local database.
            user.setName(binding.userName.getText().toString().trim());
            user.setAddress(binding.userAddress.getText().toString().trim());
            user.setZip(binding.userZip.getText().toString().trim());
            AndroidApp.getInstance().getDb().updateUser(user);

            ((BaseActivity) requireActivity()).showSnackBar(R.string.data_saved_successfully);
        });
    }

}
