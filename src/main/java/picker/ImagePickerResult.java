package picker;

import android.content.ClipData;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** The paths of the images an image picker returned. */
public class ImagePickerResult {
    public static List<String> obtainPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(clip.getItemAt(i).getUri().getPath());
            }
        } else if (data.getData() != null) {
            paths.add(data.getData().getPath());
        }
        return paths;
    }
}
