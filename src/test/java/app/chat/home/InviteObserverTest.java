/*
 * Robolectric tests of greeting a friend from the online friend list dialog, with ServerRule
 * giving canned responses. A successful send shows a toast, closes the dialog and posts only the
 * uid. A refused send shows the server's message as a toast and keeps the dialog open. A null
 * error passed to InviteObserver falls back to the server-error text.
 */
package app.chat.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.lannenia.maybe.bean.func.FriendBean;
import cn.lannenia.maybe.dialog.OnlineFriendListDialog;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class InviteObserverTest {
    @Rule
    public ServerRule stand = new ServerRule();

    private OnlineFriendListDialog showFriends() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnlineFriendListDialog dialog = new OnlineFriendListDialog(host);
        dialog.show((List<FriendBean>) new Gson().fromJson("[{\"uid\":5,\"nick_name\":\"小鹿\"},{\"uid\":6,\"nick_name\":\"阿木\"}]",
                new TypeToken<List<FriendBean>>() {}.getType()));
        // Idling the main looper runs posted work, so the dialog's rows are laid out before the
        // tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aSentGreetingToastsAndClosesTheFriendList() throws Exception {
        OnlineFriendListDialog dialog = showFriends();
        stand.give("api/friend/say_hello", "{\"code\":0,\"data\":null}");
        // The rows sit in the content view's first child, where child 1 is the second friend with
        // uid 6.
        LinearLayout rows = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("阿木  打招呼", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals("招呼发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("{\"uid\":6}", stand.lastBody());
    }

    @Test
    public void aRefusedGreetingToastsItsMessageOrServerErrorAndKeepsTheList() throws Exception {
        OnlineFriendListDialog dialog = showFriends();
        stand.give("api/friend/say_hello", "{\"code\":2,\"msg\":\"今天已经打过招呼了\"}");
        dialog.sayHello(5);
        assertEquals("今天已经打过招呼了", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Calling onError directly with null checks the fallback text for the case with no
        // exception message.
        new InviteObserver(new InviteHost(dialog.getContext()), false, dialog).onError(null);
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
    }
}
