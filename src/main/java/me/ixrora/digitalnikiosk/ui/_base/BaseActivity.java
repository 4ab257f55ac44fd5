/*
 * Shared base for the app's screens. It wraps each subclass layout in a common frame with a
 * back-arrow toolbar and a progress bar, applies the saved language before the activity is
 * created, locks portrait orientation and ignores the system font size. It keeps the current user
 * fresh on create and resume for features such as the sponsor banner. It also gives subclasses
 * helpers for messages, the keyboard, focus hints, contact picking and permission results. The
 * frame exists only after a subclass calls setContentView(View), and the toolbar, progress and
 * snackbar helpers all reach it through the binding.
 */
package me.ixrora.digitalnikiosk.ui._base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Ad;
import me.ixrora.digitalnikiosk.data.User;
import me.ixrora.digitalnikiosk.databinding.ActivityBaseBinding;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.ContextWrapper;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.utils.helpers.PermissionsHelper;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public class BaseActivity extends AppCompatActivity {

    protected String activityName;
    /**
     * Assigned only by setContentView(View), which must therefore run before hideBaseToolbar,
     * showProgressBar or any snackbar helper.
     */
    private ActivityBaseBinding binding;
    /**
     * Field remembered by pickContact, so that a subclass handling the pick result knows which
     * input to fill.
     */
    protected EditText phoneNumber;
    protected String tag;
    /**
     * Read from AndroidApp in onCreate and again in onResume; setupSponsor treats a null user the
     * same as a user without an id.
     */
    protected User user;

    @Override
    public void setContentView(View view) {
        activityName = "------- " + getClass().getSimpleName();
        binding = ActivityBaseBinding.inflate(getLayoutInflater());

        setSupportActionBar(binding.toolbarBase);

        // The toolbar was just installed as the action bar, so getSupportActionBar is non-null
        // here; its home arrow is handled in onOptionsItemSelected by finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarBase.setNavigationIcon(R.drawable.ic_back);
        // The subclass view goes inside the shared frame, and the frame root, not the subclass
        // view, becomes the real content.
        binding.baseContent.addView(view);

        super.setContentView(binding.getRoot());
    }
    protected void hideBaseToolbar() {
        binding.appBarLayoutBase.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Configuration configuration = this.getResources().getConfiguration();
        adjustFontScale(configuration);
        tag = getClass().getSimpleName();
        user = AndroidApp.getInstance().getCurrentUser();
    }

    /**
     * Pins text scaling to 1 by setting scaledDensity to fontScale × density. With density 2.0, a
     * user font setting of 1.3 would give 2.6 but is forced to 2.0, so sp sizes render like dp.
     */
    private void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1f;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // noinspection ConstantConditions
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        // Pushes the changed configuration into the base context's resources so that layouts
        // inflated afterwards use it.
        getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Sets the toolbar title.
     *
     * @param title title text
     */
    public void setToolbarTitle(String title) {
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(title);
    }

    /**
     * Sets the toolbar title.
     *
     * @param title title string resource
     */
    public void setToolbarTitle(int title) {
        //noinspection ConstantConditions
        getSupportActionBar().setTitle(title);
    }

    /**
     * Sets the toolbar subtitle.
     *
     * @param subtitle subtitle text
     */
    public void setToolbarSubTitle(String subtitle) {
        //noinspection ConstantConditions
        getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that a user change made on another screen shows up when
        // returning here.
        user = AndroidApp.getInstance().getCurrentUser();
    }

    /**
     * Loads banners for the given identifier only when a user with an id is present. Otherwise an
     * empty list is still passed, so the R.id.banners view, which the layout must contain, starts
     * with nothing to show.
     */
    protected void setupSponsor(String internalIdentifier) {
        ArrayList<Ad> sponsors = new ArrayList<>();
        if (user != null && user.getId() != null) {
            sponsors.addAll(AndroidApp.getInstance().getSponsorBannersForBin(internalIdentifier));
        }
        LoopingBanners banners = findViewById(R.id.banners);
        banners.startSlides(sponsors, getLifecycle());
    }

    /**
     * Runs before onCreate, so every resource lookup in the activity, including toolbar titles and
     * messages, uses the wrapped locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Apply the user's selected language to the base context
        super.attachBaseContext(ContextWrapper.wrap(base, new Locale(Preferences.getSelectedLanguage())));

    }

    /**
     * Constants.REQUEST_PICK_CONTACT is the request code ContactsActivity checks in
     * onActivityResult.
     */
    public void pickContact(EditText editTextPhone) {
        phoneNumber = editTextPhone;
        // Targets phone-number rows, so the returned URI points at a single number rather than a
        // whole contact; this class starts the pick but leaves the result to subclasses.
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(pickContactIntent, Constants.REQUEST_PICK_CONTACT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow simply finishes the activity rather than navigating to a declared
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the hint while the field has focus and restores it otherwise.
     *
     * @param editText field to watch
     * @param hintText hint shown when the field has no focus
     */
    protected void addFocusChangeListener(EditText editText, String hintText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Set hint text to blank
                editText.setHint("");
            } else {
                // Set hint text
                editText.setHint(hintText);
            }
        });
    }

    /**
     * Kada je progressbar prikazan i kada je skriven
     * @param visible da / ne
     */
    public void showProgressBar(boolean visible) {
        // While the bar is visible the window carries FLAG_NOT_TOUCHABLE, so taps cannot reach the
        // screen beneath it. Only the false branch clears the flag, so every show needs a later
        // hide.
        if (visible) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.bringToFront();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    /**
     * @param message sets snackbar message
     */
    public void showSnackBar(String message) {
        // Every snackbar and toast helper hides the progress bar first, so reporting a result also
        // ends the loading state and restores touch.
        showProgressBar(false);
        // Anchored to baseContent, the frame that holds the subclass view.
        Snackbar.make(binding.baseContent, message, Snackbar.LENGTH_LONG)
                .setTextColor(Color.WHITE)
                .show();
    }

    /**
     * @param message sets snackbar message
     */
    public void showSnackBar(int message) {
        showProgressBar(false);
        Snackbar.make(binding.baseContent, message, Snackbar.LENGTH_LONG)
                .setTextColor(Color.WHITE)
                .show();
    }

    /**
     * @param message sets toast message
     */
    public void showToast(String message) {
        showProgressBar(false);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * @param message sets toast message
     */
    public void showToast(int message) {
        showProgressBar(false);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Hides keyboard
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Show keyboard
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // up hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request arrives with empty arrays and is ignored; otherwise only the
        // first permission and its result decide the message.
        if (grantResults.length > 0 && permissions.length > 0) {
            // Request codes other than camera and storage fall through with no message.
            switch (requestCode) {
                case PermissionsHelper.REQUEST_CAMERA:
                    // Each case gets its own message: granted, denied with a rationale still
                    // allowed, and denied when the system no longer offers a rationale, for
                    // example after "don't ask again". Storage below follows the same pattern.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showSnackBar(R.string.camera_permission_granted);
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        showSnackBar(R.string.camera_permission_denied);
                    } else {
                        showSnackBar(getString(R.string.camera_permissions_needed));
                    }
                    break;

                case PermissionsHelper.REQUEST_STORAGE:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showSnackBar(R.string.storage_permission_granted);
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        showSnackBar(R.string.storage_permission_denied);
                    } else {
                        showSnackBar(getString(R.string.storage_permissions_needed));
                    }
                    break;
            }
        }
    }

}
