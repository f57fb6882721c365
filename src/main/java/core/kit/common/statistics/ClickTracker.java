package core.kit.common.statistics;

import android.content.Context;

import c.c.d.p0.StatisticsUtils;

/** Named events, recorded with the other tracking in StatisticsUtils.EVENTS. */
public class ClickTracker {

    public static void trackEvent(Context context, String type, String module, String name, String args) {
        StatisticsUtils.EVENTS.add("event " + type + " " + module + " " + name + " " + args);
    }
}
