package core.kit.common.statistics;

import android.content.Context;

import org.json.JSONObject;

import c.c.d.p0.StatisticsUtils;

/** Named events, recorded with the other tracking in StatisticsUtils.EVENTS. */
public class ClickTracker {

    public static void trackEvent(Context context, String type, String module, String name, String args) {
        StatisticsUtils.EVENTS.add("event " + type + " " + module + " " + name + " " + args);
    }

    /** A page's tracking properties: its event id, module and arguments. */
    public static JSONObject buildProperties(long eventId, int module, String args) {
        return StatisticsUtils.buildJSONObject(eventId, module, args);
    }
    public static JSONObject buildProperties(long eventId, int module) {
        return buildProperties(eventId, module, null);
    }
    public static JSONObject buildJsonObject(long eventId, int module, String args) {
        return StatisticsUtils.buildJSONObject(eventId, module, args);
    }

    /** A user action (e.g. "chat", "pick") on the card of uid, with its arguments and the server's log model. */
    public static void trackClick(Context context, String action, long uid, int module, int position, String contentId, String args, String logModel) {
        track(context, action, uid, module, position, contentId, args, String.valueOf(logModel));
    }

    /** A named click. */
    public static void trackClick(Context context, String name) {
        trackEvent(context, "click", "", name, "");
    }

    public static void trackEventView(Context context, long eventId, int module, common.JSONObjectBuilder args) {
        StatisticsUtils.trackShow(context, eventId, module, args.create().toString());
    }

    public static void trackEventClick(Context context, long eventId, int module, common.JSONObjectBuilder args) {
        StatisticsUtils.trackClick(context, eventId, module, args.create().toString());
    }

    /** A click on the ad (launch banner) adId. */
    public static void trackAdClick(Context context, long adId, int module) {
        StatisticsUtils.trackClick(context, adId, module, "ad");
    }

    /** An event of type (e.g. "click") with its position and extra strings. */
    public static void track(Context context, String type, long eventId, int module, int position, String... args) {
        StatisticsUtils.EVENTS.add(type + " " + eventId + " " + module + " " + position + " " + String.join(" ", args));
    }
}
