/*
 * Shows the invite list dialog with Gson-parsed invite lists and a chat callback that records "uid
 * type" strings. The first test checks how each row binds nick, age, online status, city and
 * message, and which video or audio icon the action button shows. A tap on the action button hands
 * the uid and type to the callback. A tap on the row itself opens the profile for that uid. The
 * second test gives null and empty lists, which show the empty view and set the content height to
 * getMinHeight.
 */
package cn.lannenia.maybe.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.lannenia.maybe.bean.VideoInviteUserBean;
import cn.lannenia.maybe.my.UserProfileCompatActivity;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VideoAndAudioInviteListDialogTest {
    @Rule
    public ServerRule stand = new ServerRule();
    private final List<String> chats = new ArrayList<>();

    /**
     * A null json passes a null list rather than an empty one, so both cases reach showInvites.
     */
    private VideoAndAudioInviteListDialog show(String json) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoAndAudioInviteListDialog dialog = new VideoAndAudioInviteListDialog(host);
        List<VideoInviteUserBean> list = json == null ? null : new Gson().fromJson(json, new TypeToken<List<VideoInviteUserBean>>() {}.getType());
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        dialog.showInvites(list, (uid, type) -> {
            chats.add(uid + " " + type);
            return kotlin.Unit.INSTANCE;
        });
        // Draining the looper lets the list lay out and bind its rows, so the view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void listsTheInvitersAndHandsAChatOnOrOpensTheProfile() {
        VideoAndAudioInviteListDialog dialog = show("[{\"uid\":7,\"type\":\"VIDEO\",\"nick\":\"小雨\",\"age\":0,\"address\":\"杭州\",\"online\":true},"
                + "{\"uid\":8,\"type\":\"AUDIO\",\"nick\":\"阿青\",\"age\":25,\"invite_content\":\"聊聊吧\"}]");
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.emptyView).getVisibility());
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小雨", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The first invite has age 0 and shows 22岁, so a zero age is shown as 22.
        assertEquals("22岁", ((TextView) first.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("在线", ((TextView) first.findViewById(R.id.tv_online_status)).getText().toString());
        // With no invite_content, the row shows a default line; the second row wraps its own
        // content in the same quote marks.
        assertEquals("“和我来一场浪漫的约会吧~”", ((TextView) first.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(R.drawable.icon_date_video, shadowOf(((android.widget.ImageView) first.findViewById(R.id.iv_action)).getDrawable()).getCreatedFromResId());
        assertEquals("25岁", ((TextView) second.findViewById(R.id.tv_age)).getText().toString());
        // The second invite has no address and no online field, so both its city and online views
        // are gone.
        assertEquals(View.GONE, second.findViewById(R.id.tv_city).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_online_status).getVisibility());
        assertEquals("“聊聊吧”", ((TextView) second.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(R.drawable.icon_date_audio, shadowOf(((android.widget.ImageView) second.findViewById(R.id.iv_action)).getDrawable()).getCreatedFromResId());

        second.findViewById(R.id.iv_action).performClick();
        assertEquals(List.of("8 AUDIO"), chats);
        // Tapping the row rather than its action button opens the profile with uid 7 as a long
        // extra.
        first.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileCompatActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(7L, profile.getLongExtra("uid", 0));
    }

    @Test
    public void noInvitesShowTheEmptyViewAtHalfTheScreen() {
        for (String json : new String[]{null, "[]"}) {
            VideoAndAudioInviteListDialog dialog = show(json);
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.emptyView).getVisibility());
            // When the list is empty, the content block's layout height equals getMinHeight.
            assertEquals(dialog.getMinHeight(), dialog.findViewById(R.id.csContent).getLayoutParams().height);
            assertEquals(0, dialog.getAdapter().getItemCount());
        }
        // Neither empty case ever runs the chat callback.
        assertTrue(chats.isEmpty());
    }
}
