// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): a topic
// subscription needs Google's servers, so this only records the topics subscribed to.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /** The topics subscribed to so far, in order, for a host or a test to read. */
    public Set<String> getSubscribedTopics() {
        return topics;
    }
}
