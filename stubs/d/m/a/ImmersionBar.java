package d.m.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the ImmersionBar status-bar library (not served by a registry): the called members
 * only; statusBarDarkFont and hideBar set the light-status-bar and hide-navigation flags on init.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private b_2 hide = b_2.FLAG_SHOW_BAR;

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

    /** For a fragment (e.g. a dialog one): its activity's bars. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar hideBar(b_2 hide) {
        this.hide = hide;
        return this;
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
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        boolean hideNavigation = hide == b_2.FLAG_HIDE_NAVIGATION_BAR || hide == b_2.FLAG_HIDE_BAR;
        decor.setSystemUiVisibility(hideNavigation ? flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : flags);
    }
}
