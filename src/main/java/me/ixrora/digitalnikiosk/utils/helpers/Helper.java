package me.ixrora.digitalnikiosk.utils.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.ixrora.digitalnikiosk.AndroidApp;
import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Transaction;
import me.ixrora.digitalnikiosk.utils.Preferences;

/**
 * Small shared helpers: language, sizes, network state, promo code labels and the numbers paid to
 * before.
 */
public class Helper {

    /**
     * Promo code names carry the module code of the service they pay; longer codes come first so
     * that e.g. "tvtopup" is not read as "topup".
     */
    private static final String[] PROMO_CODE_SERVICES = {"insurepark", "insuretravel", "tvtopup", "inttopup",
            "topup", "park", "taxi", "bill", "edelivery", "event", "course", "rentacar", "transfer", "assist"};
    private static final int[] PROMO_CODE_SERVICE_NAMES = {R.string.legal_protection, R.string.travel_insurance,
            R.string.module_tv, R.string.module_internet, R.string.module_topup, R.string.module_parking,
            R.string.module_taxi, R.string.module_bills, R.string.e_delivery_title, R.string.module_events,
            R.string.module_courses, R.string.module_rent_a_car, R.string.module_transfers, R.string.module_assists};

    /**
     * Stores the language; screens opened afterwards take it through
     * BaseActivity.attachBaseContext. The context's own resources are left as they are: they are
     * shared with every context made for the same language, which would then show the new one.
     */
    public static void changeLocale(Context context, String language) {
        Preferences.setSelectedLanguage(language);
        Locale.setDefault(new Locale(language));
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The name of the service a promo code pays, found by the module code in its name; the name
     * itself when it holds none.
     */
    public static String getPromoCodeServiceName(Context context, String name) {
        String lowerCaseName = name.toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < PROMO_CODE_SERVICES.length; i++) {
            if (lowerCaseName.contains(PROMO_CODE_SERVICES[i])) {
                return context.getString(PROMO_CODE_SERVICE_NAMES[i]);
            }
        }
        return name;
    }

    /**
     * The recipients of the stored transactions of a module, newest first, each once.
     */
    public static List<String> getUsedNumbersFor(String module) {
        return getUsedNumbersFor(module, null);
    }

    /**
     * As getUsedNumbersFor(module), limited to one service tag when it is not null.
     */
    public static List<String> getUsedNumbersFor(String module, String serviceTag) {
        List<String> numbers = new ArrayList<>();
        for (Transaction transaction : AndroidApp.getInstance().getAllTransactions()) {
            if (module.equals(transaction.getModule())
                    && (serviceTag == null || serviceTag.equals(transaction.getOperatorTag()))
                    && transaction.getRecipient() != null
                    && !numbers.contains(transaction.getRecipient())) {
                numbers.add(transaction.getRecipient());
            }
        }
        return numbers;
    }

    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
