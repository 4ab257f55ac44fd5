/*
 * Persists app settings and small lists in one private SharedPreferences file whose name comes
 * from Setup, so Setup.setEnvironment must have run before any call here. Simple values use one
 * key each with a fixed default; every call reopens the file through getPreferences and writes
 * with apply, which updates memory at once and saves to disk in the background. The insurance skip
 * list and the ticket list are stored as Gson JSON arrays: each change reads the whole list, edits
 * it in memory and writes the whole list back. The ticket list is seeded once from the app's
 * transactions and read from its cached copy afterwards.
 */
package me.ixrora.digitalnikiosk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.data.SkipInsurance;
import me.ixrora.digitalnikiosk.data.Transaction;

public class Preferences {

    private static final String KEY_SELECTED_TOKEN = "KEY_SELECTED_TOKEN";
    private static final String KEY_SELECTED_LANGUAGE =  "KEY_LANGUAGE";
    private static final String KEY_DEFAULT_BILL_CITY =  "KEY_DEFAULT_BILL_CITY";
    private static final String KEY_ONBOARDING_DONE =  "KEY_ONBOARDING_DONE";
    private static final String KEY_IS_USER_REGISTERED =  "KEY_IS_USER_REGISTERED";
    private static final String KEY_IS_ACTIVATION_CODE_SENT =  "KEY_IS_ACTIVATION_CODE_SENT";
    private static final String PUSH_ENABLED =  "push";
    private static final String KEY_TICKET = "KEY_TICKETzzzz";
    private static final String KEY_PLATES_ID = "PLATES_ID";
    private static final String KEY_FAVORITE_PLATES = "FAVORITE_PLATES";
    private static final String KEY_FAVORITE_CITY = "FAVORITE_CITY";
    private static final String KEY_IMEI = "KEY_IMEI";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_FAVORITE_CREDIT_CARD = "KEY_FAVORITE_CREDIT_CARD";
    private static final String KEY_DATABASE_CODE_CREATED = "KEY_DATABASE_CODE_CREATED";
    /**
     * Only this key is public; every other key is reachable only through the accessors below.
     */
    public static final String KEY_SKIP_INSURANCE = "KEY_SKIP_INSURANCE";

    /**
     * Removes every stored value, including the ticket cache, so all getters return their defaults
     * and the next getTickets call rebuilds the tickets from transactions.
     */
    public static void clearPreferences() {
        getPreferences().edit().clear().apply();
    }

    /**
     * Looked up on each call rather than held in a field; the file name comes from
     * Setup.getPrefsName().
     */
    private static SharedPreferences getPreferences() {
        return AndroidApp.getInstance().getSharedPreferences(Setup.getPrefsName(), Context.MODE_PRIVATE);
    }

    public static void setBillCity(String city) { getPreferences().edit().putString(KEY_DEFAULT_BILL_CITY, city).apply(); }
    public static String getBillCity() { return getPreferences().getString(KEY_DEFAULT_BILL_CITY, ""); }

    public static void setPush(boolean value) { getPreferences().edit().putBoolean(PUSH_ENABLED, value).apply(); }
    /**
     * Defaults to true, so push counts as enabled until setPush(false) is stored.
     */
    public static boolean isPushEnabled() { return getPreferences().getBoolean(PUSH_ENABLED, true); }

    public static void setActivationCodeSent(boolean value) { getPreferences().edit().putBoolean(KEY_IS_ACTIVATION_CODE_SENT, value).apply(); }
    public static boolean isActivationCodeSent() { return getPreferences().getBoolean(KEY_IS_ACTIVATION_CODE_SENT, false); }

    /**
     * This flag and the onboarding flag below can only be set to true here; clearPreferences is
     * the only way back to false.
     */
    public static void setUserRegistered() { getPreferences().edit().putBoolean(KEY_IS_USER_REGISTERED, true).apply(); }
    public static boolean isUserRegistered() { return getPreferences().getBoolean(KEY_IS_USER_REGISTERED, false); }

    public static void setOnBoardingDone() { getPreferences().edit().putBoolean(KEY_ONBOARDING_DONE, true).apply(); }
    public static boolean isOnBoardingDone() { return getPreferences().getBoolean(KEY_ONBOARDING_DONE, false); }

    public static void setSelectedLanguage(String value) { getPreferences().edit().putString(KEY_SELECTED_LANGUAGE, value).apply(); }
    /**
     * Falls back to the "me" language code when nothing is stored.
     */
    public static String getSelectedLanguage() { return getPreferences().getString(KEY_SELECTED_LANGUAGE, "me"); }

    public static void setToken(String value) { getPreferences().edit().putString(KEY_SELECTED_TOKEN, value).apply(); }
    public static String getToken() { return getPreferences().getString(KEY_SELECTED_TOKEN, ""); }

    public static void setUserToken(String value) { getPreferences().edit().putString(KEY_TOKEN, value).apply(); }
    public static String getUserToken() { return getPreferences().getString(KEY_TOKEN, ""); }

    public static void setIMEI(String value) { getPreferences().edit().putString(KEY_IMEI, value).apply(); }
    public static String getIMEI() { return getPreferences().getString(KEY_IMEI, ""); }

    /**
     * Defaults to position 0, as do the favorite city and favorite plates positions below.
     */
    public static int getFavoriteCreditCardPosition() { return getPreferences().getInt(KEY_FAVORITE_CREDIT_CARD, 0); }
    public static void setFavoriteCreditCardPosition(int value) { getPreferences().edit().putInt(KEY_FAVORITE_CREDIT_CARD, value).apply(); }

    public static boolean isDatabaseCodeCreated() { return getPreferences().getBoolean(KEY_DATABASE_CODE_CREATED, false); }
    public static void setDatabaseCodeCreated(boolean value) { getPreferences().edit().putBoolean(KEY_DATABASE_CODE_CREATED, value).apply(); }

    public static void setFavoriteCity(int position) { getPreferences().edit().putInt(KEY_FAVORITE_CITY, position).apply(); }
    public static int getFavoriteCity() { return getPreferences().getInt(KEY_FAVORITE_CITY, 0); }

    public static void setFavoritePlates(int position) { getPreferences().edit().putInt(KEY_FAVORITE_PLATES, position).apply(); }
    public static int getFavoritePlates() { return getPreferences().getInt(KEY_FAVORITE_PLATES, 0); }

    /**
     * Read-then-write increment: with nothing stored getPlatesID gives 0, so the first call stores
     * 1 and the next stores 2.
     */
    public static void setNewPlatesID() { getPreferences().edit().putInt(KEY_PLATES_ID, getPlatesID() + 1).apply(); }
    public static int getPlatesID() { return getPreferences().getInt(KEY_PLATES_ID, 0); }

    /**
     * A missing (null) or empty stored string yields a new empty list. The decoded array is
     * wrapped in a new ArrayList because Arrays.asList is fixed-size and callers such as
     * addSkipFor append to the result.
     */
    public static ArrayList<SkipInsurance> getSkips() {
        ArrayList<SkipInsurance> items;
        String json = getPreferences().getString(KEY_SKIP_INSURANCE, null);

        if (TextUtils.isEmpty(json)) {
            items = new ArrayList<>();
        } else {
            SkipInsurance[] itemz = new Gson().fromJson(json, SkipInsurance[].class);
            items = new ArrayList<>(Arrays.asList(itemz));
        }

        return items;
    }

    /**
     * Returns the counter of the first entry whose plates equal the argument, or 0 when none
     * matches; addSkipFor treats 0 as no entry yet.
     */
    public static int getSkipCounterFor(String plates) {
        ArrayList<SkipInsurance> skips = getSkips();
        for (SkipInsurance skip : skips) {
            if (skip.getPlates().equals(plates))
                return skip.getCounter();
        }
        return 0;
    }

    /**
     * Increments the counter of every entry with matching plates, then rewrites the whole list
     * even when nothing matched.
     */
    private static void updateSkipsFor(String plates) {
        ArrayList<SkipInsurance> skips = getSkips();
        for (SkipInsurance skip : skips) {
            if (skip.getPlates().equals(plates))
                skip.increaseCounter();
        }
        getPreferences().edit().putString(KEY_SKIP_INSURANCE, new Gson().toJson(skips)).apply();
    }

    /**
     * Sets every matching entry to its maximum counter; plates with no entry stay absent and the
     * list is rewritten unchanged.
     */
    public static void setPermanentSkipFor(String plates) {
        ArrayList<SkipInsurance> skips = getSkips();
        for (SkipInsurance skip : skips) {
            if (skip.getPlates().equals(plates))
                skip.setMaxCounter();
        }
        getPreferences().edit().putString(KEY_SKIP_INSURANCE, new Gson().toJson(skips)).apply();
    }

    /**
     * With a counter of 0 a fresh SkipInsurance for the plates is appended; otherwise the existing
     * entry's counter is raised through updateSkipsFor.
     */
    public static void addSkipFor(String plates) {
        if (getSkipCounterFor(plates) == 0) {
            ArrayList<SkipInsurance> skips = getSkips();
            skips.add(new SkipInsurance(plates));
            getPreferences().edit().putString(KEY_SKIP_INSURANCE, new Gson().toJson(skips)).apply();
        } else {
            updateSkipsFor(plates);
        }
    }

    /**
     * The "EMPTY" default marks a list that was never stored. Then all transactions are filtered:
     * only the listed modules with status "000" are kept, so a park transaction with status "000"
     * is kept while one with another status, or from an unlisted module, is dropped. The result is
     * saved even when empty, so later calls take the else branch and decode the cache instead of
     * reading transactions again.
     */
    public static ArrayList<Transaction> getTickets() {
        ArrayList<Transaction> tickets;
        String json = getPreferences().getString(KEY_TICKET, "EMPTY");

        if (json.equals("EMPTY")) {
            tickets = new ArrayList<>();
            List<Transaction> transactions = AndroidApp.getInstance().getAllTransactions();
            for (Transaction transaction : transactions) {
                switch (transaction.getModule()) {
                    case "park": case "assist": case "course":
                    case "rentacar": case "insurepark": case "insuretravel":
                    case "transfer": case "event":

                        if (transaction.getStatus().equals("000"))
                            tickets.add(transaction);

                        break;
                }
            }
            getPreferences().edit().putString(KEY_TICKET, new Gson().toJson(tickets)).apply();
        } else {
            Transaction[] ticketz = new Gson().fromJson(json, Transaction[].class);
            tickets = new ArrayList<>(Arrays.asList(ticketz));
        }

        return tickets;
    }

    /**
     * Appends without checking for an existing ticket with the same id, then saves the whole list.
     */
    public static void addTicket(Transaction ticket) {
        ArrayList<Transaction> tickets = getTickets();
        tickets.add(ticket);
        getPreferences().edit().putString(KEY_TICKET, new Gson().toJson(tickets)).apply();
    }

    /**
     * Only the first ticket with the matching id is removed. The break right after remove ends the
     * for-each loop before its iterator sees the changed list, which would otherwise throw
     * ConcurrentModificationException; nothing is written when no id matches.
     */
    public static void removeTicket(String ticketId) {
        ArrayList<Transaction> tickets = getTickets();
        for (Transaction ticket : tickets) {
            if (ticket.getTicketId().equals(ticketId)) {
                tickets.remove(ticket);
                getPreferences().edit().putString(KEY_TICKET, new Gson().toJson(tickets)).apply();
                break;
            }
        }
    }
}
