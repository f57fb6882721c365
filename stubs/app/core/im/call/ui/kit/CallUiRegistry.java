// Stand-in for the audio/video call kit's UI registry (the call kit's CallUiRegistry): keeps the
// config it is given.
package app.core.im.call.ui.kit;

import app.core.im.call.ui.CallUiConfig;

public class CallUiRegistry {
    private static final CallUiRegistry INSTANCE = new CallUiRegistry();
    private CallUiConfig config;

    public static CallUiRegistry getInstance() {
        return INSTANCE;
    }

    public void setConfig(CallUiConfig config) {
        this.config = config;
    }

    public CallUiConfig getConfig() {
        return config;
    }
}
