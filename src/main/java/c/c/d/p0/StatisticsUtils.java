/*
 * Builds tracking properties as JSON objects and records page, click and show events by appending
 * a line for each to the public EVENTS list. Every track method funnels into record, which reads
 * event_id, module and args back out of the JSON and joins them after the action name.
 */
package c.c.d.p0;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import common.JSONObjectBuilder;

/** Tracking: events are recorded locally, in order, in EVENTS ("action eventId module args"). */
public class StatisticsUtils {
    /**
     * A shared static list that grows in call order; nothing in this class removes entries.
     */
    public static final List<String> EVENTS = new ArrayList<>();

    public static JSONObject buildJSONObject(long eventId, int module) {
        return buildJSONObject(eventId, module, "");
    }

    /**
     * Gives the same object as the two-argument buildJSONObject, with args set to "".
     */
    public static JSONObject buildJson(long eventId, int module) {
        return buildJSONObject(eventId, module, "");
    }

    public static JSONObject buildJSONObject(long eventId, int module, String args) {
        return JSONObjectBuilder.build().put("event_id", eventId).put("module", module).put("args", args).create();
    }

    public static void trackPageStart(Object page, JSONObject properties) {
        record("page_start", properties);
    }

    public static void trackPageEnd(Object page, JSONObject properties) {
        record("page_end", properties);
    }

    public static void trackPageStart(Object page, long eventId, int module, String contentId, String args) {
        trackPageStart(page, buildJSONObject(eventId, module, args));
    }

    public static void trackPageEnd(Object page, long eventId, int module) {
        trackPageEnd(page, buildJSONObject(eventId, module));
    }

    public static void trackClick(Context context, long eventId, int module, String args) {
        record("click", buildJSONObject(eventId, module, args));
    }

    public static void trackShow(Context context, long eventId, int module, String args) {
        record("show", buildJSONObject(eventId, module, args));
    }

    /**
     * A null properties object records nothing. Keys are read back with optLong, optInt and
     * optString. For example, a click with eventId 5, module 2 and args "a" adds "click 5 2 a".
     */
    private static void record(String action, JSONObject properties) {
        if (properties != null) {
            EVENTS.add(action + " " + properties.optLong("event_id") + " " + properties.optInt("module") + " " + properties.optString("args"));
        }
    }
}
