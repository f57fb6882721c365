/*
 * Robolectric tests for ProfileFragment's mine tab. openMineTab saves a current user, stubs
 * api/user/mine, attaches the fragment to a BaseActivity and lays out its list. Each item's type
 * picks a row kind, and the saved user fills in the user rows. The tests check row texts, the
 * check-in and invite-code dialogs, route taps, the manor funds ranking that unlock_qy 1 adds, and
 * that a failed load sets no adapter.
 */
package app.core.feature.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.work.bean.keep.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import app.redpacket.dialog.CheckInRewardDialog;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.maybe.my.UserProfileCompatActivity;
import cn.lannenia.maybe.vip.VipActivity;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Eight items of types 0, 9, 1, 6, 7, 2, 5 and 10 give eight rows in this order; with
     * unlock_qy 0, manor_funds adds none.
     */
    static final String MINE = "{\"code\":0,\"data\":{\"items\":["
            + "{\"type\":0,\"user_info\":{\"vip_info\":{\"vip_status_tip\":\"VIP未开通\",\"operate_tip\":\"去开通\"}}},"
            + "{\"type\":9},"
            + "{\"type\":1,\"check_info\":{\"check_in_days\":3,\"check_in_records\":[{\"title\":\"第1天\",\"check_in_status\":1},"
            + "{\"title\":\"第2天\",\"check_in_status\":2,\"gift_package_value\":\"x10\"},{\"title\":\"第3天\",\"tomorrow_receive\":\"明天\"}]}},"
            + "{\"type\":6,\"tab_data\":{\"items\":[{\"title\":\"填邀请码\",\"type\":\"FILL_INVITE_CODE\",\"url\":\"\"},{\"title\":\"会员\",\"url\":\"wlmaybe://me/vip/buy\"}]}},"
            + "{\"type\":7,\"task_info\":{\"active_task_red_cnt\":150}},"
            + "{\"type\":2,\"tab_item\":{\"title\":\"会员中心\",\"url\":\"wlmaybe://me/vip/buy\"}},"
            + "{\"type\":5,\"game_entrance\":{\"btn_text\":\"进入\"}},{\"type\":10,\"game_entrance\":{\"game_name\":\"庄园\"}}],"
            + "\"manor_funds\":[{\"rank\":2}]}}";

    /**
     * unlockQy is saved as the user's unlock_qy, and 1 turns on the ranking rows; the saved uid 7
     * and nick 小雨 fill the user rows.
     */
    private RecyclerView openMineTab(int unlockQy, String mine) throws Exception {
        UserInfo me = new UserInfo();
        me.uid = 7;
        me.nick_name = "小雨";
        me.maybe_id = "1001";
        me.unlock_qy = unlockQy;
        AccountManager.saveUserInfo(me);
        stand.give("api/user/mine", mine);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ProfileFragment tab = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The list has to be laid out before row() can find view holders.
        layout(tab.recyclerView);
        return tab.recyclerView;
    }

    /**
     * An exact 1080 by 8000 size is tall enough for every row to get a view holder.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /**
     * Returns the row's view, or throws if that position was not laid out, because the holder
     * would then be null.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsEachRowByTypeAndItsTapsCheckInFillTheInviteCodeAndOpenRoutes() throws Exception {
        RecyclerView list = openMineTab(0, MINE);
        assertEquals(8, list.getAdapter().getItemCount());
        // The name comes from the saved user, since the mine JSON has none; the row of type 9
        // shows it too.
        assertEquals("小雨", text(row(list, 0), R.id.tv_user_name));
        assertEquals("VIP未开通", text(row(list, 0), R.id.vip_status_tv));
        assertEquals("小雨", text(row(list, 1), R.id.tv_user_name));
        // check_in_days 3 becomes "3天", and active_task_red_cnt 150 is capped to "99+".
        assertEquals("3天", text(row(list, 2), R.id.tv_single_title_day));
        assertEquals("99+", text(row(list, 4), R.id.active_task_new_tv));
        assertEquals("进入", text(row(list, 6), R.id.button_txt));
        assertEquals("庄园", text(row(list, 7), R.id.game_name_txt));

        // Check-in: today's day offers 签到, which sends the check-in; the card then shows the day checked in.
        RecyclerView days = row(list, 2).findViewById(R.id.rv_single);
        // Position 1 is the record with check_in_status 2; tapping it opens a CheckInRewardDialog
        // titled with that record's title.
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_linear_single).performClick();
        CheckInRewardDialog reward = (CheckInRewardDialog) ShadowDialog.getLatestDialog();
        assertEquals("第2天", reward.tvTitle.getText().toString());
        // The check-in stub is added only after the dialog opens, so the check-in request is the
        // last one recorded.
        stand.give("api/task/check_in", "{\"code\":0,\"data\":\"\"}");
        reward.tvCheckIn.performClick();
        assertEquals("api/task/check_in", stand.server.getRequests().get(stand.server.getRequests().size() - 1).path);
        // Idling lets the check-in reply update the card, and the new layout rebinds the day that
        // now shows its selected mark.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        layout(list);
        assertEquals(View.VISIBLE, days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_single_select).getVisibility());

        // The tab grid: four columns; the invite-code entry opens its input dialog.
        RecyclerView grid = row(list, 3).findViewById(R.id.rv_mine_tab_list);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first grid entry has type FILL_INVITE_CODE and an empty url, so it opens the input
        // dialog rather than a route.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("ab12");
        stand.give("api/user/invite_code/fill", "{\"code\":0,\"data\":\"\"}");
        invite.findViewById(R.id.tv_confirm).performClick();
        // The typed "ab12" is sent upper-cased as AB12.
        assertEquals("{\"invite_code\":\"AB12\"}", stand.lastBody());

        // A tab item opens its route.
        row(list, 5).performClick();
        // Row 5 is the type 2 item whose route starts VipActivity through the application.
        assertEquals(VipActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGameVersionAddsTheManorFundsRankingWithMedalsForTheTopThree() throws Exception {
        // One type 9 item plus three manor_funds entries give four rows.
        RecyclerView list = openMineTab(1, "{\"code\":0,\"data\":{\"items\":[{\"type\":9}],\"manor_funds\":["
                + "{\"rank\":2,\"nick\":\"阿福\",\"funds\":12345},{\"rank\":8,\"nick\":\"小林\",\"funds\":9},{\"nick\":\"无名\"}]}}");
        assertEquals(4, list.getAdapter().getItemCount());
        // The saved user has no levels, so both show as Lv.0.
        assertEquals("财富Lv.0｜魅力Lv.0", text(row(list, 0), R.id.wealth_and_charm_level_tv));
        assertEquals("阿福", text(row(list, 1), R.id.name_tv));
        // 12345 funds are shown in units of ten thousand: 12345 / 10000 = 1.2345, written as
        // "1.2万".
        assertEquals("1.2万", text(row(list, 1), R.id.funds_tv));
        // Rank 2 is within the top three, so it shows the medal image and hides the number text;
        // rank 8 shows "8".
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.no_iv).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.no_tv).getVisibility());
        assertEquals("8", text(row(list, 2), R.id.no_tv));
        // The third entry has no rank and shows "3".
        assertEquals("3", text(row(list, 3), R.id.no_tv));

        // The avatar opens the saved user's own profile with uid 7.
        row(list, 0).findViewById(R.id.avatar_view).performClick();
        Intent own = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileCompatActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(7, own.getLongExtra("uid", 0));
    }

    @Test
    public void aFailedLoadLeavesTheTabEmpty() throws Exception {
        // A reply with code 500 leaves the adapter unset.
        RecyclerView list = openMineTab(0, "{\"code\":500,\"msg\":\"err\"}");
        assertNull(list.getAdapter());
    }
}
