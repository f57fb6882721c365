/*
 * Robolectric test of ImageBanner.setupImageBanner on a FrameLayout in a plain activity. Banner
 * images are fetched from the stub server. The test checks that there is one page per media item,
 * that a flag controls a bottom image, that a click reports the list size, position, time and flag
 * through the callback, and that an empty list hides the container. The three calls reuse the same
 * container, so each one replaces the previous banner.
 */
package app.media.banner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.example.work.bean.keep.MediaBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.lannenia.base.view.banner.Banner;
import cn.lannenia.maybe.view.BannerMediaNetImageView;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ImageBannerTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * frame_url is a relative path, which the stub server answers with an image.
     */
    private static MediaBean media(String type) {
        MediaBean m = new MediaBean();
        m.frame_url = "img/a.png";
        m.type = type;
        return m;
    }

    @Test
    public void mediaFillTheBannerAndAnEmptyListHidesIt() throws Exception {
        stand.give("img/a.png", ServerRule.PNG);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        List<String> clicks = new ArrayList<>();
        // The callback records each click as "size/position/time/fromMy" so that a single string
        // can be compared.
        BannerCallback callback = (list, position, time, fromMy) -> clicks.add(list.size() + "/" + position + "/" + time + "/" + fromMy);

        // VIDEO then IMAGE, with the flag true and a time of 5.
        ImageBanner.INSTANCE.setupImageBanner(activity, Arrays.asList(media("VIDEO"), media("IMAGE")), box, true, 5L, callback);
        // Idling runs the queued main-thread work so the banner pages and the loaded image are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Banner banner = box.findViewById(R.id.img_view_banner);
        assertEquals(2, banner.getViewPager().getAdapter().getCount());
        assertEquals(View.VISIBLE, box.findViewById(R.id.trend_banner_bottom_img).getVisibility());
        BannerMediaNetImageView first = (BannerMediaNetImageView) banner.getViewPager().getChildAt(0);
        // The first page is the VIDEO item, and it shows its tag view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivTag).getVisibility());
        BitmapDrawable picture = (BitmapDrawable) ((android.widget.ImageView) first.findViewById(R.id.ivImage)).getDrawable();
        // A width of 1 shows that the bitmap served by the stub was actually decoded into the
        // image view.
        assertEquals(1, picture.getBitmap().getWidth());
        first.performClick();
        // Clicking page 0 reports a list size of 2, position 0, time 5 and a fromMy value of true.
        assertEquals(Collections.singletonList("2/0/5/true"), clicks);

        ImageBanner.INSTANCE.setupImageBanner(activity, Collections.singletonList(media("IMAGE")), box, false, 0L, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag false, the bottom image is hidden.
        assertEquals(View.GONE, box.findViewById(R.id.trend_banner_bottom_img).getVisibility());

        ImageBanner.INSTANCE.setupImageBanner(activity, Collections.emptyList(), box, false, 0L, callback);
        // No idle is needed here: an empty list hides the container during the call itself.
        assertEquals(View.GONE, box.getVisibility());
    }
}
