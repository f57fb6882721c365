package core.module.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON arguments of a statistics event.
 */
public class ParamsBuilder {
    private final JSONObject json = new JSONObject();

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public ParamsBuilder put(String key, Object value) {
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
