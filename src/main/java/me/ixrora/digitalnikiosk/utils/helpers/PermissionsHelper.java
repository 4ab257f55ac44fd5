/*
 * Checks and requests Android runtime permissions for the camera and for storage writes.
 * havePermissions reports whether every listed permission is granted. Each request method asks the
 * system for one permission group and tags the request with its own code, which the activity's
 * permission result callback can match.
 */
package me.ixrora.digitalnikiosk.utils.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

public class PermissionsHelper {

    /**
     * Request codes passed to requestPermissions; they differ so the result callback can tell a
     * camera request from a storage request.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_STORAGE = 2;

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static boolean havePermissions(Context context, String... permissions) {
        // A null array counts as granted, and so does an empty one; the loop returns false at the
        // first permission that is not granted.
        if (permissions != null) for (String permission : permissions) {
            // Storage write permission is not needed from Android 10 on
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                continue;

            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static void requestStoragePermission(BaseActivity activity) {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    public static void requestCameraPermission(BaseActivity activity) {
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
    }
}
