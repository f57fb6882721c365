/*
 * Before each test, shows the match guide dialog on a bare activity and counts callback calls in
 * matches. The first test drives the video view's prepared listener with a
 * ShadowMediaPlayer-backed player. It then advances the main looper clock to check when the start
 * button is enabled and that a tap runs the callback once. The second test fires the error
 * listener and the close button.
 */
package cn.lannenia.maybe.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import cn.moyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class MatchGuideDialogTest {
    private MatchGuideDialog dialog;
    private int matches;

    @Before
    public void showTheGuide() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new MatchGuideDialog();
        // Each callback call increments matches, so the tests can check it ran once or not at all.
        dialog.setCallback(() -> matches++);
        dialog.show(host.getSupportFragmentManager(), "guide");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheMutedLoopingClipAndEnablesStartAfterTwoSecondsThenHandsTheChoiceOn() throws Exception {
        ShadowVideoView video = shadowOf(dialog.videoView);
        // The URI the dialog is expected to set, built from the package and the raw clip id.
        String uri = "android.resource://cn.moyu.chat/raw/" + R.raw.match_guide;
        assertEquals(2131689478, R.raw.match_guide);
        assertEquals(uri, video.getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        // ShadowMediaPlayer only prepares a data source that has media info registered; here that
        // is a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.setDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri));
        player.prepare();
        // Calls the dialog's own prepared listener with the prepared player, which must start it,
        // loop it and set its volume to 0.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        assertFalse(dialog.tvStartMatch.isEnabled());
        // At 1900 ms the button is still disabled; 100 ms more reaches 2000 ms and enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(dialog.tvStartMatch.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dialog.tvStartMatch.isEnabled());
        dialog.tvStartMatch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, matches);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void closeDismissesWithoutMatchingAndAnErrorStopsThePlayback() {
        ShadowVideoView video = shadowOf(dialog.videoView);
        // The error listener reports the error as handled by returning true, and it stops the
        // video.
        assertTrue(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        dialog.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, matches);
        assertFalse(dialog.isAdded());
    }
}
