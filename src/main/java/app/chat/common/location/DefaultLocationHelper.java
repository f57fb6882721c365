package app.chat.common.location;

import app.core.common.SharedPrefs;

/**
 * The city and coordinates of the last known location, kept in the preferences.
 */
public class DefaultLocationHelper {
    public static String getCity() {
        return SharedPrefs.getString("location_city");
    }

    public static String getLatitude() {
        return SharedPrefs.getString("location_latitude");
    }

    public static String getLongitude() {
        return SharedPrefs.getString("location_longitude");
    }
}
