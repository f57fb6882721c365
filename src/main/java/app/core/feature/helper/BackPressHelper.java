package app.core.feature.helper;

/**
 * Whether back on the main screen leaves at once instead of asking first.
 */
public class BackPressHelper {
    public static boolean directExit;

    public static boolean allowDirectExit() {
        return directExit;
    }
}
