package core.module.app.redpackage;

import android.content.Context;

/** Receives the chat red packages of the message tab. */
public class RedPackageReceiver {
    public final Context context;

    public RedPackageReceiver(Context context) {
        this.context = context;
    }
}
