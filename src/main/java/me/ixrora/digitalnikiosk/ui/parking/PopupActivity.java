/*
 * Shows a full-screen prompt that plays the app's bundled "sound" resource as soon as it opens,
 * and keeps the screen awake while it is in the foreground. The ringtone started in onCreate is
 * stopped on each way out: the close controls, the yes button and onDestroy. The wake lock is
 * created once in onCreate, taken in onResume and let go in onPause, so it is only held while the
 * popup is visible.
 */
package me.ixrora.digitalnikiosk.ui.parking;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.ActivityPopupBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

public class PopupActivity extends BaseActivity {
    Ringtone ringtone;
    private PowerManager.WakeLock wakeLock;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPopupBinding binding = ActivityPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideBaseToolbar();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created here but not taken yet; onResume acquires it and onPause releases it, so this
        // object must exist before the first onResume.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        Uri notification = Uri.parse("android.resource://" +
                getPackageName() + "/raw/sound");
        // The URI points at the raw resource named "sound" inside this app's own package, so the
        // sound plays with no network or system ringtone setting.
        ringtone = RingtoneManager.getRingtone(this, notification);
        ringtone.play();

        binding.imageButtonBottomBackground.setOnClickListener(view -> close());
        binding.closeButton.setOnClickListener(view -> close());
        // Yes stops the sound before it leaves, opens the parking screen, and finishes this popup
        // so that back does not return to it.
        binding.yesButton.setOnClickListener(view -> {
            ringtone.stop();
            Intent intent = new Intent(PopupActivity.this, ParkingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        // POPUP_TITLE is optional; when it is absent, the title text from the layout stays.
        String title = getIntent().getStringExtra("POPUP_TITLE");
        if (title != null) {
            binding.smsTitle.setText(title);
        }
    }

    private void close() {
        ringtone.stop();
        finish();
        // Called right after finish so the popup fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the timed lock may already have expired
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timeout is in milliseconds, so 600000 lets the lock expire on its own after 10
        // minutes even if onPause never runs. It is taken again on each resume.
        wakeLock.acquire(600000);
    }

    @Override
    protected void onDestroy() {
        if (ringtone != null) {
            ringtone.stop();
        }
        super.onDestroy();
    }

}
