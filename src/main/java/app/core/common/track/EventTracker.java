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

    public static void reportPageStart(Object page, long eventId, int module, String contentId, String args) {
        StatisticsUtils.trackPageStart(page, eventId, module, contentId, args);
    }

    public static void reportPageStart(Object page, long eventId, int module, String contentId, long uid) {
        reportPageStart(page, eventId, module, contentId, String.valueOf(uid));
    }

    public static void reportPageView(Context context, long eventId, int module) {
        trackShow(context, eventId, module);
    }

    public static void reportClick(Context context, long eventId, int module) {
        trackClick(context, eventId, module);
    }

    public static void reportPageEnd(Object page, long eventId, int module) {
        StatisticsUtils.trackPageEnd(page, eventId, module);
    }

    /** A named event without arguments. */
    public static void trackEvent(Context context, String name) {
        StatisticsUtils.trackClick(context, 0, 0, name);
    }

    public static void onEvent(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackClick(context, eventId, module, args);
    }

    public static void trackShow(Context context, long eventId, int module) {
        StatisticsUtils.trackShow(context, eventId, module, "");
    }

    public static void trackShow(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }

    public static void trackExposure(Context context, long eventId, int module) {
        trackShow(context, eventId, module, "");
    }

    public static void trackExposure(Context context, long eventId, int module, String args) {
        trackShow(context, eventId, module, args);
    }

    public static void trackView(Context context, long eventId, int module) {
        trackShow(context, eventId, module, "");
    }

    public static void trackView(Context context, long eventId, int module, String args) {
        trackShow(context, eventId, module, args);
    }

    public static void trackEvent(Context context, long eventId, int module, String args) {
        trackShow(context, eventId, module, args);
    }

    /** A user action on a view, e.g. the make-friends tab's refresh. */
    public static void track(Context context, long eventId, int module, String args) {
        trackClick(context, eventId, module, args);
    }

    public static void trackClickWithArgs(Context context, long eventId, int module, String args) {
        trackClick(context, eventId, module, args);
    }

    public static void trackExposureWithArgs(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }

    public static void trackViewEvent(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }

    public static void trackPageStart(Context context, long eventId, int module) {
        StatisticsUtils.trackPageStart(context, eventId, module, "", "");
    }

    public static void trackPageEnd(Context context, long eventId, int module) {
        StatisticsUtils.trackPageEnd(context, eventId, module);
    }

    /** A click event with its JSON arguments, content id and extra. */
    public static void trackEvent(Context context, long eventId, int module, String args, String contentId, String extra) {
        StatisticsUtils.trackClick(context, eventId, module, args);
    }

    public static void trackExposure(Context context, long eventId, int module, String args, String contentId, String extra) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }
}
