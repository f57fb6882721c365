/*
 * Robolectric tests for the gift wall fragment, run against canned gift/wall and gift/send
 * replies. open() stubs the wall, adds the fragment for uid 42 to a BaseActivity and lays out the
 * grid so its cells can be read. The tests cover giving a gift and its counter, the event sent to
 * other pages, a gift that cannot be given, the user's own wall, recharge on low coins, other send
 * failures and an empty wall.
 */
package app.profile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.redpacket.dialog.CommonDialog;
import app.redpacket.dialog.DialogHelper;
import c.c.f.o.GiftUpdateEvent;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.maybe.bean.GiftItemBean;
import cn.moyu.chat.R;
import core.EmptyStateView;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class GiftWallFragmentTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Gift 11 can be given and has a confirm tip but no receive count, so it starts at "x0". Gift
     * 12 cannot be given, has a forbidden tip and starts at 2.
     */
    static final String WALL = "{\"code\":0,\"data\":{\"gifts\":[{\"id\":11,\"name\":\"玫瑰\",\"can_give\":true,\"give_dialog_tip\":\"送TA一朵玫瑰？\"},"
            + "{\"id\":12,\"name\":\"城堡\",\"receive_gift_num\":2,\"forbidden_give_tip\":\"城堡只能在活动中赠送\"}]}}";

    public static class Events {
        public final List<GiftUpdateEvent> got = new ArrayList<>();

        @Subscribe
        public void on(GiftUpdateEvent event) {
            got.add(event);
        }
    }

    private GiftWallFragment open(boolean myself) throws Exception {
        stand.give("api/gift/wall", WALL);
        Bundle args = new Bundle();
        args.putLong("uid", 42);
        args.putBoolean("is_myself", myself);
        GiftWallFragment wall = new GiftWallFragment();
        wall.setArguments(args);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow makes the fragment's view and its first wall load run before layout().
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wall).commitNow();
        layout(wall);
        return wall;
    }

    private static void layout(GiftWallFragment wall) {
        // The grid gets an exact 1080 x 1600 size so that it binds its cells. Tests call this
        // again after data changes so that cell() and count() read rebound views.
        wall.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        wall.recyclerView.layout(0, 0, 1080, 1600);
    }

    private static View cell(GiftWallFragment wall, int position) {
        return wall.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(GiftWallFragment wall, int position) {
        return ((TextView) cell(wall, position).findViewById(R.id.tv_gift_num)).getText().toString();
    }

    @Test
    public void someoneElsesWallOffersAGiftAndSendingItCountsItAndTellsTheOtherPages() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        GiftWallFragment wall = open(false);
        // The wall request carries the target uid as its only query parameter.
        assertEquals("target_uid=42", stand.server.getRequests().get(0).query);
        assertEquals(4, ((GridLayoutManager) wall.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("玫瑰", ((TextView) cell(wall, 0).findViewById(R.id.tv_gift_name)).getText().toString());

        // Clicking a gift that can be given opens a confirm dialog showing its give_dialog_tip.
        cell(wall, 0).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("送TA一朵玫瑰？", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        stand.give("api/gift/send", "{\"code\":0,\"data\":{\"diamond\":88}}");
        offer.findViewById(R.id.tv_confirm).performClick();

        JSONObject sent = new JSONObject(stand.lastBody());
        assertEquals(11, sent.getLong("gift_id"));
        assertEquals(42, sent.getLong("target_uid"));
        // One confirm sends a single gift, with gift_id 11, target_uid 42 and scene CHAT.
        assertEquals(1, sent.getInt("count"));
        assertEquals("CHAT", sent.getString("scene"));
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        layout(wall);
        assertEquals("x1", count(wall, 0));
        // The diamond balance in the reply, 88, is written into the saved account.
        assertEquals(88, AccountManager.getUserInfo().diamond);
        assertTrue(events.got.get(0).isFirstGift);

        // Its own event is skipped; another page's update is shown.
        GiftItemBean castle = new GiftItemBean();
        castle.id = 12;
        // Matched by id 12, the count of 5 replaces the castle's 2 from WALL.
        castle.receive_gift_num = 5;
        EventBus.getDefault().post(new GiftUpdateEvent(castle, false, Object.class));
        layout(wall);
        assertEquals("x5", count(wall, 1));
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void aGiftThatCantBeGivenOnlyTellsWhyAndOneOwnWallOffersNothing() throws Exception {
        GiftWallFragment wall = open(false);
        cell(wall, 1).performClick();
        // A gift that cannot be given opens a one-button CommonDialog with its forbidden tip in
        // place of a send.
        CommonDialog info = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("城堡只能在活动中赠送", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.tv_cancel).getVisibility());

        // Resetting drops the earlier dialog, so the null check below proves that the user's own
        // wall opened none.
        ShadowDialog.reset();
        GiftWallFragment mine = open(true);
        cell(mine, 0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tooFewCoinsOffersToRechargeAndOtherFailuresToastTheServerMessage() throws Exception {
        GiftWallFragment wall = open(false);
        stand.give("api/gift/send", "{\"code\":6600,\"msg\":\"余额不足\"}");
        cell(wall, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Code 6600 toasts a local insufficient-coins message rather than the server's msg. After
        // idling, the recharge dialog fragment is attached to the host.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wall.requireActivity().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogHelper.ChargeDialogFragment));

        stand.give("api/gift/send", "{\"code\":3,\"msg\":\"对方已关闭礼物墙\"}");
        cell(wall, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Any other failure code toasts the server's msg, and the gift's count stays at x0.
        assertEquals("对方已关闭礼物墙", ShadowToast.getTextOfLatestToast());
        layout(wall);
        assertEquals("x0", count(wall, 0));

        stand.give("api/gift/wall", "{\"code\":500}");
        // A failed reload leaves the data empty, and the grid's first child then holds an
        // EmptyStateView.
        wall.loadData();
        assertTrue(wall.getData().isEmpty());
        layout(wall);
        assertTrue(((android.view.ViewGroup) wall.recyclerView.getChildAt(0)).getChildAt(0) instanceof EmptyStateView);
    }
}
