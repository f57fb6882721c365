/*
 * Tests VideoPlayActivity opened through the "/live/video_play" route with a LiveVideo of id 5.
 * Playback is checked through the fields of ExoPlayerGLSurfaceView. Deleting goes from the more
 * button to a BottomDialog item, then to a ConfirmDialog. Only the confirm posts the delete
 * request, and after it the activity posts a SchoolAuthSuccessEvent and finishes. Other tests
 * cover an empty video and pause, resume and release across the activity lifecycle.
 */
package cn.lannenia.maybe.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.router.ChatRouter;
import cn.lannenia.maybe.bean.LiveVideo;
import cn.lannenia.maybe.dialog.BottomDialog;
import cn.lannenia.maybe.view.ExoPlayerGLSurfaceView;
import cn.moyu.chat.R;
import d.c.e.i.ConfirmDialog;
import lib.core.app.event.SchoolAuthSuccessEvent;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * EventBus subscriber that records every SchoolAuthSuccessEvent it gets. It is registered on
     * the shared default bus only for the delete test.
     */
    public static class Events {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(SchoolAuthSuccessEvent event) {
            got.add(event);
        }
    }

    /**
     * Returns the controller rather than the activity so that tests can drive pause, resume and
     * finish. The intent used is the one the router started, with the extras built here.
     */
    private ActivityController<VideoPlayActivity> open(String video) {
        LiveVideo info = new LiveVideo();
        info.id = 5;
        info.video = video;
        Bundle extras = new Bundle();
        extras.putParcelable("video_info", info);
        assertTrue(ChatRouter.navigate("/live/video_play", extras));
        return Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. It returns the
     * first match in child order, or null when none is found.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theVideoPlaysAndDeleteAsksThenSendsPostsTheEventAndCloses() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The page starts playing the given URL as soon as setup finishes.
        VideoPlayActivity page = open("v.mp4").get();
        ExoPlayerGLSurfaceView player = page.findViewById(R.id.play_video_view);
        assertEquals("v.mp4", player.url);
        assertTrue(player.playing);

        // The dialog menu is found through its decor view, because BottomDialog's item views are
        // not exposed.
        page.findViewById(R.id.btn_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomDialog);
        find(menu.getWindow().getDecorView(), "删除").performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("真的要删除这段视频吗？", confirm.tvMessage.getText().toString());
        // At this point no delete request has been sent; only the confirm button sends one.
        assertTrue(stand.server.getRequests().stream().noneMatch(r -> r.path.equals("api/moment/video/delete")));

        // The answer is served only now, right before the confirm button is tapped.
        stand.give("api/moment/video/delete", "{\"code\":0,\"data\":\"\"}");
        confirm.tvConfirm.performClick();
        // moment_id comes from LiveVideo.id, which open sets to 5.
        assertEquals(5, new JSONObject(stand.lastBody()).getLong("moment_id"));
        // Exactly one SchoolAuthSuccessEvent is posted after a successful delete, before the page
        // finishes.
        assertEquals(1, events.got.size());
        assertTrue(page.isFinishing());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void withoutAVideoNothingPlaysAndMoreOffersNothing() {
        // With an empty video string the player gets no URL, and the more button opens no dialog.
        VideoPlayActivity page = open("").get();
        assertNull(((ExoPlayerGLSurfaceView) page.findViewById(R.id.play_video_view)).url);
        page.findViewById(R.id.btn_more).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePlayerPausesWithThePageAndIsReleasedWhenItCloses() {
        // Covers the lifecycle: pausing stops playback and resuming restarts it.
        ActivityController<VideoPlayActivity> screen = open("v.mp4");
        ExoPlayerGLSurfaceView player = screen.get().findViewById(R.id.play_video_view);
        screen.pause();
        assertFalse(player.playing);
        screen.resume();
        assertTrue(player.playing);
        // finish comes before pause, so this pause happens while the page is finishing; the player
        // is then released and its url cleared.
        screen.get().finish();
        screen.pause();
        assertNull(player.url);
    }
}
