package d.c.c.l0;

import android.content.Context;

import c.c.d.p0.StatisticsUtils;

/** Reports that something was shown (an exposure event). */
public class EventReporter {
    public static void report(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }
}
