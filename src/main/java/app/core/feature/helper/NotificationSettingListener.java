/*
 * A dialog listener whose confirm opens the system notification settings screen for this app's
 * package. Cancel keeps the base class's empty behaviour.
 */
package app.core.feature.helper;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.core.feature.dialog.DialogListener;

/**
 * Confirm opens the app's notification settings.
 */
public class NotificationSettingListener extends DialogListener {
    private final Activity activity;

    public NotificationSettingListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package extra selects which app's settings screen opens.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
