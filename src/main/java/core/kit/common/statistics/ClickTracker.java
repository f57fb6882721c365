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

    /** An event of type (e.g. "click") with its position and extra strings. */
    public static void track(Context context, String type, long eventId, int module, int position, String... args) {
        StatisticsUtils.EVENTS.add(type + " " + eventId + " " + module + " " + position + " " + String.join(" ", args));
    }
}
