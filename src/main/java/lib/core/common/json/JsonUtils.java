package lib.core.common.json;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
