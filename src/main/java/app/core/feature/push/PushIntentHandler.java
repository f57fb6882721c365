package app.core.feature.push;

import android.app.Activity;
import android.content.Intent;

import app.router.RouteHelper;

/**
 * Opens the screen that a tapped push names in its "path" extra, with the push's extras.
 */
public class PushIntentHandler {

    public static boolean handle(Activity activity, Intent intent) {
        return RouteHelper.open(activity, intent.getStringExtra("path"), intent.getExtras());
    }
}
