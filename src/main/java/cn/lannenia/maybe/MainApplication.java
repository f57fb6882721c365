package cn.lannenia.maybe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import app.core.common.ActivityManagerUtil;
import app.core.im.event.CallIncomingEvent;

/**
 * The application: holds the process-wide instance that the app's code reaches statically.
 */
public class MainApplication extends Application {

    private static MainApplication instance;
    /** True while no activity of the app is started. */
    public static boolean inBackground;
    /** A call that came in while the app was in the background. */
    public static CallIncomingEvent pendingCall;
    public String lastAppEvent;
    private int startedCount;

    public static MainApplication getAppContext() {
        return instance;
    }

    public static MainApplication getContext() {
        return instance;
    }

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityManagerUtil.getInstance());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                startedCount++;
                inBackground = false;
            }

            @Override public void onActivityStopped(Activity activity) {
                if (--startedCount <= 0) inBackground = true;
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static void setPendingCall(CallIncomingEvent event) {
        pendingCall = event;
    }

    /** Lights the screen for a call or match that arrives while it is off. */
    public static void wakeUp() {
        PowerManager pm = (PowerManager) instance.getSystemService(Context.POWER_SERVICE);
        pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:wakeUp")
            .acquire(3000L);
    }

    /** Records an app-level event such as "CLOSE_APP". */
    public void notifyAppEvent(String event) {
        lastAppEvent = event;
    }

}
