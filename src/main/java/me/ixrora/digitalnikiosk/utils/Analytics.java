/*
 * Sends app events to Firebase Analytics, each as a named event whose parameters are packed into a
 * Bundle, all strings except one double amount. initFirebaseAnalytics must run before any send
 * method, because they all use the static instance it stores. The compile-time release flag makes
 * every send method return without logging when it is false.
 */
package me.ixrora.digitalnikiosk.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import me.ixrora.digitalnikiosk.data.Transaction;

public class Analytics {

    /**
     * Checked first in every send method; with false, nothing is logged and firebaseAnalytics is
     * never touched.
     */
    private static final boolean isReleaseVersion = true; // change this manually
    /**
     * Null until initFirebaseAnalytics runs; a send call before that fails with a
     * NullPointerException.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static void initFirebaseAnalytics(Context context) {
        // getInstance returns the shared analytics object, so any Context works here.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void sendNotificationReceivedEvent(String notificationTitle) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("opened_notification_title", notificationTitle);

        firebaseAnalytics.logEvent("notification_received_android", params);
    }

    public static void sendNotificationOpenedEvent(String notificationTitle) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("received_notification_title", notificationTitle);

        firebaseAnalytics.logEvent("notification_opened_android", params);
    }

    public static void sendSponsorBannerClickEvent(String module, String destinationLink) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("module", module);
        params.putString("destinationLink", destinationLink);

        firebaseAnalytics.logEvent("bannerClick", params);
    }

    public static void sendTransactionScreen(String date, String amount, String subNum, String service, String serviceTag, String paymentType) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("date", date);
        params.putString("amount", amount);
        params.putString("subNum", subNum);
        params.putString("service", service);
        params.putString("serviceTag", serviceTag);
        params.putString("paymentType", paymentType);

        firebaseAnalytics.logEvent("TransactionScreen", params);
    }

    public static void sendTransactionDone(String id, String date, String amount, String subNum, String service, String serviceTag, String paymentType) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("ID", id);
        params.putString("date", date);
        // Only this event sends amount as a number: the string is read in hundredths and divided
        // by 100, so "1250" is logged as 12.5. A null or non-numeric amount makes parseDouble
        // throw.
        params.putDouble("amount", (Double.parseDouble(amount) / 100.0));
        params.putString("subNum", subNum);
        params.putString("service", service);
        params.putString("serviceTag", serviceTag);
        params.putString("paymentType", paymentType);

        firebaseAnalytics.logEvent("TransactionDone", params);
    }

    public static void sendReversalDone(Transaction transactionDetails) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("ID", transactionDetails.getId());
        params.putString("date", transactionDetails.getDate());
        params.putString("amount", transactionDetails.getValue());
        params.putString("subNum", transactionDetails.getRecipient());
        params.putString("service", transactionDetails.getModule());
        params.putString("serviceTag", transactionDetails.getOperatorTag());

        // A card string starting with "promo" in any case, e.g. "PROMO-1", gives "promo code";
        // anything else gives "credit card". A null card string throws.
        String paymentType = transactionDetails.getCreditCard().toLowerCase().startsWith("promo") ? "promo code" : "credit card";
        params.putString("paymentType", paymentType);

        firebaseAnalytics.logEvent("ReversalDone", params);
    }

    public static void sendTransactionFailed(String id, String date, String amount, String errorCode, String subNum, String service, String serviceTag, String paymentType) {
        if (!isReleaseVersion) return;

        Bundle params = new Bundle();
        params.putString("ID", id);
        params.putString("date", date);
        // Unlike sendTransactionDone, the amount is kept as the raw string here.
        params.putString("amount", amount);
        params.putString("errorCode", errorCode);
        params.putString("subNum", subNum);
        params.putString("service", service);
        params.putString("serviceTag", serviceTag);
        params.putString("paymentType", paymentType);

        firebaseAnalytics.logEvent("TransactionFailed", params);
    }


}
