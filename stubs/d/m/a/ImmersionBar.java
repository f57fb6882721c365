package d.m.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Stand-in for the ImmersionBar status-bar library (not served by a registry): the called members
 * only; statusBarDarkFont sets the light-status-bar flag on init.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** For a dialog over the activity: the activity's bar is the one set. */
    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity);
    }

    /** alpha: the bar's darkening where dark font is not supported; not needed here. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        return statusBarDarkFont(darkFont);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
