// Stand-in for Google's SMS Retriever API (com.google.android.gms:play-services-auth-api-phone);
// see SmsRetriever.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    /** Listening starts at once: the task has already succeeded. */
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
