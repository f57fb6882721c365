/*
 * Builds the viewer screen in code. It reads the JSON media list and the position from the intent
 * extras, then shows an "n/total" counter above a network image. A video item loads its frame_url
 * and any other item loads its url. It relies on the extras written by MediaViewerArgs.create.
 */
package lib.media.viewer;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.work.bean.keep.MediaBean;

import java.util.List;

import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.common.image.NetImageView;
import lib.media.viewer.args.MediaViewerArgs;

/** The media viewer; here only the screen that shows the media it is given, at its position. */
@Route(path = "/setting/media_viewer")
public class MediaViewerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<MediaBean> media = MediaViewerArgs.mediaList(getIntent().getExtras());
        // Defaults to 0 when the extra is absent, and must fall within the list because media.get
        // below indexes it directly.
        int position = getIntent().getIntExtra(MediaViewerArgs.POSITION, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView index = new TextView(this);
        // The counter is one-based, so position 0 in a list of 3 reads "1/3".
        index.setText((position + 1) + "/" + media.size());
        NetImageView image = new NetImageView(this);
        MediaBean shown = media.get(position);
        image.load(shown.isVideo() ? shown.frame_url : shown.url);
        root.addView(index);
        root.addView(image);
        setContentView(root);
    }
}
