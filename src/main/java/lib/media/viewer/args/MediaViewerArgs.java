/*
 * Defines the media viewer's extra keys and both ends of their round trip: create writes the media
 * list as one Gson JSON string next to plain extras, and mediaList parses that string back into a
 * list.
 */
package lib.media.viewer.args;

import android.os.Bundle;

import com.example.work.bean.keep.MediaBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The extras of the media viewer (/setting/media_viewer). */
public class MediaViewerArgs {
    public static final String MEDIA_LIST = "media_list";
    public static final String POSITION = "position";
    public static final String BANNER = "banner";
    public static final String VIDEO_SELECT = "is_video_select";

    /** banner: opened from a media banner; isVideoSelect: the media at position is a video. */
    public static Bundle create(List<? extends MediaBean> mediaList, int position, boolean banner, boolean isVideoSelect) {
        Bundle bundle = new Bundle();
        // Any MediaBean subclass can be written here, but reading it back yields plain MediaBean
        // objects, so fields only a subclass declares do not survive.
        bundle.putString(MEDIA_LIST, new Gson().toJson(mediaList));
        bundle.putInt(POSITION, position);
        bundle.putBoolean(BANNER, banner);
        bundle.putBoolean(VIDEO_SELECT, isVideoSelect);
        return bundle;
    }

    public static List<MediaBean> mediaList(Bundle bundle) {
        return new Gson().fromJson(bundle.getString(MEDIA_LIST), new TypeToken<List<MediaBean>>() { }.getType());
    }
}
