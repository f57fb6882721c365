package cn.lannenia.maybe;

import android.app.Application;

/**
 * The application: holds the process-wide instance that the app's code reaches statically.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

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
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
