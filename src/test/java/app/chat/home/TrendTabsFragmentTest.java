package app.chat.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import c.c.d.p0.StatisticsUtils;
import cn.moyu.chat.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TrendTabsFragmentTest {
    @Rule
    public ServerRule stand = new ServerRule();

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

        assertEquals(1, tabs.binding.viewPager.getCurrentItem());
        RecyclerView all = (RecyclerView) tabs.allFragment.getView();
        assertEquals("小雨", ((TextView) all.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("今天天气真好", ((TextView) all.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(stand.server.getRequests().get(0).query.contains("type=all"));

        StatisticsUtils.EVENTS.clear();
        ((android.view.View) ((CommonNavigator) tabs.binding.indicator.getNavigator()).getPagerTitleView(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.binding.viewPager.getCurrentItem());
        assertEquals("page_end -20 7 |show -207 7 |page_start -21 7 0|show -217 7 ", String.join("|", StatisticsUtils.EVENTS));
        assertTrue(stand.server.getRequests().get(stand.server.getRequests().size() - 1).query.contains("type=follow"));
        assertEquals(1, ((RecyclerView) tabs.followFragment.getView()).getAdapter().getItemCount());

        tabs.binding.tvPost.performClick();
        assertEquals(TrendPostActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StatisticsUtils.EVENTS.contains("click -217 7 "));
    }

    @Test
    public void aFailedPageShowsTheServerMessage() {
        open(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        assertEquals("no data for /api/trend/list", ShadowToast.getTextOfLatestToast());
    }
}
