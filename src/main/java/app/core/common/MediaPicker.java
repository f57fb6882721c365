/*
 * Launches the system's image-picking and camera screens, and re-encodes images as JPEGs of
 * quality 80 in the app's cache. The pick and photo methods only start those screens, and results
 * come back to the caller's onActivityResult under the given request code. takePhoto leaves the
 * target path in SharedPrefs for that handler. The two compressImage families differ by callback:
 * with UploadCallback the caller always gets a file, while FileCallback gets onFailed instead of a
 * file.
 */
package app.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import lib.base.UploadCallback;
import common.FileCallback;

/** Opens the system's image picker; the picked images come back in onActivityResult. */
public class MediaPicker {

    public static void pick(Fragment fragment, int max, int requestCode) {
        fragment.startActivityForResult(intent(max), requestCode);
    }

    public static void pick(Activity activity, int max, int requestCode) {
        activity.startActivityForResult(intent(max), requestCode);
    }

    public static void pickImages(Activity activity, int max, int requestCode) {
        pick(activity, max, requestCode);
    }

    /**
     * Opens the camera, which writes the photo through this app's file provider; the photo's path
     * is kept under "take_photo" for onActivityResult.
     */
    public static void takePhoto(Activity activity, int requestCode) {
        // The time stamp gives each photo its own file name in the cache dir.
        File photo = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // The path is stored before launch so that onActivityResult can find the file the camera
        // writes.
        SharedPrefs.putString("take_photo", photo.getPath());
        // getUriForFile needs a FileProvider under this authority whose paths cover the cache dir,
        // or it throws IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode);
    }

    public static void compressImages(Context context, List<String> paths, UploadCallback<File> callback) {
        for (String path : paths) {
            compressImage(context, new File(path), callback);
        }
    }

    /** The image as a JPEG of quality 80 in the cache; one that can't be read is handed on as it is. */
    public static void compressImage(Context context, File image, UploadCallback<File> callback) {
        // onStart fires before any work, so the caller sees it even when decoding fails.
        callback.onStart();
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        // The output is named after the source, so a.png becomes compress_a.png.jpg.
        File out = new File(context.getCacheDir(), "compress_" + image.getName() + ".jpg");
        // A null bitmap means decoding failed, and the source file is then handed on unchanged.
        if (bitmap != null) {
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                // This line is reached only when the stream opened and compress returned without
                // an IOException; otherwise the source file is passed on.
                image = out;
            } catch (IOException ignored) {
            }
        }
        callback.onSuccess(image);
    }

    public static void pickImage(Activity activity, int max, int requestCode) {
        pick(activity, max, requestCode);
    }

    /** Each image re-encoded as a JPEG (quality 80) in the cache folder; one callback per image. */
    public static void compressImages(Context context, List<String> paths, FileCallback<File> callback) {
        if (paths != null) {
            for (String path : paths) {
                compressImage(context, new File(path), callback);
            }
        }
    }

    public static void compressImage(Context context, File file, FileCallback<File> callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // A file that can't be decoded gets onFailed and no output file is made.
        if (bitmap == null) {
            callback.onFailed();
            return;
        }
        // nanoTime keeps two sources with the same file name from sharing an output name.
        File out = new File(context.getCacheDir(), "img_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            // A failure to open or write the output also ends in onFailed, and onSuccess is not
            // called.
            callback.onFailed();
            return;
        }
        callback.onSuccess(out);
    }

    /**
     * Asks for any image type. A max of 1 or less allows one pick, and 2 or more allows multiple
     * selection, but the count itself is not passed on.
     */
    private static Intent intent(int max) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
    }
}
