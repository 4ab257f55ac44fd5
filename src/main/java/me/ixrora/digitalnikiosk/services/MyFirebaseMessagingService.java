/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification that opens a
 * screen when tapped. onMessageReceived returns early when push is turned off in Preferences.
 * Otherwise it reads the text fields and a JSON paragraph array from the data map, records an
 * analytics event and hands a Notification to sendNotification. sendNotification decides where a
 * tap leads, fetches the large icon over the network, makes sure the "KIOSK" channel exists and
 * posts under id 0, so a newer message replaces the one still shown.
 */
package me.ixrora.digitalnikiosk.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.push.Notification;
import me.ixrora.digitalnikiosk.ui.push.NotificationParagraph;
import me.ixrora.digitalnikiosk.ui.push.PushNotificationActivity;
import me.ixrora.digitalnikiosk.ui.web.WebActivity;
import me.ixrora.digitalnikiosk.utils.Analytics;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.Preferences;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Checked before any parsing, so with push disabled neither the analytics event nor the
        // notification happens.
        if(!Preferences.isPushEnabled()){
            return;
        }
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // All content comes from the data map, not from the notification part logged above; a
        // missing key yields null.
        String title = remoteMessage.getData().get("title");
        String subtitle = remoteMessage.getData().get("subtitle");
        String longtext = remoteMessage.getData().get("longtext");
        String iconURL = remoteMessage.getData().get("iconURL");
        String webURL = remoteMessage.getData().get("webURL");
        String paragraphsJson = remoteMessage.getData().get("paragraphs");
        NotificationParagraph[] paragraphs = null;
        // isEmpty treats both null and "" as absent and leaves paragraphs null; a malformed string
        // makes fromJson throw, and that exception is not caught in this method.
        if(!TextUtils.isEmpty(paragraphsJson)) {
            Gson gson = new Gson();
            paragraphs = gson.fromJson(paragraphsJson, NotificationParagraph[].class);
        }
        Analytics.sendNotificationReceivedEvent(title);
        Notification notification = new Notification(
            title,
            subtitle,
            longtext,
            iconURL,
            webURL,
            paragraphs
        );
        sendNotification(notification);
    }

    private void sendNotification(Notification notification){

        // An empty webURL opens PushNotificationActivity with the whole Notification as an extra;
        // any other value opens WebActivity with just the url and title strings plus the
        // PUSH_NOTIFICATION action.
        Class<?> activity = notification.getWebURL().isEmpty() ? PushNotificationActivity.class : WebActivity.class;
        Intent intent = new Intent(this, activity);
        if(notification.getWebURL().isEmpty())
            intent.putExtra("EXTRA_NOTIFICATION", notification);
        else {
            intent.putExtra("url", notification.getWebURL());
            intent.putExtra("title", notification.getTitle());
            intent.setAction("PUSH_NOTIFICATION");
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Puts the parent activities declared for the target ahead of it, so Back from the opened
        // screen goes to a parent instead of closing the task.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, which matches the single notification id used at the end.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getResources(), 0);

        // The icon is downloaded synchronously on the thread delivering the message; a malformed
        // URL or a failed download is only logged, and the bitmap decoded above stays in place.
        try {
            URL url = new URL(notification.getIconURL());
            try (InputStream in = url.openConnection().getInputStream()) {
                bitmapIcon = BitmapFactory.decodeStream(in);
            }
        } catch(IOException e) {
            Log.d("MFMS", e.toString());
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "KIOSK")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getSubtitle())
                .setLargeIcon(bitmapIcon)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notification.getDescription()))
                .setSmallIcon(R.drawable.push)
                .setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created before notify because on Android 8 and later a notification for an unknown
            // channel is not shown; repeating the call for an existing id does not reset it. The
            // id must match the one given to the builder.
            NotificationChannel channel = new NotificationChannel("KIOSK", "kiosk", Constants.KIOSK_CHANNEL_IMPORTANCE);
            channel.setDescription("topic kiosk");
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0, notificationBuilder.build());
    }

}
