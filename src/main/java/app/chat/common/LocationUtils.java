package app.chat.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.common.permission.PermissionCallback;

/**
 * Permission and location checks.
 */
public class LocationUtils {

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean hasRecordPermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions not granted yet; the callback hears true once all are granted. */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, 0);
                callback.onResult(false);
                return;
            }
        }
        callback.onResult(true);
    }
}
