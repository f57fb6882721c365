/*
 * Shows a plain alert dialog whose message is the entrance object's text.
 */
package core.module.app.invite;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a video match invitation.
 */
public class VideoMatchHelper {
    private final Context context;

    public VideoMatchHelper(Context context) {
        this.context = context;
    }

    public void show(Object entrance) {
        // String.valueOf shows a null entrance as the text null.
        new AlertDialog.Builder(context).setTitle("视频邀请").setMessage(String.valueOf(entrance)).show();
    }
}
