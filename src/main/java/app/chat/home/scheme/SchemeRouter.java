package app.chat.home.scheme;

import app.router.RouteHelper;

public class SchemeRouter {
    /** Opens the screen of a scheme link; its query parameters go to the screen's extras. */
    public static boolean open(String scheme) {
        return RouteHelper.open(scheme, null);
    }
}
