// Stand-in for Google's SMS Retriever API (com.google.android.gms:play-services-auth-api-phone):
// the real client needs Google Play services on the phone to read the SMS. This one starts at once
// and waits for the host, which delivers an SMS as Play services does, by broadcasting
// SMS_RETRIEVED_ACTION with EXTRA_STATUS and EXTRA_SMS_MESSAGE.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient();
    }
}
