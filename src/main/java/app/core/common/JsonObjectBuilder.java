package app.core.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {
    private final JSONObject json = new JSONObject();

    public static JsonObjectBuilder create() {
        return new JsonObjectBuilder();
    }

    public JsonObjectBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }

    /** A builder whose create() gives the JSONObject. */
    public static common.JSONObjectBuilder newBuilder() {
        return common.JSONObjectBuilder.build();
    }
}
