/*
 * Robolectric tests for the chat room's "more" popup. Setup opens the room activity with a room
 * JSON extra, clicks the more button and takes the app's latest popup window. Each test then
 * clicks one popup entry against a canned server reply and checks the toast, the stored room
 * state, whether the popup is still showing and the body that was sent.
 */
package app.dialog.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lannenia.maybe.message.chatroom.ChatRoomActivity;
import cn.moyu.chat.R;
import com.chat.im.RedPackManager;
import core.kit.common.network.api.ApiClient;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomPopupTest {
    /**
     * The rule answers each API path with the reply last given for it, and records request bodies
     * so lastBody() can be checked after a click.
     */
    @Rule
    public ServerRule stand = new ServerRule();
    private ChatRoomActivity room;
    private PopupWindow popup;

    @Before
    public void openRoomAndItsPopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("room", "{\"name\":\"畅聊厅\",\"nim_room_id\":88,\"forbidden_say_hello_status\":0}");
        // setup() runs the activity through its start-up lifecycle, so the more button exists
        // before it is clicked.
        room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        room.findViewById(R.id.btn_more).performClick();
        // The popup is read from the application shadow as the most recently shown popup window,
        // and the assert makes sure the click really opened it.
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
    }

    @Test
    public void exitLeavesTheRoomOnlyWhenTheServerAgrees() throws Exception {
        // A nonzero code is a refusal: the server's msg is toasted, the room id stays "88" from
        // nim_room_id in the extra, and the popup stays open.
        stand.give("api/chatroom/exit", "{\"code\":1,\"msg\":\"请稍后再试\"}");
        popup.getContentView().findViewById(R.id.tv_exit_room).performClick();
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("88", RedPackManager.getRoomId());
        assertTrue(popup.isShowing());

        // With code 0 the exit goes through: the room id is cleared, the popup closes, the
        // activity finishes, and the body carries only nim_room_id.
        stand.give("api/chatroom/exit", "{\"code\":0,\"data\":{}}");
        popup.getContentView().findViewById(R.id.tv_exit_room).performClick();
        assertNull(RedPackManager.getRoomId());
        assertFalse(popup.isShowing());
        assertTrue(room.isFinishing());
        assertEquals("{\"nim_room_id\":88}", stand.lastBody());
    }

    @Test
    public void sayHelloSwitchStoresTheStatusOnSuccessAndToastsServerErrorWithoutMessage() throws Exception {
        // The room starts with status 0, so one click asks for status 1 and stores it on success.
        stand.give("api/chatroom/say_hello/switch", "{\"code\":0,\"data\":null}");
        popup.getContentView().findViewById(R.id.switch_say_hello).performClick();
        assertEquals("屏蔽成功，畅聊厅的男生将不可给你打招呼", ShadowToast.getTextOfLatestToast());
        assertEquals(1, room.room.getForbidden_say_hello_status());
        assertFalse(popup.isShowing());
        assertTrue(stand.lastBody().contains("\"status\":1"));

        // Port 1 on localhost refuses the connection, so the request fails before any reply and
        // the generic server_error string is toasted, while the stored status keeps its earlier
        // value of 1.
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        popup.getContentView().findViewById(R.id.switch_say_hello).performClick();
        assertEquals(room.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, room.room.getForbidden_say_hello_status());
    }
}
