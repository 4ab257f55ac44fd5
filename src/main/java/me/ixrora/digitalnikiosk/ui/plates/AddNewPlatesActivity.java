/*
 * Screen for entering a new licence plate, either in the MnePlates widget or as free text for
 * other plates. MnePlates reports through showSaveBtn whether its input may be saved. The save
 * click stores the plate in the app database under the next ID from Preferences. It then returns
 * the plate to the caller as a RESULT_OK result and closes.
 */
package me.ixrora.digitalnikiosk.ui.plates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.data.Plates;
import me.ixrora.digitalnikiosk.databinding.ActivityAddNewPlatesBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui.assists.AssistsActivity;
import me.ixrora.digitalnikiosk.ui.parking.ParkingActivity;
import me.ixrora.digitalnikiosk.ui.uniqa.insurepark.InsureParkActivity;
import me.ixrora.digitalnikiosk.utils.Preferences;
import me.ixrora.digitalnikiosk.views.MnePlates;

public class AddNewPlatesActivity extends BaseActivity implements MnePlates.ShowSaveBtnListener {

    private ActivityAddNewPlatesBinding binding;
    /**
     * Remembers MnePlates' last save-button state, so switching back to the local option restores
     * it instead of leaving the other option's always-visible button.
     */
    private Boolean shouldShowSaveBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddNewPlatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle("");

        // The listener must be set before input begins so showSaveBtn calls reach this activity.
        binding.mnePlates.setListener(this);

        showKeyboard();

        binding.mnePlates.takeFocus();

        binding.savePlates.setOnClickListener(v -> {
            // Non-local plates are stored with a "***" prefix
            String platesNum = binding.mne.isChecked()
                    ? binding.mnePlates.getPlates()
                    : "***"+binding.otherPlates.getText().toString();
            // The text of the other-plates field is not checked, so an empty field saves "***"
            // alone.
            onSaveBtnClicked(platesNum);
        });

        binding.mne.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                binding.mnePlates.setVisibility(View.VISIBLE);
                binding.otherPlates.setVisibility(View.GONE);
                binding.otherPlates.clearFocus();
                binding.mnePlates.takeFocus();
                // The button shows again only if MnePlates last reported valid input.
                binding.savePlates.setVisibility(shouldShowSaveBtn == true ? View.VISIBLE : View.GONE);
            }
        });
        binding.other.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                binding.mnePlates.setVisibility(View.GONE);
                binding.otherPlates.setVisibility(View.VISIBLE);
                // For other plates the save button is always visible, whatever has been typed.
                binding.savePlates.setVisibility(View.VISIBLE);
                binding.mnePlates.removeFocus();
                binding.otherPlates.requestFocus();
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        showKeyboard();
    }

    @Override
    protected void onPause(){
        // The keyboard is hidden before super.onPause, while the window still has focus.
        hideKeyboard();
        super.onPause();
    }


    @Override
    public void showSaveBtn(boolean state) {
        shouldShowSaveBtn = state;
        binding.savePlates.setVisibility(state == true ? View.VISIBLE : View.GONE);
    }

    public void onSaveBtnClicked(String plates) {
        // The stored ID is read before setNewPlatesID advances it, so this plate takes the current
        // value and the next save gets a new one.
        Plates newPlates = new Plates(Preferences.getPlatesID(), plates);
        AndroidApp.getInstance().getDb().addPlates(newPlates);
        Preferences.setNewPlatesID();
        Intent intent;
        // The extra must be present, because a null string in this switch throws
        // NullPointerException. PlatesActivity sends "assist", "insurepark" or "park", and "park"
        // falls to the default branch.
        switch (getIntent().getStringExtra("INTENT_ADD_NEW_PLATES")){
            case "assist":
                intent = new Intent(this, AssistsActivity.class);
                break;
            case "insurepark":
                intent = new Intent(this, InsureParkActivity.class);
                break;
            default:
                intent = new Intent(this, ParkingActivity.class);
        }
        // Callers read this extra back through getParcelableExtra("PLATES").
        intent.putExtra("PLATES", newPlates);
        setResult(RESULT_OK, intent);
        finish();
    }
}
