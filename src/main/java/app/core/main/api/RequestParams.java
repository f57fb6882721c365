/*
 * Collects request parameters by key through chained put calls, and build hands them out as a new
 * HashMap.
 */
package app.core.main.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Builds a request's parameters. */
public class RequestParams {

    public static class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Map<String, Object> build(Context context) {
            // This is a copy, so later put calls don't change a map already built. A repeated key
            // keeps its last value, and the context isn't read.
            return new HashMap<>(params);
        }
    }

    public static class RequestParamsBuilder extends Builder {
    }
}
