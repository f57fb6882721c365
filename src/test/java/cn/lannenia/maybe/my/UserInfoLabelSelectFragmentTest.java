/*
 * Robolectric tests for UserInfoLabelSelectFragment. Each test serves a label list at
 * "api/user/labels" through ServerRule, opens the fragment in a BaseActivity with some titles
 * already chosen, and then taps rows. The tests check which titles end up selected, the toast
 * shown when a tap would pass the server's maximum, and the order of onSelected reports. Because
 * ServerRule swaps the IO and main schedulers for trampoline, the request has finished by the time
 * commitNow returns.
 */
package cn.lannenia.maybe.my;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import com.example.work.bean.keep.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.lannenia.base.activity.BaseActivity;
import core.EmptyStateView;
import kotlin.Unit;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class UserInfoLabelSelectFragmentTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * One "selected/max" entry per onSelected call, in call order; a test that opens two fragments
     * collects into the same list.
     */
    private final List<String> reports = new ArrayList<>();

    /**
     * Turns each given title into a UserLabel and passes the list under "user_label_list" as the
     * pre-chosen labels. With no titles, the fragment starts with an empty chosen list.
     */
    private UserInfoLabelSelectFragment open(String... chosen) {
        ArrayList<UserInfo.UserLabel> labels = new ArrayList<>();
        for (String title : chosen) {
            UserInfo.UserLabel label = new UserInfo.UserLabel();
            label.title = title;
            labels.add(label);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("user_label_list", labels);
        UserInfoLabelSelectFragment fragment = new UserInfoLabelSelectFragment();
        fragment.setArguments(args);
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        fragment.setOnSelected((selected, max) -> {
            reports.add(selected + "/" + max);
            return Unit.INSTANCE;
        });
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Robolectric does no layout pass on its own, and findViewHolderForAdapterPosition only
        // finds laid-out rows. The 1000x1600 size is large enough for every served row to be
        // bound.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1000, 1600);
        return fragment;
    }

    /**
     * Throws a NullPointerException if the row at that position was not laid out by open.
     */
    private static void tap(UserInfoLabelSelectFragment fragment, int position) {
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void labelsLoadWithTheChosenOnesSelectedAndTogglingStopsAtTheMaximum() throws Exception {
        // Max is 2 and three labels are served, so the third tap can test the cap.
        stand.give("api/user/labels", "{\"code\":0,\"data\":{\"max_selected_cnt\":2,\"labels\":[{\"title\":\"旅行\"},{\"title\":\"音乐\"},{\"title\":\"电影\"}]}}");
        // "旅行" is both chosen and served, so it starts selected and the first report is "1/2".
        UserInfoLabelSelectFragment fragment = open("旅行");
        assertEquals(Collections.singletonList("旅行"), fragment.getSelectedTitles());
        assertTrue(fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(cn.moyu.chat.R.id.tv_label).isSelected());

        // Tapping row 1 selects "音乐" and reports "2/2". Tapping row 2 would make three selections,
        // so it is refused with the toast and no report. Tapping row 0 deselects "旅行" and reports
        // "1/2", which leaves only "音乐".
        tap(fragment, 1);
        tap(fragment, 2);
        assertEquals("最多可选择2个标签", ShadowToast.getTextOfLatestToast());
        tap(fragment, 0);
        assertEquals(Collections.singletonList("音乐"), fragment.getSelectedTitles());
        assertEquals(Arrays.asList("1/2", "2/2", "1/2"), reports);
    }

    @Test
    public void aChosenLabelMissingFromTheListDoesNotCount() throws Exception {
        stand.give("api/user/labels", "{\"code\":0,\"data\":{\"max_selected_cnt\":2,\"labels\":[{\"title\":\"旅行\"},{\"title\":\"音乐\"}]}}");
        // "钓鱼" is not in the served list, so it is dropped: the load reports "1/2", not "2/2", and
        // tapping row 1 stays within the maximum.
        UserInfoLabelSelectFragment fragment = open("旅行", "钓鱼");
        tap(fragment, 1);
        assertEquals(Arrays.asList("旅行", "音乐"), fragment.getSelectedTitles());
        assertEquals(Arrays.asList("1/2", "2/2"), reports);
    }

    @Test
    public void noLabelsOrAFailedRequestShowTheEmptyView() throws Exception {
        // An empty label list still succeeds (code 0). The adapter's empty layout then becomes the
        // RecyclerView's first child, with an EmptyStateView inside it.
        stand.give("api/user/labels", "{\"code\":0,\"data\":{\"max_selected_cnt\":2,\"labels\":[]}}");
        UserInfoLabelSelectFragment empty = open();
        assertTrue(empty.getData().isEmpty());
        assertTrue(((android.view.ViewGroup) empty.recyclerView.getChildAt(0)).getChildAt(0) instanceof EmptyStateView);

        // A non-zero code leaves the data empty even though "旅行" was chosen. Since reports is
        // still empty after both opens, neither the empty list nor the failure calls onSelected.
        stand.give("api/user/labels", "{\"code\":1,\"msg\":\"失败\"}");
        UserInfoLabelSelectFragment failed = open("旅行");
        assertTrue(failed.getData().isEmpty());
        assertTrue(reports.isEmpty());
    }
}
