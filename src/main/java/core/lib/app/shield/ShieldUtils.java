package core.lib.app.shield;

import app.core.common.SharedPrefs;

/** Whether the user closed (shielded) the entrance views; kept in SharedPrefs. */
public class ShieldUtils {

    public static boolean isShield() {
        return SharedPrefs.getBoolean("shield", false);
    }

    public static void setShield(boolean shield) {
        SharedPrefs.putBoolean("shield", shield);
    }
}
