package core.module.app.route;

import android.os.Bundle;

import app.router.RouteHelper;

public class RouteUtils {
    /** Opens the screen of a route path or scheme link; false if none has it. */
    public static boolean navigate(String path, Bundle bundle) {
        return RouteHelper.open(path, bundle);
    }
}
