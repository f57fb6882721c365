/*
 * Tests the fast-match screen under Robolectric with a ServerRule. Each test opens
 * FastMatchActivity the way the app does, by navigating its route with an AVMatchBean parsed from
 * JSON and then building the activity from the intent that navigation started. The Choreographer
 * is paused with a 16 ms frame delay, so the avatar animation only advances when a test moves the
 * clock; advance does this in 100 ms steps. Assertions read the views, the AvStatusManager and
 * MatchManager instances, StatisticsUtils.EVENTS, the latest dialog and the paths the server
 * recorded.
 */
package cn.lannenia.maybe.match;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.feature.match.MatchManager;
import app.router.ChatRouter;
import c.c.d.p0.StatisticsUtils;
import cn.lannenia.maybe.bean.AVMatchBean;
import cn.moyu.chat.R;
import core.shared.chat.state.AvStatusManager;
import server.ServerRule;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FastMatchActivityTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Left without its closing brace so that a test can append fields; the first test closes it
     * with "}" as it is. The four recommend_match_users avatars are the images the screen fetches
     * from the server.
     */
    private static final String VIDEO = "{\"matchType\":\"VIDEO\",\"support_close_camera\":true,\"enableLocalVideo\":true,"
            + "\"match_title\":{\"text\":\"正在为你匹配有缘人\",\"hl_parts\":[\"有缘人\"]},\"charge_tip\":\"20钻石/分钟\","
            + "\"recommend_match_users\":[{\"avatar\":\"u0.png\"},{\"avatar\":\"u1.png\"},{\"avatar\":\"u2.png\"},{\"avatar\":\"u3.png\"}]";

    /** The avatars animate for ever: frames follow the clock, so idling ends. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Opens the screen as the app does, through its route with the bean as "fast_match_info". */
    private ActivityController<FastMatchActivity> open(String json) {
        Bundle extras = new Bundle();
        extras.putParcelable("fast_match_info", new Gson().fromJson(json, AVMatchBean.class));
        // navigate must report success. The started intent it records is then used to build the
        // activity, so the extras reach the screen exactly as the route packs them.
        assertTrue(ChatRouter.navigate("/chat/fast_match", extras));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FastMatchActivity.class, intent).setup();
    }

    /** Idles the main looper in 100 ms steps, so the animation frames run on the way. */
    private void advance(int ms) {
        // Rounds up to whole 100 ms steps: 3400 gives 34 idles, and 150 gives 2 idles, or 200 ms.
        for (int t = 0; t < ms; t += 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Paths of all requests the server has recorded, in order; these cover image loads as well as
     * API calls.
     */
    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (StubServer.Recorded r : stand.server.getRequests()) paths.add(r.path);
        return paths;
    }

    @Test
    public void showsTheMatchAnimatesTheAvatarsAndCancelStopsTheMatch() {
        ActivityController<FastMatchActivity> controller = open(VIDEO + "}");
        FastMatchActivity screen = controller.get();
        View avatars = screen.findViewById(R.id.cs_avatar);
        // The avatar images are fetched nine times, cycling u0 to u3 twice and then u0 once more,
        // so both the order and the count of these loads are checked.
        assertEquals(List.of("u0.png", "u1.png", "u2.png", "u3.png", "u0.png", "u1.png", "u2.png", "u3.png", "u0.png"), paths());
        assertEquals("正在为你匹配有缘人", ((TextView) screen.findViewById(R.id.tv_matching)).getText().toString());
        TextView cost = screen.findViewById(R.id.tv_cost_notice);
        assertEquals(View.VISIBLE, cost.getVisibility());
        // For matchType VIDEO the charge_tip is shown after a prefix; the AUDIO test shows
        // sub_title in the same view instead.
        assertEquals("视频通话20钻石/分钟", cost.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_reward).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_match_mask).getVisibility());
        assertEquals(AvStatusManager.Status.MATCHING, AvStatusManager.getInstance().getStatus());
        assertNull(ShadowDialog.getLatestDialog());

        View first = ((android.view.ViewGroup) avatars).getChildAt(0);
        // The first avatar starts fully transparent, is mostly visible at 3.4 s and is transparent
        // again at 4.6 s. Changing the animation's durations will break these three checks.
        assertEquals(0f, first.getAlpha(), 0f);
        advance(3400);
        assertTrue(first.getAlpha() > 0.5f);
        advance(1200);
        assertEquals(0f, first.getAlpha(), 0f);

        // The mask toggle turns local video off in MatchManager, swaps to the enable icon and logs
        // a statistics click event.
        screen.findViewById(R.id.iv_match_mask).performClick();
        assertFalse(MatchManager.getInstance().isLocalVideoEnabled());
        assertEquals(R.drawable.icon_video_mask_enable, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.iv_match_mask)).getDrawable()).getCreatedFromResId());
        assertTrue(StatisticsUtils.EVENTS.contains("click -2955 10 {\"status\":\"遮挡\"}"));

        // Cancelling finishes the screen and posts reason 1 to api/match/cancel. The status is
        // checked for NONE only after the activity has been destroyed.
        screen.findViewById(R.id.tv_cancel_match).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("api/match/cancel", paths().get(paths().size() - 1));
        assertEquals("{\"reason\":1}", stand.lastBody());
        controller.destroy();
        assertEquals(AvStatusManager.Status.NONE, AvStatusManager.getInstance().getStatus());
    }

    @Test
    public void minimizeKeepsMatchingWithoutACancelRequest() {
        // An AUDIO bean with only sub_title: the notice shows that text and the mask button is
        // hidden.
        FastMatchActivity screen = open("{\"matchType\":\"AUDIO\",\"sub_title\":{\"text\":\"语音匹配中\"}}").get();
        assertEquals("语音匹配中", ((TextView) screen.findViewById(R.id.tv_cost_notice)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_match_mask).getVisibility());
        // Minimizing finishes the screen but marks MatchManager as minimized and sends no request
        // at all, not even a cancel.
        screen.findViewById(R.id.iv_minimize).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(MatchManager.getInstance().isMinimized());
        assertTrue(paths().isEmpty());
    }

    @Test
    public void withoutTheExtraItFinishesAtOnce() {
        // AvStatusManager is reached through getInstance, so the status is cleared first in case
        // an earlier test left a state behind.
        AvStatusManager.getInstance().clearStatus();
        // Built without the route's intent, so the fast_match_info extra is absent.
        ActivityController<FastMatchActivity> controller = Robolectric.buildActivity(FastMatchActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        assertEquals(AvStatusManager.Status.NONE, AvStatusManager.getInstance().getStatus());
        assertTrue(paths().isEmpty());
    }

    @Test
    public void aDelayedMatchTellsOfItOnceAndAMatchFromACallEveryTime() {
        // A MATCH_FROM_DELAY bean shows its tip dialog.
        open("{\"matchType\":\"AUDIO\",\"matchFrom\":\"MATCH_FROM_DELAY\"}");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(tip.findViewById(R.id.tips_tv));
        assertEquals("对方暂时忙，已为你自动匹配其他有缘人", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.dismiss();
        // Opening the same kind of match again leaves the dismissed dialog as the latest one, so
        // no second tip was shown.
        open("{\"matchType\":\"AUDIO\",\"matchFrom\":\"MATCH_FROM_DELAY\"}");
        assertSame(tip, ShadowDialog.getLatestDialog());

        // A MATCH_FROM_AV_CHATTING bean shows a new dialog, with different text and its cancel
        // button hidden.
        open("{\"matchType\":\"AUDIO\",\"matchFrom\":\"MATCH_FROM_AV_CHATTING\"}");
        Dialog chatting = ShadowDialog.getLatestDialog();
        assertNotSame(tip, chatting);
        assertEquals("对方暂时没看到，已为你自动匹配其他有缘人", ((TextView) chatting.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, chatting.findViewById(R.id.tv_cancel).getVisibility());
    }
}
