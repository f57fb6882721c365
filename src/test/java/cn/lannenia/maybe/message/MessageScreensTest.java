/*
 * Checks that the system, interactive, recent-person and stranger screens open through their
 * routes and show their title and the first row the server returns. open navigates, builds the
 * activity class ChatRouter.find resolves for the path from the recorded intent, and idles the
 * main looper so that posted list updates are applied.
 */
package cn.lannenia.maybe.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.home.SessionRulesTest;
import app.router.ChatRouter;
import cn.moyu.chat.R;
import core.module.app.route.RouteUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerRule;

/** Job 2: the system, interactive, recent-person and stranger screens open through their routes. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    @Rule
    public ServerRule stand = new ServerRule();

    @SuppressWarnings("unchecked")
    public static AppCompatActivity open(String path) {
        assertTrue(RouteUtils.navigate(path, null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from ChatRouter.find, hence the unchecked cast.
        AppCompatActivity screen = Robolectric.buildActivity((Class<AppCompatActivity>) ChatRouter.find(path), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void eachScreenShowsItsTitleAndTheRowsTheServerGives() throws Exception {
        // Each entry holds the route, the expected title and the suffix of its api/message
        // endpoint. The served row's title is the screen's title followed by one more character.
        String[][] screens = {{"/message/system_notice", "系统通知", "system_notice"}, {"/message/interactive/list", "互动通知", "interactive"},
                {"/message/recent_person", "最近来访", "recent_person"}, {"/message/stranger_list", "陌生人消息", "stranger"}};
        for (String[] screen : screens) {
            stand.give("api/message/" + screen[2], "{\"code\":0,\"data\":[{\"title\":\"" + screen[1] + "一\",\"content\":\"内容\"}]}");
            Activity activity = open(screen[0]);
            assertEquals(screen[1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // Assumes that the first fragment's root view is the RecyclerView itself.
            RecyclerView list = (RecyclerView) ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals(screen[1] + "一", SessionRulesTest.rowText(list, 0, R.id.tv_nick_name));
        }
    }
}
