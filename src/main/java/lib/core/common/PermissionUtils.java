/*
 * Checks runtime permissions and asks for any that are missing through a fragment with no view,
 * which is added to the activity. The fragment sends the system request when it is created,
 * removes itself once answered, and gives the callback one combined result. callback and
 * permissions are set on the fragment before the add is committed, because onCreate reads them.
 */
package lib.core.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.common.permission.PermissionCallback;
import lib.core.common.toast.ToastUtils;

public class PermissionUtils {

    /** Answers at once when all are granted, else asks the user through a headless fragment. */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String[] permissions) {
        if (isGranted(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        // The fragment is added with a tag and no container. commitAllowingStateLoss lets the add
        // go through even after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Tells the user why, then asks again. */
    public static void requestPermissionsWithRationale(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // The toast asks the user to grant the permissions and appears only when one is missing;
        // requestPermissions checks again before deciding.
        if (!isGranted(activity, permissions)) ToastUtils.show(activity, "请授予所需权限后继续");
        requestPermissions(activity, callback, permissions);
    }

    public static void openAppSettings(Context context) {
        // Opens this app's system details page, built from the context's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            // Returns false at the first missing permission; an empty array counts as all granted.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has null fields, since they are not saved, so it
            // removes itself without calling any callback.
            if (permissions == null) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // An empty result, as when the request is cancelled, counts as denied; otherwise every
            // entry must be granted. For example, {GRANTED, DENIED} gives false.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            // The fragment is removed before the callback runs.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(granted);
        }
    }
}
