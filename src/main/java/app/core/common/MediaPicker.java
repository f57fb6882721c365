package app.core.common;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Opens the system's image picker; the picked images come back in onActivityResult. */
public class MediaPicker {

    public static void pick(Fragment fragment, int max, int requestCode) {
        fragment.startActivityForResult(intent(max), requestCode);
    }

    public static void pick(Activity activity, int max, int requestCode) {
        activity.startActivityForResult(intent(max), requestCode);
    }

    private static Intent intent(int max) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
    }
}
