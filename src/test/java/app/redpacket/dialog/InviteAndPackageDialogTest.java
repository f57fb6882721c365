/*
 * Covers the receive-invite dialog, whose title, message and image follow the invite type, and the
 * package details dialog, which renders a PackageBean and hands it back through its action
 * callback. Both dialogs ignore the back key. The stub server serves only the thumbnail, so the
 * package test can check which image URL is requested first.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.maybe.bean.PackageBean;
import cn.lannenia.maybe.my.ChatSettingActivity;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class InviteAndPackageDialogTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * JUnit builds a new test instance per method, so each test gets a fresh activity and an empty
     * started-activity queue.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteShowsTheTypesImageAndTextsAndOpensTheChatSettings() {
        InviteVideoReceiveDialog voice = new InviteVideoReceiveDialog(activity);
        // VOICE selects the audio image and voice texts and VIDEO the video ones; another type,
        // such as GAME, gets a generic title.
        voice.showInviteType("VOICE");
        assertEquals("开启语音聊天", text(voice, R.id.tvTitle));
        assertEquals("对方想和你语音聊天，打开语音开关后才能接听", text(voice, R.id.tvMessage));
        ImageView image = voice.findViewById(R.id.ivImage);
        assertEquals(R.drawable.img_invite_audio_receive, shadowOf(image.getDrawable()).getCreatedFromResId());

        InviteVideoReceiveDialog video = new InviteVideoReceiveDialog(activity);
        video.showInviteType("VIDEO");
        assertEquals("开启视频聊天", text(video, R.id.tvTitle));
        assertEquals(R.drawable.img_invite_video_receive,
                shadowOf(((ImageView) video.findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());

        // The confirm view dismisses and opens the chat settings screen.
        video.findViewById(R.id.viewOk).performClick();
        assertFalse(video.isShowing());
        assertEquals(ChatSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherInviteTypesKeepTheLayoutsTextsAndOnlyTheCloseButtonCloses() {
        InviteVideoReceiveDialog dialog = new InviteVideoReceiveDialog(activity);
        dialog.showInviteType("GAME");
        assertEquals("开启聊天", text(dialog, R.id.tvTitle));
        // Back does not dismiss; only the close icon does, and it starts no activity.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void packageDetailsShowTheBeanAndTheActionHandsItOn() throws Exception {
        stand.give("img/thumb.png", new byte[]{1});
        PackageBean bean = new PackageBean();
        // For this type the first image requested is thumb_url rather than icon_url, as checked
        // below, and the price row stays hidden.
        bean.type = "TREND_BG_DECORATION";
        bean.thumb_url = "img/thumb.png";
        bean.icon_url = "img/icon.png";
        bean.name = "星空背景";
        bean.amount_tip = "x2";
        bean.expire_tip = "3天后过期";
        bean.operate_btn_tip = "去使用";
        bean.desc_tip = new HighLightTextBean();
        bean.desc_tip.text = "动态背景装扮";
        List<PackageBean> used = new ArrayList<>();
        PackageDetailsDialog dialog = new PackageDetailsDialog(activity);
        dialog.showPackage(bean, b -> {
            used.add(b);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("星空背景", text(dialog, R.id.tv_name));
        assertEquals("x2", text(dialog, R.id.tv_count));
        assertEquals("3天后过期", text(dialog, R.id.tv_expiry_date));
        assertEquals("动态背景装扮", text(dialog, R.id.tv_desc));
        assertFalse(dialog.findViewById(R.id.price_tv).isShown());
        assertEquals("/img/thumb.png", "/" + stand.server.getRequests().get(0).path);

        // The action dismisses and passes back the same bean instance.
        dialog.findViewById(R.id.tv_action).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, used.size());
        assertSame(bean, used.get(0));
    }

    @Test
    public void packageWithoutDescriptionHidesItAndShowsThePrice() {
        PackageBean bean = new PackageBean();
        // Only price_tip is set: with no desc_tip the description is hidden and the price view
        // shows.
        bean.price_tip = "价值 100 金币";
        PackageDetailsDialog dialog = new PackageDetailsDialog(activity);
        dialog.showPackage(bean, b -> kotlin.Unit.INSTANCE);
        assertFalse(dialog.findViewById(R.id.tv_desc).isShown());
        assertEquals("价值 100 金币", text(dialog, R.id.price_tv));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
