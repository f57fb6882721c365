// Stand-in for an outside image picker library's result reader (obfuscated name; no registry
// serves it): the paths of the images picked, from the picker's result intent, read as the app's
// own ImagePickerResult reads them.
package d.v.a;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import picker.ImagePickerResult;

public class a_2 {

    public static List<String> a(Intent data) {
        return data == null ? new ArrayList<>() : ImagePickerResult.obtainPaths(data);
    }
}
