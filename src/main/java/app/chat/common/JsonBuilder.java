package app.chat.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSONObject of statistics arguments.
 */
public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
