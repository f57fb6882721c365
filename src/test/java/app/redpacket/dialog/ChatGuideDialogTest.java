/*
 * Drives the chat guide dialog against a stub HTTP server. setUp serves a few PNG signature bytes
 * at one path only, and loadCover shows the dialog only once that cover loads. The shared listener
 * records each callback as its kind plus the call type it receives into calls, so assertions
 * compare the whole sequence as one string. The tests cover unloadable and null covers, countdown
 * expiry from dial_durations, accept and close with the persisted close counter, and the
 * low-diamond path that opens a charge dialog before a direct call.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.common.SharedPrefs;
import cn.lannenia.maybe.bean.ChatGuideBean;
import cn.moyu.chat.R;
import server.ServerRule;

/** The chat guide: shown once its cover loads; countdown, accept and close as the code says. */
@RunWith(RobolectricTestRunner.class)
public class ChatGuideDialogTest {
    @Rule public ServerRule server = new ServerRule();
    private final List<String> calls = new ArrayList<>();
    private AppCompatActivity activity;
    private ChatGuideDialog dialog;

    private final ChatGuideDialog.ChatGuideListener listener = new ChatGuideDialog.ChatGuideListener() {
        @Override public void onAccept(String callType, String autoMatchType) { calls.add("accept " + callType); }

        @Override public void onCancel(String callType, String autoMatchType) { calls.add("cancel " + callType); }

        @Override public void onTrack(String callType, String autoMatchType) { calls.add("track " + callType); }
    };

    @Before
    public void setUp() throws Exception {
        // Only img/cover.png is served; img/none.png gets no reply, so loading it fails and the
        // dialog stays hidden.
        server.give("img/cover.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        dialog = new ChatGuideDialog(activity);
    }

    private ChatGuideBean bean(String cover) {
        ChatGuideBean bean = new ChatGuideBean();
        bean.cover = cover;
        // The listener receives this AUDIO type as 2 in the plain guide flow and as 1 in the
        // direct call flow, per the assertions below.
        bean.call_type = "AUDIO";
        bean.nick = "小美";
        // Countdown length in seconds: the dialog is still open after 14 seconds and closed after
        // 16.
        bean.dial_durations = 15L;
        return bean;
    }

    @Test
    public void showsOnlyOnceTheCoverHasLoaded() {
        // An unserved path and a null cover both leave the dialog hidden; only the served cover
        // shows it.
        dialog.loadCover(bean("img/none.png"), listener);
        assertFalse(dialog.isShowing());
        dialog.loadCover(bean(null), listener);
        assertFalse(dialog.isShowing());

        dialog.loadCover(bean("img/cover.png"), listener);
        assertTrue(dialog.isShowing());
        assertEquals("小美", ((TextView) dialog.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("Ta邀请你语音通话", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("接听语音", ((TextView) dialog.findViewById(R.id.accept_tv)).getText().toString());
    }

    @Test
    public void unansweredCountdownTracksTheMissedCallAndCloses() {
        dialog.loadCover(bean("img/cover.png"), listener);
        // Idling 14 of the 15 seconds keeps the dialog open; the next 2 seconds pass the deadline,
        // which reports the missed call through onTrack and dismisses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[track 2]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void acceptStartsTheMatchAndCloseCountsTheClose() {
        // Starts the close counter at 3: accept must reset it to 0, and the later close must raise
        // it to 1, so close increments from the value accept left.
        SharedPrefs.putInt("GUIDE_CHAT_CLOSE_TIMES", 3);
        dialog.loadCover(bean("img/cover.png"), listener);
        dialog.findViewById(R.id.btn_accept).performClick();
        assertEquals("[accept 2]", calls.toString());
        assertEquals(0, SharedPrefs.getInt("GUIDE_CHAT_CLOSE_TIMES", -1));
        // Accept posts a match request carrying the bean's call_type as match_type.
        assertTrue(server.lastBody().contains("\"match_type\":\"AUDIO\""));
        assertEquals("正在等待接听", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Idling well past the 15 second countdown adds no track call, which shows that accept
        // cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("the countdown was cancelled", 1, calls.size());

        ChatGuideDialog second = new ChatGuideDialog(activity);
        second.loadCover(bean("img/cover.png"), listener);
        second.findViewById(R.id.btn_close).performClick();
        assertEquals("cancel 2", calls.get(1));
        assertEquals(1, SharedPrefs.getInt("GUIDE_CHAT_CLOSE_TIMES", -1));
        assertFalse(second.isShowing());
    }

    @Test
    public void withTooFewDiamondsAcceptOpensTheChargeDialogOnceAndStays() throws Exception {
        ChatGuideBean bean = bean("img/cover.png");
        // A diamond tip with a direct call uid takes the low-diamond path: the first accept toasts
        // the tip and keeps the dialog open.
        bean.diamond_not_enough_tip = "钻石不足";
        bean.direct_call_uid = 88;
        dialog.loadCover(bean, listener);
        dialog.findViewById(R.id.btn_accept).performClick();
        assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The charge dialog fragment is added asynchronously, so the main looper must run before
        // it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DialogHelper.TAG));

        // Both accepts report onAccept with type 1; the second, with a direct_call reply now
        // served, sends that request and starts the call activity.
        server.give("api/avchat/direct_call", "{\"code\":0,\"data\":{\"video_flag\":\"vf1\"}}");
        dialog.findViewById(R.id.btn_accept).performClick();
        assertEquals("[accept 1, accept 1]", calls.toString());
        assertTrue(server.server.getRequests().toString().contains("/api/avchat/direct_call"));
        assertEquals("cn.lannenia.maybe.match.AVChatActivity",
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
