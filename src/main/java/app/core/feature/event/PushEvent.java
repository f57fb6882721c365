/*
 * Pairs an intent with a URL; both fields stay public and writable.
 */
package app.core.feature.event;

import android.content.Intent;

public class PushEvent {
    public Intent intent;
    public String url;

    public PushEvent(Intent intent, String url) {
        this.intent = intent;
        this.url = url;
    }
}
