/*
 * Runs the launch gate for the app. onCreate loads the Android keystore and creates an RSA key
 * pair when the keystore has no aliases. Each onResume then checks for a secure lock screen and
 * root before opening the app. After a two-second delay, the first run generates a random database
 * token, encrypts it with the keystore public key and turns on database encryption before
 * onboarding. Later runs route by stored registration, token and IMEI state. If encryption fails,
 * the user is offered a wipe of app data and a restart of the activity.
 */
package me.ixrora.digitalnikiosk.ui.splash;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.scottyab.rootbeer.RootBeer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Ad;
import me.ixrora.digitalnikiosk.databinding.ActivitySplashBinding;
import me.ixrora.digitalnikiosk.network.PostParams;
import me.ixrora.digitalnikiosk.network.RestApi;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.main.PAGE;
import me.ixrora.digitalnikiosk.ui.onBoarding.OnBoardingActivity;
import me.ixrora.digitalnikiosk.utils.GoTo;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.Setup;
import me.ixrora.digitalnikiosk.utils.helpers.EncodeHelper;
import me.ixrora.digitalnikiosk.utils.helpers.Helper;
import me.ixrora.digitalnikiosk.views.CustomAlertDialog;

@SuppressLint("CheckResult")
public class SplashActivity extends BaseActivity {

    /**
     * Loaded in onCreate and shared with createNewKeys and setDbEncryption, both of which expect
     * it to be loaded already.
     */
    private KeyStore keyStore;
    /**
     * Only its size is read, to decide whether keys must be generated.
     */
    private ArrayList keyAliases = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        hideBaseToolbar();
        Helper.changeLocale(this, Preferences.getSelectedLanguage());

        FirebaseMessaging.getInstance().subscribeToTopic(Setup.getTopic());


        // Keys are generated only when the keystore has no aliases at all. createNewKeys also
        // checks for its own alias, so a keystore holding other aliases gets no new key here.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Enumeration<String> aliases = keyStore.aliases();

            while (aliases.hasMoreElements()) {
                keyAliases.add(aliases.nextElement());
            }
            if (keyAliases.size() == 0)
                createNewKeys();


        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from every onResume, so returning from the system password screen repeats both
     * checks. A device without a secure keyguard gets the lock-screen dialog and never reaches the
     * root check.
     */
    private void runChecks(){
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean isPhoneSecure = keyguardManager.isKeyguardSecure();

        if(isPhoneSecure) {
            RootBeer rootBeer = new RootBeer(this);
            if(rootBeer.isRootedWithoutBusyBoxCheck()){
                showRootDialog();
            }
            else{
                openApp();
            }
        } else {
            showLockScreenDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        runChecks();
    }


    private void openApp() {

        // Waits 2000 ms so the splash stays visible. The one-time encryption setup path is taken
        // until Preferences records that the database code was created.
        new Handler().postDelayed(() -> {
            //if its not created yet create it
            if (!Preferences.isDatabaseCodeCreated()) {
                setDbEncryption();
            }
            else {
                goToNextScreen();
            }

        }, 2000);
    }

    private void goToNextScreen() {
        // Order matters: an unregistered user goes straight to home, a registered user without a
        // token logs in first, and one with a token but no stored IMEI gets a new IMEI. Every
        // branch but the first ends in getAdsAndGoToMain.
        if (!Preferences.isUserRegistered()) {
            GoTo.main(SplashActivity.this, PAGE.HOME);
        } else if (TextUtils.isEmpty(Preferences.getUserToken())) {
            loginUser();
        } else if (!TextUtils.isEmpty(Preferences.getUserToken()) && TextUtils.isEmpty(Preferences.getIMEI())) {
            changeIMEI();
        } else {
            getAdsAndGoToMain();
        }
    }

    private void showOnBoarding(){
        // Reached only after the first successful encryption setup; finish keeps the splash out of
        // the back stack.
        startActivity(new Intent(this, OnBoardingActivity.class));
        finish();
    }

    private void loginUser() {
        RestApi.POST(this, PostParams.loginUser(),
                object -> {
                    // Once the token is saved, goToNextScreen stops choosing the login branch on
                    // later launches.
                    Preferences.setUserToken(object.getString("Token"));
                    getAdsAndGoToMain();
                });
    }

    private void changeIMEI(){
        // A random 16-character hex string is sent to the server and saved only inside the
        // response callback. Until that callback runs, goToNextScreen keeps choosing this branch.
        String randomIMEI = EncodeHelper.getRandomHexString(16);
        RestApi.POST(this, PostParams.changeIMEI(randomIMEI),
                object -> {
                    Preferences.setIMEI(randomIMEI);
                    getAdsAndGoToMain();
                });
    }

    private void getAdsAndGoToMain(){
        // Without a network the ad request is skipped and home opens directly.
        if(Helper.isNetworkAvailable(this)) {
            RestApi.POST(this, PostParams.getAds(),
                    object -> {
                        // The response's JSON array is parsed into Ad objects and stored on the
                        // application singleton as a list before home opens.
                        Ad[] ads = new Gson().fromJson(object.getJSONArray("JSON").toString(), Ad[].class);
                        AndroidApp.getInstance().setAds(new ArrayList<>(Arrays.asList(ads)));
                        GoTo.main(SplashActivity.this, PAGE.HOME);
                    });
        }
        else{
            GoTo.main(SplashActivity.this, PAGE.HOME);
        }
    }

    private void showLockScreenDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.lock_screen));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.proceed), (dialog1, which) -> {
            dialog1.dismiss();
            // Opens the system screen for setting a password; when the user comes back, onResume
            // runs the checks again.
            startActivityForResult(new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD), 0);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialog12, which) -> {
            dialog12.dismiss();
            finish();
        });
        dialog.show();
    }

    private void showRootDialog(){
        final CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.rooted_phone));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (dialog1, which) -> {
            // The only button closes the activity, so a rooted device never gets past this dialog
            // to openApp.
            finish();
        });
        dialog.show();
    }

    /**
     * Creates an RSA key pair under the alias that setDbEncryption reads later, with a certificate
     * valid for five years from now. A failure only shows a snackbar, and the missing key then
     * shows up as the database error in setDbEncryption.
     */
    private void createNewKeys() {

        try {
            if (!keyStore.containsAlias("neki random string")) {

                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 5);

                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this)
                            .setAlias("neki random string")
                            .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();

                    KeyPairGenerator generator;
                    generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    generator.initialize(spec);
                    generator.generateKeyPair();


            }
        } catch (Exception e) {
            showSnackBar(R.string.error);
        }
    }

    //creates and set keys for DB encryption
    private void setDbEncryption() {

        try {
            // For an alias that does not exist, getEntry returns null and the chained call throws.
            // The catch then turns this into the database error dialog.
            RSAPublicKey publicKey = (RSAPublicKey) ((KeyStore.PrivateKeyEntry) keyStore.getEntry("neki random string", null)).getCertificate().getPublicKey();
            String token = EncodeHelper.getRandomHexString(20);


            // PKCS1 encryption with the public key means only the matching keystore private key
            // can recover the 20-character token.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            cipherOutputStream.write(token.getBytes(StandardCharsets.UTF_8));
            // Closing the stream runs the final cipher step, which is when RSA emits its bytes.
            // Without close, outputStream would stay empty.
            cipherOutputStream.close();


            // Encryption is applied with the plaintext token. Preferences change only when the
            // database reports encryption active, so after a failure the next launch retries
            // setup.
            AndroidApp.getInstance().getDb().setEncryption(token);
            if (AndroidApp.getInstance().getDb().getEncryption()) {
                Preferences.setDatabaseCodeCreated(true);
                // Only the Base64 text of the ciphertext is stored, never the plaintext token.
                Preferences.setToken(Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
                showOnBoarding();
            }
            else{
                showDBError();
            }
        }
        catch(Exception e){
            showDBError();
        }
    }

    private void showDBError(){
        final CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.encryption_failed));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.try_again), (dialog1, which) -> {
            dialog1.dismiss();
            clearAppDataAndStartAgain();
        });
        dialog.show();
    }


    @SuppressLint("WrongConstant")
    private void clearAppDataAndStartAgain(){

        /* Get Cache folder and Application_data/  */
        File cacheDir = getCacheDir();
        File appDir   = new File(cacheDir.getParent());

        if (appDir.exists()) {
            String[] fileList = appDir.list();

            for (String file: fileList) {
                if (!file.equals("lib")) {
                    deleteFile(new File(appDir, file));
                }
            }
        }
        recreate();
    }



    /**
     * Deletes recursively and returns false if any file deletion failed; a null file counts as
     * success. For a directory only the contents are deleted, and the directory entry itself
     * stays.
     */
    private boolean deleteFile(File file){
            boolean deletedAll = true;

            if (file != null) {
                if (file.isDirectory()) {
                    String[] children = file.list();
                    for (int i = 0; i < children.length; i++) {
                        // The recursive call comes first so a failure does not short-circuit the
                        // rest. Reversed, every later child would be skipped once one delete had
                        // failed.
                        deletedAll = deleteFile(new File(file, children[i])) && deletedAll;
                    }
                } else {
                    deletedAll = file.delete();
                }
            }

            return deletedAll;
        }

}
