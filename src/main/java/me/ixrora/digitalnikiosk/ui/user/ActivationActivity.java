/*
 * Handles the code step of user registration. When started with user details in its extras, it
 * first registers the user on the server; a "0002" status saves the user locally and marks that
 * the code was sent. It then waits for a four-character code, typed in or filled from an SMS
 * caught by the SMS Retriever receiver. Activation status "0000" marks the user registered, then
 * logs in to store a token, loads the ads, and opens the credit card screen. Each step starts only
 * from the previous call's callback.
 */
package me.ixrora.digitalnikiosk.ui.user;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Ad;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.databinding.ContentActivationBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.creditcards.CreditCardEditActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;

public class ActivationActivity extends BaseActivity {

    private ContentActivationBinding binding;
    /**
     * Stays null until the SMS Retriever starts successfully, which is why onDestroy checks it
     * before unregistering.
     */
    private MySMSBroadcastReceiver smsBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.title_activity_activation));
        binding.activationSubmit.setOnClickListener(v -> activateUser());
        // Resets the code-sent flag before going back, so registration is treated as not yet
        // started.
        binding.backToRegistration.setOnClickListener(v -> {
            Preferences.setActivationCodeSent(false);
            startActivity(new Intent(ActivationActivity.this, RegistrationActivity.class));
            finish();
        });

        addFocusChangeListener(binding.activationCode, getString(R.string.enter_code));

        binding.activationCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activateUser();
                return true;
            }

            return false;
        });

        startSMSRetriever();

        // The registration call runs only when the launching intent carries a name extra; without
        // it the screen only handles activation.
        if (getIntent().getStringExtra("name") != null) {
            registerNewUser(
                    getIntent().getStringExtra("email"),
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("phone"),
                    getIntent().getStringExtra("address"),
                    getIntent().getStringExtra("zip")
            );
        }
    }


    /**
     * Any status other than "0002" is passed to handleServiceStatus and no user is stored. On
     * success the server's UserID is combined with the submitted details, and the user is set as
     * current and added to the local database.
     */
    private void registerNewUser(String email, String name, String phone, String address, String zip) {
        RestApi.POST(this, PostParams.registerUser(email, name, phone, address, zip), jsonObject -> {
            if (jsonObject.getString("Status").equals("0002")) {
                showStatus(jsonObject.getString("Status"));

                User user = new User(jsonObject.getString("UserID"), name, phone, email, address, zip);

                AndroidApp.getInstance().setCurrentUser(user);
                AndroidApp.getInstance().getDb().addUserData(user);

                Preferences.setActivationCodeSent(true);
            } else {
                handleServiceStatus(jsonObject.getString("Status"));
            }
        });
    }

    /**
     * Codes that are not exactly four characters are ignored without any message. A status other
     * than "0000" shows its message and clears the field for another try.
     */
    private void activateUser() {
        if (binding.activationCode.getText().toString().length() == 4) {
            RestApi.POST(this, PostParams.activateUser(binding.activationCode.getText().toString()), jsonObject -> {
                if (jsonObject.getString("Status").equals("0000")) {
                    showProgressBar(false);
                    showStatus(jsonObject.getString("Status"));
                    Preferences.setUserRegistered();

                    loginUser();
                } else {
                    handleServiceStatus(jsonObject.getString("Status"));
                    binding.activationCode.setText("");
                }
            });
        }
    }

    /**
     * The broadcast receiver is registered only after the retriever task succeeds. A failure is
     * only logged, and the code can still be typed by hand.
     */
    private void startSMSRetriever() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(aVoid -> registerReceiver());

        task.addOnFailureListener(e -> Log.d("SMS", "Doslo je do greske kod startovanja SMSRetrievera "));
    }

    private void registerReceiver() {
        smsBroadcastReceiver = new MySMSBroadcastReceiver();

        // A received code is written into the field and activation starts at once, passing through
        // the same four-character check as manual entry.
        smsBroadcastReceiver.setListener(new MySMSBroadcastReceiver.Listener() {
            @Override
            public void onSuccess(String code) {
                binding.activationCode.setText(code);
                activateUser();
            }

            @Override
            public void onFailure() {
                showSnackBar(R.string.error);
            }
        });

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        this.registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsBroadcastReceiver != null) {
            unregisterReceiver(smsBroadcastReceiver);
        }
    }

    /**
     * Runs only after a successful activation. The token is stored before the ads request, which
     * follows in the callback.
     */
    protected void loginUser() {
        RestApi.POST(this, PostParams.loginUser(), jsonObject -> {
            Preferences.setUserToken(jsonObject.getString("Token"));
            getAds();
        });
    }

    /**
     * The ads list is stored on the app object before the next screen opens, and finish removes
     * this screen from the back stack.
     */
    private void getAds() {
        RestApi.POST(this, PostParams.getAds(), jsonObject -> {
            Ad[] ads = new Gson().fromJson(jsonObject.getJSONArray("JSON").toString(), Ad[].class);

            AndroidApp.getInstance().setAds(new ArrayList<>(Arrays.asList(ads)));
            startActivity(new Intent(ActivationActivity.this, CreditCardEditActivity.class));
            finish();
        });
    }

    /**
     * Maps server status codes to messages. A code not listed here shows nothing.
     */
    private void showStatus(String status) {
        switch (status) {
            case "0001":
                showSnackBar(getString(R.string.PHONE_REQUEST));
                break;
            case "0002":
                showSnackBar(getString(R.string.PHONE_NOTIFIED));
                break;
            case "0000":
                showSnackBar(getString(R.string.PHONE_REGISTERED));
                break;
            case "0003":
                showSnackBar(getString(R.string.PHONE_CODE_ERROR));
                break;
            case "0004":
                showSnackBar(getString(R.string.PHONE_BLOCKED));
                break;
        }
    }

    /**
     * Uses the same mapping as showStatus, and a code not listed here shows no message either.
     */
    private void handleServiceStatus(String status) {
        switch (status) {
            case "0001":
                showSnackBar(getString(R.string.PHONE_REQUEST));
                break;
            case "0002":
                showSnackBar(getString(R.string.PHONE_NOTIFIED));
                break;
            case "0000":
                showSnackBar(getString(R.string.PHONE_REGISTERED));
                break;
            case "0003":
                showSnackBar(getString(R.string.PHONE_CODE_ERROR));
                break;
            case "0004":
                showSnackBar(getString(R.string.PHONE_BLOCKED));
                break;
        }
    }

}
