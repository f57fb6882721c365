/*
 * The list fills only once this object is registered with
 * Application.registerActivityLifecycleCallbacks. Created activities are appended, a resumed one
 * moves to the end, and destroyed ones are removed, so the last entry is the one most recently
 * created or resumed.
 */
package app.core.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order, so the top one can be reached from anywhere.
 */
public class ActivityManagerUtil implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared instance, the one that has to be registered so its list fills.
     */
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null while no tracked activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override public void onActivityResumed(Activity activity) {
        // the resumed one is on top
        if (activities.remove(activity)) activities.add(activity);
    }

    @Override public void onActivityDestroyed(Activity activity) {
        // Removal keeps finished activities out of getTopActivity.
        activities.remove(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
