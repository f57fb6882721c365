/*
 * Collects a request's body fields into one JSONObject through chained put calls, and toJson
 * returns that same object.
 */
package app.core.common;

import org.json.JSONException;
import org.json.JSONObject;

/** A request's JSON body. */
public class JsonParams {
    private final JSONObject json = new JSONObject();

    public static JsonParams create() {
        return new JsonParams();
    }

    public JsonParams put(String key, Object value) {
        try {
            // Any CharSequence, such as a StringBuilder, is stored as its String text, and
            // rejected entries are dropped.
            json.put(key, value instanceof CharSequence ? value.toString() : value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject toJson() {
        return json;
    }
}
