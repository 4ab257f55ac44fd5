/*
 * Receives a parking alarm broadcast and alerts the user with its title. On Android versions above
 * 9 (P) it posts a high-priority notification on the parking channel, which opens the parking
 * screen. On older versions it starts a popup activity directly.
 */
package me.ixrora.digitalnikiosk.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.parking.ParkingActivity;
import me.ixrora.digitalnikiosk.ui.parking.PopupActivity;

public class MyAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent dialogIntent = new Intent(context, PopupActivity.class);

        // Android 10 and later restrict starting activities from the background, so a notification
        // is used there instead of the popup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            startActivityNotification(context, intent.getStringExtra(Constants.INTENT_KEY_ALARM_TITLE));
        } else {
            dialogIntent.putExtra(Constants.INTENT_KEY_POPUP_TITLE, intent.getStringExtra(Constants.INTENT_KEY_ALARM_TITLE));
            // NEW_TASK is required to start an activity from a receiver's Context, which is not an
            // Activity.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialogIntent);
        }
    }

    public void startActivityNotification(Context context, String name) {

        Intent intent = new Intent(context, ParkingActivity.class);
        // Tapping the notification clears the task and opens the parking screen as its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each alarm.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, Constants.PARKING_CHANNEL_ID)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.push)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(name)
                .setColor(ContextCompat.getColor(context, R.color.bckg_gradient_start))
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_HIGH);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from Android 8 (O). Creating a channel whose ID already exists keeps its
        // sound and importance as they were, so edits to these settings do not reach an existing
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(Constants.PARKING_CHANNEL_ID, Constants.PARKING_CHANNEL_NAME, Constants.PARKING_CHANNEL_IMPORTANCE);
            notificationChannel.setDescription(Constants.PARKING_CHANNEL_DESC);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            notificationChannel.setSound(Uri.parse("android.resource://" +
                    context.getPackageName() + "/raw/sound"), audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // ID 0 means each new alarm replaces the previous notification rather than adding another.
        notificationManager.notify(0, notification.build());
    }
}
