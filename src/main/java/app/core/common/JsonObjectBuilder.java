/*
 * Builds an org.json JSONObject through chained put calls. The nested Builder wraps one
 * JsonObjectBuilder and forwards every call to it, and its build and create return the same
 * object.
 */
package app.core.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {
    private final JSONObject json = new JSONObject();

    public static JsonObjectBuilder create() {
        return new JsonObjectBuilder();
    }

    /**
     * Any put that org.json rejects, such as a NaN or infinite number, is dropped, and the chain
     * goes on.
     */
    public JsonObjectBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * Returns the builder's own object, so puts made after build still show in it.
     */
    public JSONObject build() {
        return json;
    }

    /** A builder whose build() and create() both give the JSONObject. */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final JsonObjectBuilder builder = JsonObjectBuilder.create();

        public Builder put(String key, Object value) {
            builder.put(key, value);
            return this;
        }

        public JSONObject build() {
            return builder.build();
        }

        public JSONObject create() {
            return builder.build();
        }
    }
}
