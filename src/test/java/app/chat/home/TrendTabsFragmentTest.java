/*
 * Robolectric tests that drive TrendTabsFragment against ServerRule's stub server. stand.give maps
 * a path to a canned JSON body, and stand.server records every request. A path with no stub fails
 * with "no data for /path", which the fragment shows as a toast. open attaches the fragment and
 * idles the main looper so the first list load finishes before any assertion. The tests cover the
 * two tab pages and switching between them with its statistics events, praise and comment updates,
 * the screens that taps open, and load failures.
 */
package app.chat.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.chat.trend.TrendPostActivity;
import app.redpacket.dialog.CommentDialog;
import c.c.d.p0.StatisticsUtils;
import cn.lannenia.maybe.message.singlechat.SingleChatExActivity;
import cn.lannenia.maybe.my.UserProfileCompatActivity;
import cn.moyu.chat.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TrendTabsFragmentTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Idling after commitNow lets the list request answer and bind its rows before the caller
     * reads them.
     */
    private TrendTabsFragment open(AppCompatActivity host) {
        TrendTabsFragment tabs = new TrendTabsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    @Test
    public void tabsLoadTheirTrendsSwitchAndPublishOpensThePostScreen() throws Exception {
        stand.give("api/trend/list", "{\"code\":0,\"data\":[{\"id\":1,\"nick\":\"小雨\",\"content\":\"今天天气真好\"}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TrendTabsFragment tabs = open(host);

        // The fragment starts on page 1, the all page, which requests type=all and shows the
        // stub's single trend.
        assertEquals(1, tabs.binding.viewPager.getCurrentItem());
        RecyclerView all = (RecyclerView) tabs.allFragment.getView();
        assertEquals("小雨", ((TextView) all.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("今天天气真好", ((TextView) all.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(stand.server.getRequests().get(0).query.contains("type=all"));

        // Clearing the events leaves only those caused by the tab switch and the publish tap.
        StatisticsUtils.EVENTS.clear();
        ((android.view.View) ((CommonNavigator) tabs.binding.indicator.getNavigator()).getPagerTitleView(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.binding.viewPager.getCurrentItem());
        // The exact order is checked: the page being left logs its end and show events, then the
        // new page logs its start and show events; any change in order or spacing breaks the
        // joined string.
        assertEquals("page_end -20 7 |show -207 7 |page_start -21 7 0|show -217 7 ", String.join("|", StatisticsUtils.EVENTS));
        // The same stub answers every trend list request, so the follow page, asked with
        // type=follow, also gets one item.
        assertTrue(stand.server.getRequests().get(stand.server.getRequests().size() - 1).query.contains("type=follow"));
        assertEquals(1, ((RecyclerView) tabs.followFragment.getView()).getAdapter().getItemCount());

        // The publish tap starts TrendPostActivity and logs a click event for the page now shown.
        tabs.binding.tvPost.performClick();
        assertEquals(TrendPostActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StatisticsUtils.EVENTS.contains("click -217 7 "));
    }

    /**
     * Trend 1, by uid 5, has 2 praises and trend 2, by uid 6, has 3 comments; the tests expect 2
     * to become 3 and 3 to become 4.
     */
    private static final String TWO_TRENDS = "{\"code\":0,\"data\":[{\"id\":1,\"uid\":5,\"nick\":\"小雨\",\"praise_count\":2},"
            + "{\"id\":2,\"uid\":6,\"nick\":\"阿明\",\"comment_count\":3}]}";

    /**
     * This reads a child of the all list by index, which equals the adapter position only while
     * every row is laid out from the top.
     */
    private View row(TrendTabsFragment tabs, int position) {
        return ((RecyclerView) tabs.allFragment.getView()).getChildAt(position);
    }

    @Test
    public void praiseAndCommentChangeTheirRowsAndSendTheirRequests() throws Exception {
        stand.give("api/trend/list", TWO_TRENDS);
        stand.give("api/trend/praise", "{\"code\":0,\"data\":null}");
        stand.give("api/trend/comment", "{\"code\":0,\"data\":null}");
        TrendTabsFragment tabs = open(Robolectric.buildActivity(AppCompatActivity.class).setup().get());

        // A praise sends trend_id 1 with type 1, and only after the success reply does the count
        // go from 2 to 3.
        row(tabs, 0).findViewById(R.id.cs_praise).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stand.lastBody().contains("\"trend_id\":1") && stand.lastBody().contains("\"type\":1"));
        assertEquals("3", ((TextView) row(tabs, 0).findViewById(R.id.tv_praise_count)).getText().toString());

        // Tapping the comment count opens a CommentDialog in allFragment's child fragment manager,
        // tagged with its class name; sending posts trend_id 2 with the typed text, and the count
        // goes from 3 to 4.
        row(tabs, 1).findViewById(R.id.tv_comment_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialog dialog = (CommentDialog) tabs.allFragment.getChildFragmentManager().findFragmentByTag(CommentDialog.class.getName());
        EditText input = dialog.requireView().findViewById(R.id.et_message);
        assertEquals("说点什么吧", input.getHint().toString());
        input.setText("好看");
        dialog.requireView().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stand.server.getRequests().get(stand.server.getRequests().size() - 1).path.endsWith("api/trend/comment"));
        assertTrue(stand.lastBody().contains("\"trend_id\":2") && stand.lastBody().contains("\"content\":\"好看\""));
        assertEquals("4", ((TextView) row(tabs, 1).findViewById(R.id.tv_comment_count)).getText().toString());
    }

    @Test
    public void aFailedPraiseToastsAndLeavesTheRow() throws Exception {
        // With no praise stub, the failure's message is toasted and the count stays at 2, so the
        // row changes only on success.
        stand.give("api/trend/list", TWO_TRENDS);
        TrendTabsFragment tabs = open(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        row(tabs, 0).findViewById(R.id.cs_praise).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no data for /api/trend/praise", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) row(tabs, 0).findViewById(R.id.tv_praise_count)).getText().toString());
    }

    @Test
    public void theUserAndChatTapsOpenTheirScreens() throws Exception {
        stand.give("api/trend/list", TWO_TRENDS);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TrendTabsFragment tabs = open(host);
        // Both taps on trend 2 pass its uid 6; the chat screen also gets the nick 阿明.
        row(tabs, 1).findViewById(R.id.cs_user).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(UserProfileCompatActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(6, profile.getLongExtra("uid", 0));
        row(tabs, 1).findViewById(R.id.iv_view_action).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(SingleChatExActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(6, chat.getLongExtra("uid", 0));
        assertEquals("阿明", chat.getStringExtra("nick"));
    }

    @Test
    public void aFailedPageShowsTheServerMessage() {
        // With no list stub, the page load fails and its message is toasted.
        open(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        assertEquals("no data for /api/trend/list", ShadowToast.getTextOfLatestToast());
    }
}
