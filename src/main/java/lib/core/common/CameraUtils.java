package lib.core.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class CameraUtils {

    /** Asks the device camera for a photo written to the "take_photo" path. */
    public static void openCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PhotoPathUtils.getPhotoPath("take_photo"))));
        activity.startActivityForResult(intent, requestCode);
    }
}
