/*
 * Robolectric tests for custom views shown on a plain Activity. TagListView turns tags into text
 * or image children and picks icons by tag ext. CpRankEntranceView binds rank data, opens its
 * scheme and stays hidden once it is closed. VideoTagNetImageView sizes its tag from an XML
 * attribute. Pictures come from ServerRule, which serves its 1x1 PNG at "img/a.png"; a loaded
 * bitmap width of 1 shows that the served file was used.
 */
package cn.lannenia.maybe.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.work.bean.keep.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.account.AccountManager;
import cn.lannenia.common.bean.TagBean;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.bean.keep.UserCouplesBean;
import cn.lannenia.maybe.bean.func.CpRankEntrance;
import cn.lannenia.maybe.vip.VipActivity;
import cn.moyu.chat.R;
import core.lib.app.shield.ShieldUtils;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Rule
    public ServerRule stand = new ServerRule();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly set-up host
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only desc, ext and image change; the colours are fixed.
     */
    private static TagBean tag(String desc, String ext, String image) {
        return new TagBean(desc, "#ff6868", "#ff6868", ext, image, "#ffffff", "#eeeeee");
    }

    /**
     * Gives the resource id that the left compound drawable was created from; fails with a
     * NullPointerException when there is no left drawable.
     */
    private static int icon(TextView view) {
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void tagListShowsOneViewPerTagWithText() {
        // The saved user has uid 7, and the first setTags call passes the same uid, 7L.
        UserInfo me = new UserInfo();
        me.uid = 7;
        AccountManager.saveUserInfo(me);
        TagListView list = new TagListView(activity);
        list.setTags(Arrays.asList(tag(" ", null, null), tag("VIP", null, "img/a.png"), tag("射手座", null, null),
                tag("杭州", "address", null), tag("22", "sex", null), tag("1km", "distance", null)), 7L, 0, 10, Typeface.DEFAULT);
        // Six tags give four children. The blank-text tag and the distance tag add nothing, the
        // image tag becomes a NetImageView, and "射手座", "杭州" and "22" stay as TextViews.
        assertEquals(4, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof NetImageView);
        assertEquals("射手座", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(R.drawable.icon_tag_location, icon((TextView) list.getChildAt(2)));
        assertEquals(R.drawable.icon_tag_girl, icon((TextView) list.getChildAt(3)));

        // With uid 9 and 1 as the fourth argument, the sex tag gets the boy icon and the distance
        // tag now appears with its own icon.
        list.setTags(Arrays.asList(tag("22", "sex", null), tag("1km", "distance", null)), 9L, 1, 10, Typeface.DEFAULT);
        assertEquals(R.drawable.icon_tag_boy, icon((TextView) list.getChildAt(0)));
        assertEquals(R.drawable.icon_tag_distance, icon((TextView) list.getChildAt(1)));
    }

    @Test
    public void cpRankEntranceShowsItsDataOpensItsLinkAndStaysClosedOnceClosed() throws Exception {
        stand.give("img/a.png", ServerRule.PNG);
        CpRankEntranceView view = new CpRankEntranceView(activity);
        // Null data hides the view.
        view.setData(null);
        assertEquals(View.GONE, view.getVisibility());
        CpRankEntrance data = new CpRankEntrance();
        data.picture = "img/a.png";
        data.cp_rank = "第3名";
        data.scheme = "wlmaybe://me/vip/buy";
        data.left_user = new UserCouplesBean();
        data.left_user.avatar = "img/a.png";
        data.right_user = new UserCouplesBean();
        data.right_user.avatar = "img/a.png";
        // The right user is marked shield, but its avatar still gets a drawable.
        data.right_user.shield = true;
        view.setData(data);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("第3名", ((TextView) view.findViewById(R.id.cp_rank_txt)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.avatar_right_iv)).getDrawable());
        assertEquals(1, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.cp_rank_img)).getDrawable()).getBitmap().getWidth());

        // A tap on the rank image follows the scheme, which starts VipActivity.
        view.findViewById(R.id.cp_rank_img).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(VipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Closing hides the view and turns ShieldUtils.isShield() on. After that, binding the same
        // data again keeps the view GONE.
        view.findViewById(R.id.cp_rank_close_img).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(ShieldUtils.isShield());
        view.setData(data);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void videoTagImageTakesItsSizeFromAttributesAndShowsImageAndTag() throws Exception {
        stand.give("img/a.png", ServerRule.PNG);
        // vt_tag_size is given as "30dp" and is read into the tag's layout width.
        VideoTagNetImageView view = new VideoTagNetImageView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.vt_tag_size, "30dp").build());
        activity.setContentView(view);
        view.loadImage("img/a.png", false);
        view.setTagVisible(true);
        // Idling the main looper lets the posted image-load callbacks run.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView tag = view.findViewById(R.id.ivTag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        // The dp value becomes pixels as round(30 * density); for example, density 1.0 gives 30
        // px.
        assertEquals(Math.round(30 * activity.getResources().getDisplayMetrics().density), tag.getLayoutParams().width);
        assertEquals(1, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.ivImage)).getDrawable()).getBitmap().getWidth());
    }
}
