// Stand-in for the audio/video call kit's UI options (the call kit's CallUiConfig): holds the
// provider; build() hands itself back.
package app.core.im.call.ui;

public class CallUiConfig {
    public final CallUiProvider provider;

    public CallUiConfig(Object notification, CallUiProvider provider, Object extra) {
        this.provider = provider;
    }

    public CallUiConfig build() {
        return this;
    }
}
