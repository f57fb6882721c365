package core.module.app.config;

import app.core.common.SharedPrefs;

/**
 * When the one-key pickup may be used again (epoch ms; 0 when never used).
 */
public class PickupTimeManager {
    public static long getPickupTime() {
        return SharedPrefs.getLong("pickup_time");
    }

    public static void setPickupTime(long time) {
        SharedPrefs.putLong("pickup_time", time);
    }
}
