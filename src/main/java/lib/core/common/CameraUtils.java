package lib.core.common;

import android.app.Activity;

import app.core.common.MediaPicker;

public class CameraUtils {

    /** Asks the device camera for a photo in a new file, its path kept under "take_photo". */
    public static void openCamera(Activity activity, int requestCode) {
        MediaPicker.takePhoto(activity, requestCode);
    }
}
