package app.core.common.json;

import com.google.gson.Gson;

/**
 * One shared Gson; a malformed or empty string gives null.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Object fromJson(String json, Class<?> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
