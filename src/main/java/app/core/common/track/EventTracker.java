package app.core.common.track;

import android.content.Context;

import c.c.d.p0.StatisticsUtils;

/** Click and show events, recorded by StatisticsUtils. */
public class EventTracker {

    public static void trackClick(Context context, long eventId, int module) {
        StatisticsUtils.trackClick(context, eventId, module, "");
    }

    public static void trackClick(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackClick(context, eventId, module, args);
    }

    public static void onEvent(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackClick(context, eventId, module, args);
    }

    public static void trackShow(Context context, long eventId, int module) {
        StatisticsUtils.trackShow(context, eventId, module, "");
    }
}
