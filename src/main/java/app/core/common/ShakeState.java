package app.core.common;

/**
 * Whether a shake match is running.
 */
public class ShakeState {
    private static boolean shaking;

    public static boolean isShaking() {
        return shaking;
    }

    public static void setShaking(boolean value) {
        shaking = value;
    }
}
