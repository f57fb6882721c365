package app.module.common.request;

import org.json.JSONObject;

import c.c.d.p0.StatisticsUtils;

/** A page's tracking properties: event id, module and args. */
public class RequestParamsBuilder {

    public static JSONObject build(long eventId, int module) {
        return build(eventId, module, "");
    }

    public static JSONObject build(long eventId, int module, String args) {
        return StatisticsUtils.buildJSONObject(eventId, module, args);
    }
}
