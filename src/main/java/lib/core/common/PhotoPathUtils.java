package lib.core.common;

import java.io.File;

import cn.lannenia.maybe.MainApplication;

public class PhotoPathUtils {

    /** The jpg file of that name in the app's cache folder, where the camera writes. */
    public static String getPhotoPath(String name) {
        return new File(MainApplication.getAppContext().getCacheDir(), name + ".jpg").getAbsolutePath();
    }
}
