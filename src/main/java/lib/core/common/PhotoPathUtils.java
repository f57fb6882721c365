package lib.core.common;

import app.core.common.SharedPrefs;

public class PhotoPathUtils {

    /** The path of the photo the camera was last asked to write under that name. */
    public static String getPhotoPath(String name) {
        return SharedPrefs.getString(name);
    }
}
