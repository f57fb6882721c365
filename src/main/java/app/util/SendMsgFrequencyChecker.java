package app.util;

import android.content.Context;
import android.os.SystemClock;

import app.quarirex.CommonUtils;

/** Keeps a chat's sends at least the server's interval (seconds) apart. */
public class SendMsgFrequencyChecker {
    private static final SendMsgFrequencyChecker INSTANCE = new SendMsgFrequencyChecker();
    private long lastSend = -1;

    public static SendMsgFrequencyChecker getInstance() {
        return INSTANCE;
    }

    /** True, after a toast, while the last send is less than seconds ago; otherwise counts this send. */
    public boolean isTooFrequent(Context context, int seconds) {
        long now = SystemClock.elapsedRealtime();
        if (lastSend >= 0 && now - lastSend < seconds * 1000L) {
            CommonUtils.showToast(context, "发言太频繁，请" + seconds + "秒后再试");
            return true;
        }
        lastSend = now;
        return false;
    }
}
