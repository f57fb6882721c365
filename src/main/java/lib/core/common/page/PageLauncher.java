package lib.core.common.page;

import android.content.Context;

import app.core.common.track.EventTracker;

/** Records that a page was opened from a screen: (event id, module), like the click tracking. */
public class PageLauncher {

    public static void launch(Context context, long eventId, int module) {
        EventTracker.trackClick(context, eventId, module);
    }
}
