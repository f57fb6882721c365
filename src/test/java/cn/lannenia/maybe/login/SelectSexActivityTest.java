/*
 * Robolectric tests for the profile step after sign-in: pick a sex, a birthday in SelectDateDialog
 * and a school through a SchoolListActivity result, then submit to api/user/info/update, which
 * ServerRule stubs. open() saves a user without a sex, and fillIn() completes all three fields by
 * clicks, a dialog confirm and a faked activity result. The tests check the posted JSON, the
 * hand-off to RecordVideoActivity with its extras, the refusal of incomplete input, and the
 * failure handling, where code 2101 is seen through this class's own EventBus subscriber.
 */
package cn.lannenia.maybe.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.work.bean.keep.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.main.account.UserManager;
import cn.lannenia.maybe.bean.SchoolItem;
import cn.lannenia.maybe.dialog.SelectDateDialog;
import cn.lannenia.maybe.my.RecordVideoActivity;
import cn.moyu.chat.R;
import lib.core.app.event.SchoolAuthSuccessEvent;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SelectSexActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Counts SchoolAuthSuccessEvent deliveries, and only while this test object is registered with
     * the default EventBus.
     */
    private int authEvents;

    @Subscribe
    public void onEvent(SchoolAuthSuccessEvent e) {
        authEvents++;
    }

    /** A newly signed-in user: no sex chosen yet. */
    private SelectSexActivity open() {
        UserInfo user = new UserInfo();
        user.sex = -1;
        UserManager.saveUserInfo(user);
        return Robolectric.buildActivity(SelectSexActivity.class).setup().get();
    }

    /** Picks boy, the birthday 1995-01-01 in the date dialog and the school 10001 from the school list. */
    private void fillIn(SelectSexActivity a) {
        a.findViewById(R.id.ivSexBoy).performClick();
        a.findViewById(R.id.layout_birth).performClick();
        SelectDateDialog dialog = (SelectDateDialog) ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the year the dialog opens on, 1995, and the year
        // picker stops at 2004.
        assertEquals(1995, dialog.npYear.getValue());
        assertEquals(2004, dialog.npYear.getMaxValue());
        dialog.tvConfirm.performClick();
        a.findViewById(R.id.layout_college).performClick();
        // The college row starts SchoolListActivity for a result, and receiveResult hands a chosen
        // school back on that same intent, as if it had been tapped.
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(SchoolListActivity.class.getName(), list.getComponent().getClassName());
        SchoolItem school = new SchoolItem();
        school.id = 10001;
        school.name = "北京大学";
        shadowOf(a).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("school", school));
    }

    @Test
    public void completeProfileSubmitsAndGoesOnToRecordVideo() throws Exception {
        // Stubs a success reply so the submit goes through.
        server.give("api/user/info/update", "{\"code\":0,\"data\":{\"uid\":7,\"sex\":1,\"set_college\":1}}");
        SelectSexActivity a = open();
        TextView join = a.findViewById(R.id.tvJoinMaybe);
        // Join stays disabled until sex, birthday and school are all set.
        assertFalse(join.isEnabled());
        fillIn(a);
        // Only the prefix is checked: the date is shown as yyyy.MM.dd and an opening bracket
        // follows it.
        assertTrue(((TextView) a.findViewById(R.id.layout_birth).findViewById(R.id.tv_item_value)).getText().toString().startsWith("1995.01.01("));
        assertEquals("北京大学", ((TextView) a.findViewById(R.id.layout_college).findViewById(R.id.tv_item_value)).getText().toString());
        assertTrue(join.isEnabled());
        join.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The boy choice is sent as sex 1, the birthday as yyyyMMdd and the school as college_id,
        // taken from the SchoolItem that was returned.
        assertEquals("{\"sex\":1,\"birthday\":\"19950101\",\"college_id\":10001}", server.lastBody());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
        assertTrue(next.getBooleanExtra("show_college_auth", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void incompleteSubmitIsRefusedAndBackIsSwallowed() {
        SelectSexActivity a = open();
        a.findViewById(R.id.ivSexGirl).performClick();
        // Only the sex is chosen here, so the tap shows the not_complete_info toast and sends no
        // request to the server.
        a.findViewById(R.id.tvJoinMaybe).performClick();
        assertEquals(a.getString(R.string.not_complete_info), ShadowToast.getTextOfLatestToast());
        assertTrue(server.server.getRequests().isEmpty());
        // Back is consumed on this screen, so the user cannot leave the step without finishing it.
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedSubmitStaysExceptCode2101() throws Exception {
        SelectSexActivity a = open();
        fillIn(a);
        a.findViewById(R.id.tvJoinMaybe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No reply is stubbed for this path, so ServerRule's error text is appended to the failure
        // toast, and the screen stays open.
        assertEquals("信息设置失败 no data for /api/user/info/update", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Code 2101 is a failure reply, yet it is treated apart from other errors.
        server.give("api/user/info/update", "{\"code\":2101,\"msg\":\"学校待认证\"}");
        // Registers just around the click so that authEvents counts only this submit, and
        // unregisters before the assertions so that no other test sees the subscriber.
        EventBus.getDefault().register(this);
        a.findViewById(R.id.tvJoinMaybe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        assertEquals(1, authEvents);
        // After 2101 the screen still moves on, asking for college auth.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("show_college_auth", false));
    }
}
