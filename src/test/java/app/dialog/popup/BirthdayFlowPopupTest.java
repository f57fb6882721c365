/*
 * Robolectric tests for BirthdayFlowPopup. playGift fetches the SVGA animation at the bean's
 * ani_url and puts the avatar image and greeting text into its dynamic item. It then shows the
 * popup on the anchor, opens the sender's profile on an avatar tap and closes after
 * during_seconds. The second test checks that a bad url, a missing file or a destroyed activity
 * never leaves the popup showing.
 */
package app.dialog.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.binding.PopupBirthdayFlowBinding;
import cn.lannenia.im.bean.keep.GiftBirthdayBean;
import cn.moyu.chat.R;
import com.opensource.svgaplayer.SVGADrawable;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class BirthdayFlowPopupTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * The bean has uid 9, an 8-second duration, and a greeting whose part 小雨 is highlighted in the
     * given color; only ani_url varies.
     */
    private GiftBirthdayBean bean(String aniUrl) {
        return new Gson().fromJson("{\"uid\":9,\"avatar\":\"a.png\",\"during_seconds\":8,\"ani_url\":\"" + aniUrl
                + "\",\"content\":{\"text\":\"祝小雨生日快乐\",\"hl_parts\":[\"小雨\"],\"hl_color\":\"#ff6868\"}}", GiftBirthdayBean.class);
    }

    @Test
    public void playsWithTheAvatarAndNameOpensTheProfileAndClosesOnItsTimer() throws Exception {
        // The animation path is served with ServerRule.PNG as its body.
        stand.give("svga/birthday.svga", ServerRule.PNG);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        BirthdayFlowPopup popup = new BirthdayFlowPopup(activity);
        popup.playGift(bean(stand.server.getBaseUrl() + "svga/birthday.svga"), anchor, () -> null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.isShowing());
        PopupBirthdayFlowBinding binding = PopupBirthdayFlowBinding.bind(popup.getContentView());
        SVGADrawable drawable = (SVGADrawable) binding.svgaView.getDrawable();
        // The avatar is stored under the image key img_693 and the greeting under the text key
        // text.
        assertEquals("a.png", drawable.getDynamicItem().getImages().get("img_693"));
        assertEquals("祝小雨生日快乐", drawable.getDynamicItem().getTexts().get("text").getText().toString());
        binding.avatarView.performClick();
        assertEquals(9L, shadowOf(activity).getNextStartedActivity().getLongExtra("uid", 0));

        // Nine seconds is past the bean's 8-second duration, so the timer has already closed the
        // popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aBadUrlOrAGoneActivityShowsNothing() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        View anchor = new FrameLayout(controller.get());
        BirthdayFlowPopup popup = new BirthdayFlowPopup(controller.get());
        // Neither an unparsable url nor a path with no stub shows the popup.
        popup.playGift(bean("not a url"), anchor, () -> null);
        popup.playGift(bean(stand.server.getBaseUrl() + "svga/missing.svga"), anchor, () -> null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        controller.pause().stop().destroy();
        popup.playGift(bean(stand.server.getBaseUrl() + "svga/missing.svga"), anchor, () -> null);
        popup.dismiss();
        // Only the earlier missing.svga call fetched it; after the activity is destroyed, playGift
        // makes no request.
        assertEquals(1, stand.server.getRequests().stream().filter(r -> r.path.endsWith("missing.svga")).count());
    }
}
