package me.ixrora.digitalnikiosk.utils.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import me.ixrora.digitalnikiosk.utils.Constants;

/**
 * Opens other apps, or their page in the Play Store.
 */
public class OpenAppHelper {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the app's launcher screen, or its Play Store page when it is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            goToPlayStore(activity, packageName);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The Play Store app when there is one, the Play Store web page otherwise.
     */
    public static void goToPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_DEEP_LINK_START + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE_URL_START + packageName)));
        }
    }
}
