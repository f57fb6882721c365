package app.chat.common.location;

import app.core.common.SharedPrefs;

/**
 * The city of the last known location, kept in the preferences.
 */
public class DefaultLocationHelper {
    public static String getCity() {
        return SharedPrefs.getString("location_city");
    }
}
