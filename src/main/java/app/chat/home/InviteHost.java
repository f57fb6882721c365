package app.chat.home;

import android.content.Context;

/** Where a greeting is sent from: its context gives the strings and shows the result toasts. */
public class InviteHost {
    private final Context context;

    public InviteHost(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public static Context getToastContext(InviteHost host) {
        return host.context;
    }

    public static Context getErrorToastContext(InviteHost host) {
        return host.context;
    }
}
