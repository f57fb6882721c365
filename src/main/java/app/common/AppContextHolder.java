/*
 * Gives static access to the application Context that MainApplication exposes.
 */
package app.common;

import android.content.Context;

import cn.lannenia.maybe.MainApplication;

public class AppContextHolder {
    public static Context getContext() {
        return MainApplication.getAppContext();
    }
}
