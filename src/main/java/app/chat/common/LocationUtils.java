/*
 * Checks runtime permissions, the location service and notification state, opens the system
 * location settings, and asks for missing permissions. requestPermissions checks each permission
 * first, so the system prompt only appears when at least one is missing; otherwise the callback
 * hears true at once.
 */
package app.chat.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.common.permission.PermissionCallback;
import lib.core.common.PermissionUtils;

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

    /** Whether the device's location service is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A device without a location manager counts as having location off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions when one is not granted yet; the callback hears whether all are granted. */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String[] permissions) {
        // On the first missing permission the whole array is requested, granted ones included; the
        // activity must be a FragmentActivity for the cast. An empty array goes straight to the
        // true callback.
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                PermissionUtils.requestPermissions((FragmentActivity) activity, callback, permissions);
                return;
            }
        }
        callback.onResult(true);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
