// Stand-in for the carrier's one-key login SDK (obfuscated d.e.a.*): its sign-in service can't be
// had, so every call that asks it for something answers with failure through the given callback.
package d.e.a;

import android.content.Context;

import d.e.a.g.g_2;
import d.e.a.g.h_2;
import d.e.a.h.b_2;

public class a_2 {
    /** The code and text every call answers with: the service is not available. */
    public static final int CODE_UNAVAILABLE = -1;
    public static final String MSG_UNAVAILABLE = "一键登录服务不可用";

    private static final a_2 INSTANCE = new a_2();

    public static a_2 d() {
        return INSTANCE;
    }

    /** Log level. */
    public void a(int level) {
    }

    /** Init with the app id; the app id is not checked, the service is simply not there. */
    public void a(Context context, String appId, h_2 callback) {
        callback.a(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    /** Pre-fetches the phone number. */
    public void a(h_2 callback) {
        callback.a(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    /** Sets the login page look. */
    public void a(b_2 config) {
    }

    /** Opens the login page: it can't open, callback1 gets the failure. */
    public void a(boolean fiveMode, h_2 callback1, g_2 callback2) {
        if (callback1 != null) callback1.a(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    public void a(d.e.a.g.a_2 listener) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
