package common;

import org.json.JSONException;
import org.json.JSONObject;

/** Chained building of a JSONObject. */
public class JSONObjectBuilder {
    private final JSONObject json = new JSONObject();

    public static JSONObjectBuilder build() {
        return new JSONObjectBuilder();
    }

    public JSONObjectBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a NaN or infinite number is left out
        }
        return this;
    }

    public JSONObject create() {
        return json;
    }
}
