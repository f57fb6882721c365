// Stand-in for an outside image picker library's result reader (obfuscated name; no registry
// serves it): the paths of the images picked, from the picker's result intent.
package d.v.a;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public static List<String> a(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                paths.add(path(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            paths.add(path(data.getData()));
        }
        return paths;
    }

    private static String path(Uri uri) {
        return picker.ImagePickerResult.path(uri);
    }
}
