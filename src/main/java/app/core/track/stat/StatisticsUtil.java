/*
 * Forwarding helpers: an exposure goes to EventTracker.trackShow and a click to trackClick, with
 * context, event id and module passed unchanged.
 */
package app.core.track.stat;

import android.content.Context;

import app.core.common.track.EventTracker;

/** Exposure and click events, recorded through EventTracker. */
public class StatisticsUtil {

    public static void onExposureEvent(Context context, long eventId, int module) {
        EventTracker.trackShow(context, eventId, module);
    }

    public static void onClickEvent(Context context, long eventId, int module) {
        EventTracker.trackClick(context, eventId, module);
    }
}
