package shared.core.util;

import android.content.Context;
import android.content.Intent;

/**
 * The unread number on the launcher icon, sent with the launchers' badge broadcast.
 */
public class AppBadgeManager {
    public static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final AppBadgeManager INSTANCE = new AppBadgeManager();

    public static AppBadgeManager getInstance() {
        return INSTANCE;
    }

    /** A count below zero is sent as 0. */
    public void setBadgeCount(Context context, int count, String launcherClassName) {
        Intent intent = new Intent(ACTION_BADGE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }
}
