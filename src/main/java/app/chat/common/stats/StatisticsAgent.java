package app.chat.common.stats;

import android.content.Context;

import c.c.d.p0.StatisticsUtils;

/**
 * Reports a show event of a list element.
 */
public class StatisticsAgent {
    public static void report(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }
}
