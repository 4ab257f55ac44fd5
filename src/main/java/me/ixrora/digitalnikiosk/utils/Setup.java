/*
 * Holds environment settings in static fields that stay null until setEnvironment fills them;
 * every getter reads those fields, so setEnvironment must run first.
 */
package me.ixrora.digitalnikiosk.utils;

import android.util.Base64;

public class Setup {

    private static String baseURL;
    private static String appKey;
    private static String topic;
    private static String dbName;
    private static String prefsName;

    public static final String FLAVOR_ALPHA = "alpha";
    public static final String FLAVOR_STORE = "store";
    public static final String FLAVOR_BETA = "beta";

    public static void setEnvironment() {
        // Base64-encoded app key placeholder
        appKey = "QVBQX0tFWQ==";
        // The base URL can be overridden by the kiosk.baseUrl system property; without it the
        // built-in default is used.
        baseURL = System.getProperty("kiosk.baseUrl", "https://api.example/mobapp/");
        topic = "kiosk";
        dbName = "D_Kiosk.db";
        prefsName = "DIG_KIOSK_PREFERENCE";
    }

    /**
     * Decodes the stored Base64 key on each call with flag 0 (default) and turns the bytes into
     * text with the platform default charset.
     */
    public static String getAppKey() { return new String(Base64.decode(appKey, 0)); }

    public static String getBaseUrl() { return baseURL; }

    public static String getTopic() {
        return topic;
    }

    public static String getDbName() {
        return dbName;
    }

    public static String getPrefsName() {
        return prefsName;
    }

}
