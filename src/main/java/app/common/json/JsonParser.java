package app.common.json;

import com.google.gson.Gson;

public class JsonParser {
    private static final Gson GSON = new Gson();

    /** Null when the text is not JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
