/*
 * Static entry points for analytics. Every method forwards to StatisticsUtils, except ad clicks
 * and card actions, which go to ClickTracker. Many names are aliases: the click family ends in
 * StatisticsUtils.trackClick, the show, exposure and view family in trackShow, and page start and
 * end in trackPageStart and trackPageEnd. Overloads without an args parameter send an empty
 * string, apart from trackEvent(name) and trackBanner.
 */
package app.core.common.track;

import android.content.Context;

import c.c.d.p0.StatisticsUtils;
import core.kit.common.statistics.ClickTracker;

/** Click and show events, recorded by StatisticsUtils. */
public class EventTracker {

    public static void trackClick(Context context, long eventId, int module) {
        StatisticsUtils.trackClick(context, eventId, module, "");
    }

    public static void trackClick(Context context, long eventId, int module, String args) {
        // Forwards the args unchanged as a click.
        StatisticsUtils.trackClick(context, eventId, module, args);
    }

    public static void reportPageStart(Object page, long eventId, int module, String contentId, String args) {
        // Page, ids, content id and args go unchanged to StatisticsUtils.trackPageStart.
        StatisticsUtils.trackPageStart(page, eventId, module, contentId, args);
    }

    public static void reportPageStart(Object page, long eventId, int module, String contentId, long uid) {
        // The uid goes into the args slot as decimal text, so 1024 becomes "1024", and contentId
        // is passed unchanged.
        reportPageStart(page, eventId, module, contentId, String.valueOf(uid));
    }

    public static void reportPageView(Context context, long eventId, int module) {
        // A page view is recorded as a show event with empty args.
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
        // The event id and module are both 0, and the name travels in the args slot.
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
        // This overload records a show through trackShow, while the one-name and six-argument
        // trackEvent overloads record clicks.
        trackShow(context, eventId, module, args);
    }

    /** A user action on a view, e.g. the make-friends tab's refresh. */
    public static void track(Context context, long eventId, int module, String args) {
        // Recorded as a click with the given args.
        trackClick(context, eventId, module, args);
    }

    public static void trackClickWithArgs(Context context, long eventId, int module, String args) {
        trackClick(context, eventId, module, args);
    }

    public static void trackExposureWithArgs(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }

    public static void trackAdClick(Context context, long adId, int module) {
        // Ad clicks go to ClickTracker rather than StatisticsUtils.
        ClickTracker.trackAdClick(context, adId, module);
    }

    /** A launch banner came into view. */
    public static void trackBanner(Context context, long bannerId, int module) {
        // Recorded as a show with the fixed args "ad".
        StatisticsUtils.trackShow(context, bannerId, module, "ad");
    }

    /** A user action (e.g. "chat", "pick") on the card of uid; see ClickTracker.trackClick. */
    public static void trackUserAction(Context context, String action, long uid, int module, int position, String contentId, String args, String logModel) {
        // Every argument goes to ClickTracker.trackClick unchanged and in the same order.
        ClickTracker.trackClick(context, action, uid, module, position, contentId, args, logModel);
    }

    public static void trackViewEvent(Context context, long eventId, int module, String args) {
        StatisticsUtils.trackShow(context, eventId, module, args);
    }

    public static void trackPageStart(Context context, long eventId, int module) {
        // The context takes the place that reportPageStart gives its page object, and the content
        // id and args are empty.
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
