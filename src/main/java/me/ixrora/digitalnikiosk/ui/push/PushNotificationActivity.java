package me.ixrora.digitalnikiosk.ui.push;

import android.os.Bundle;

import me.ixrora.digitalnikiosk.databinding.ActivityPushNotificationBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.utils.Analytics;
import me.ixrora.digitalnikiosk.utils.Constants;

/**
 * Shows a push message that has no web page: its title, subtitle and paragraphs of text with an
 * image each.
 */
public class PushNotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPushNotificationBinding binding = ActivityPushNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle("");

        Notification notification = getIntent().getParcelableExtra(Constants.EXTRA_NOTIFICATION);
        binding.title.setText(notification.getTitle());
        binding.subtitle.setText(notification.getSubtitle());
        // A push without a "paragraphs" key has null paragraphs and shows none.
        binding.paragraphs.setAdapter(new NotificationParagraphsAdapter(
                notification.getParagraphs() == null ? new NotificationParagraph[0] : notification.getParagraphs()));

        // Counted like a push opened in WebActivity, keyed by the title.
        Analytics.sendNotificationOpenedEvent(notification.getTitle());
    }
}
