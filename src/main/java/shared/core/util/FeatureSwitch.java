package shared.core.util;

/**
 * Whether a tap on the message tab is announced to the pages that listen for it.
 */
public class FeatureSwitch {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
