// Stand-in for the audio/video call kit (the call kit's CallKitManager): init and setUp are accepted
// and remembered (the app key stays as given and is not checked); no call can be made.
package app.core.im.call.ui.kit;

import android.content.Context;

public class CallKitManager {
    private static final CallKitManager INSTANCE = new CallKitManager();
    private String appKey;
    private Object account;

    public static CallKitManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void setUp(boolean enable, Object account) {
        this.account = account;
    }

    public Object getAccount() {
        return account;
    }
}
