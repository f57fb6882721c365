/*
 * Robolectric tests for GroupChatFragment's group square. Before each test, setup stubs one group,
 * with id 12 and voice room 5, attaches the fragment and keeps its group list. Each child call
 * idles the main looper and lays the list out again, so it returns a view that shows the latest
 * reply. The tests walk the join flow and the voice room flow through successive stub replies.
 */
package app.core.feature.social.group.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lannenia.maybe.message.group.ui.GroupChatActivity;
import cn.lannenia.maybe.message.voiceroom.VoiceRoomActivity;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GroupChatFragmentTest {
    @Rule
    public ServerRule stand = new ServerRule();
    private RecyclerView list;

    @Before
    public void openTheSquare() throws Exception {
        // With in_group 2, the row starts with the button reading 加入.
        stand.give("api/group/square", "{\"code\":0,\"data\":[{\"group\":{\"group_id\":12,\"group_name\":\"周末读书会\",\"group_im_id\":\"team12\","
                + "\"type\":\"CHAT_GROUP\",\"in_group\":2},\"voice_room\":{\"voice_room_id\":5}}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupChatFragment square = new GroupChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        list = square.requireView().findViewById(R.id.rv_groups);
    }

    /**
     * Idling first lets pending replies rebind the row before the list is measured, with a height
     * of at most 2000.
     */
    private View child(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void joiningAGroupOpensItsChatOnlyWhenTheServerLetsIn() throws Exception {
        assertEquals("加入", ((TextView) child(R.id.tv_join)).getText().toString());
        // With no join stub the failure is toasted; has_join false keeps 加入 and opens nothing.
        child(R.id.tv_join).performClick();
        assertEquals("no data for /api/group/join", ShadowToast.getTextOfLatestToast());
        stand.give("api/group/join", "{\"code\":0,\"data\":{\"has_join\":false}}");
        child(R.id.tv_join).performClick();
        assertEquals("加入", ((TextView) child(R.id.tv_join)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Only has_join true turns the button to 进入 and opens GroupChatActivity with the group's
        // id and im id.
        stand.give("api/group/join", "{\"code\":0,\"data\":{\"has_join\":true}}");
        child(R.id.tv_join).performClick();
        assertEquals("{\"group_id\":12}", stand.lastBody());
        assertEquals("进入", ((TextView) child(R.id.tv_join)).getText().toString());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(12L, chat.getLongExtra("group_id", 0));
        assertEquals("team12", chat.getStringExtra("group_im_id"));
    }

    @Test
    public void aVoiceRoomOpensOrIsJoinedFirstWhenTheServerAsks() throws Exception {
        // Code 5150 makes the fragment call api/voice_room/join with voice_room_id=5, so that join
        // is the last request.
        stand.give("api/voice_room/info", "{\"code\":5150,\"msg\":\"先加入语音房\"}");
        child(R.id.tv_voice_room).performClick();
        assertEquals("voice_room_id=5", stand.server.getRequests().get(stand.server.getRequests().size() - 1).query);
        assertEquals("api/voice_room/join", stand.server.getRequests().get(stand.server.getRequests().size() - 1).path);

        // Any other error code only toasts the server's msg.
        stand.give("api/voice_room/info", "{\"code\":3,\"msg\":\"语音房已关闭\"}");
        child(R.id.tv_voice_room).performClick();
        assertEquals("语音房已关闭", ShadowToast.getTextOfLatestToast());

        // Code 0 opens VoiceRoomActivity with the room id 5.
        stand.give("api/voice_room/info", "{\"code\":0,\"data\":{\"voice_room\":{\"voice_room_id\":5}}}");
        child(R.id.tv_voice_room).performClick();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5L, room.getLongExtra("voice_room_id", 0));
    }
}
