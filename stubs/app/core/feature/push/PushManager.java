// Stand-in for the push service set-up (the app's PushManager over a vendor push SDK that can't be
// had here): init is accepted and remembered; no push ever arrives.
package app.core.feature.push;

import android.content.Context;

public class PushManager {
    private static PushManager instance;
    private boolean initialized;

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) instance = new PushManager();
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
