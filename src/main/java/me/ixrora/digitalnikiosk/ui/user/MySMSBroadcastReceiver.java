package me.ixrora.digitalnikiosk.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the activation SMS from the SMS Retriever and hands its 4-digit code to the listener.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Four digits standing alone, so digits inside the app hash at the end of the message do not
     * count.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("\\b\\d{4}\\b");

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // The full text of the message, e.g. "Vas kod je 1234 FA+9qCX9VSu".
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Matcher matcher = CODE_PATTERN.matcher(message);
                    if (matcher.find()) {
                        listener.onSuccess(matcher.group());
                    } else {
                        listener.onFailure();
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // No matching SMS arrived within the five minutes the retriever waits.
                    listener.onFailure();
                    break;
            }
        }
    }

    public interface Listener {
        void onSuccess(String code);

        void onFailure();
    }
}
