package e.l.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the status-bar library's builder (ImmersionBar) under its shrunk name: a(activity,
 * dialog) = with, a(dark, alpha) = statusBarDarkFont, w() = init, which sets the light-status-bar flag.
 */
public class h_2 {
    private final Window window;
    private boolean darkFont;

    private h_2(Window window) {
        this.window = window;
    }

    public static h_2 a(Activity activity, Dialog dialog) {
        return new h_2(dialog.getWindow());
    }

    public h_2 a(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        return this;
    }

    public void w() {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
