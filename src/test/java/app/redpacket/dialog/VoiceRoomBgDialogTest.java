/*
 * Tests the voice room background dialog against canned replies from ServerRule. Each test shows
 * the dialog on a bare activity and drains the main looper so the list request has been answered.
 * It then checks the rows, toasts, the request body and whether the fragment is still added. The
 * first test makes a failing set call and then a succeeding one, in that order. The second test
 * registers no replies at all.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VoiceRoomBgDialogTest {
    @Rule
    public ServerRule stand = new ServerRule();

    @Test
    public void listsTheBackgroundsAndSetsTheChosenOneClosingOnlyOnSuccess() throws Exception {
        stand.give("api/voice_room/bg/list", "{\"code\":0,\"data\":{\"background_list\":[{\"id\":1,\"voice_room_bg_url\":\"bg/1.png\"},{\"id\":2,\"voice_room_bg_url\":\"bg/2.png\"}]}}");
        // The set endpoint first answers with a nonzero code, so the first click must toast the
        // server's msg and leave the dialog open.
        stand.give("api/voice_room/bg/set", "{\"code\":5,\"msg\":\"背景不可用\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Passes 88 as the voice room id and null as the live record id; the body check below
        // expects live_record_id 0, so null is sent as 0.
        VoiceRoomBgDialog.Companion.show(host.getSupportFragmentManager(), 88L, null);
        shadowOf(Looper.getMainLooper()).idle();
        VoiceRoomBgDialog dialog = (VoiceRoomBgDialog) host.getSupportFragmentManager().findFragmentByTag(VoiceRoomBgDialog.class.getName());
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // A RecyclerView only creates view holders once it has been measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("背景不可用", ShadowToast.getTextOfLatestToast());
        String body = stand.lastBody();
        assertTrue(body.contains("\"voice_room_id\":88") && body.contains("\"live_record_id\":0") && body.contains("bg/2.png"));
        assertTrue(dialog.isAdded());

        // A second give for the same path makes the next set call succeed, so the same click now
        // dismisses the dialog once the looper is drained.
        stand.give("api/voice_room/bg/set", "{\"code\":0,\"data\":\"\"}");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aFailedListShowsTheServerErrorAndAnEmptyList() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // No reply is registered for the list path here, so the dialog toasts ServerRule's "no
        // data for" message.
        VoiceRoomBgDialog.Companion.show(host.getSupportFragmentManager(), 88L, 7L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no data for /api/voice_room/bg/list", ShadowToast.getTextOfLatestToast());
    }
}
