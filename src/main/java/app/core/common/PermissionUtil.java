package app.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.common.permission.PermissionCallback;
import app.core.common.permission.PermissionResult;
import lib.core.common.PermissionUtils;

/**
 * Runtime permissions and the notification switch.
 */
public class PermissionUtil {
    public static final int REQUEST_CODE = 0x101;

    /**
     * Hands the current state of each permission to the callback and asks the system for the
     * ones not yet granted.
     */
    public static void request(Activity activity, PermissionCallback callback, String[] permissions) {
        List<String> missing = new ArrayList<>();
        PermissionResult[] results = new PermissionResult[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permissions[i])
                == PackageManager.PERMISSION_GRANTED;
            results[i] = new PermissionResult(permissions[i], granted);
            if (!granted) missing.add(permissions[i]);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        if (callback != null) callback.onResult(results);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Asks for permissions; the callback hears onResult(granted) once the user answered. */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermissions((FragmentActivity) activity, callback, permissions);
    }
}
