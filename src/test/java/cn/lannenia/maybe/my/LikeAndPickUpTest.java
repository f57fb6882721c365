/*
 * Robolectric tests for the like and pick-up actions on a profile page, run against the stubbed
 * server. Each test opens the page for uid 42 with a chosen like_status, stubs the relation
 * endpoint, and taps the control. It then checks the JSON body sent, the control's state, toasts,
 * dialogs and the saved preference flags.
 */
package cn.lannenia.maybe.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.work.bean.keep.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.core.common.SharedPrefs;
import app.redpacket.dialog.CommonDialog;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LikeAndPickUpTest {
    @Rule
    public ServerRule stand = new ServerRule();

    @Before
    public void signIn() {
        UserInfo me = new UserInfo();
        me.uid = 7;
        AccountManager.saveUserInfo(me);
    }

    /**
     * Stubs the profile of uid 42 with the given like_status and opens the page by intent. The
     * test's own user is uid 7, saved in signIn.
     */
    private UserNewProfileActivity open(int likeStatus) throws Exception {
        stand.give("api/user/profile", "{\"code\":0,\"data\":{\"user_info\":{\"uid\":42,\"nick_name\":\"小雨\"},\"relation\":{\"like_status\":" + likeStatus + "}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserNewProfileActivity.class).putExtra("uid", 42L);
        return Robolectric.buildActivity(UserNewProfileActivity.class, intent).setup().get();
    }

    private void answerLike(int likeStatus) throws Exception {
        stand.give("api/relation/like", "{\"code\":0,\"data\":{\"like_status\":" + likeStatus + "}}");
    }

    /**
     * Reads the latest request body. It must target uid 42 with the given type, where 1 sends a
     * like and 0 takes it back.
     */
    private void assertLike(int type) throws Exception {
        JSONObject body = new JSONObject(stand.lastBody());
        assertEquals(42, body.getLong("target_uid"));
        assertEquals(type, body.getInt("type"));
    }

    @Test
    public void likeSendsTheLikeAndATapOnAOneWayLikeTakesItBack() throws Exception {
        // Status 0 means not liked. The first tap sends type 1, and the server's answer of 1
        // selects the icon and sets HAS_CLICK_LIKE.
        UserNewProfileActivity page = open(0);
        answerLike(1);
        page.findViewById(R.id.iv_like).performClick();
        assertLike(1);
        assertTrue(page.findViewById(R.id.iv_like).isSelected());
        assertTrue(SharedPrefs.getBoolean("HAS_CLICK_LIKE", false));

        // With the one-way like in place, a tap sends type 0 straight away with no dialog, and the
        // answer of 0 clears the icon.
        answerLike(0);
        page.findViewById(R.id.iv_like).performClick();
        assertLike(0);
        assertFalse(page.findViewById(R.id.iv_like).isSelected());
    }

    @Test
    public void aMutualLikeAsksBeforeUnlikingAndTheFirstLikeOffersNotifications() throws Exception {
        UserNewProfileActivity page = open(2);
        // Status 2 asks for confirmation first. Only the profile request has been made until the
        // dialog is confirmed.
        page.findViewById(R.id.iv_like).performClick();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, stand.server.getRequests().size());
        answerLike(1);
        ask.findViewById(R.id.tv_confirm).performClick();
        assertLike(0);

        // With notifications turned off, a like on another page shows a second dialog and sets its
        // preference flag.
        shadowOf((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        UserNewProfileActivity other = open(0);
        other.findViewById(R.id.iv_like).performClick();
        assertTrue(SharedPrefs.getBoolean("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_LIKE", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(ask, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickUpSendsTheUnlockAndMarksThePage() throws Exception {
        UserNewProfileActivity page = open(0);
        TextView pickUp = page.findViewById(R.id.tv_pick_up);
        // has_pick_up_task false is the plain success answer.
        stand.give("api/relation/unlock", "{\"code\":0,\"data\":{\"has_pick_up_task\":false}}");
        pickUp.performClick();
        JSONObject body = new JSONObject(stand.lastBody());
        assertEquals(42, body.getLong("target_uid"));
        // The request names the profile page as its source.
        assertEquals("PERSON_HOMEPAGE", body.getString("source"));
        assertEquals("搭讪成功", ShadowToast.getTextOfLatestToast());
        // On success the label changes and the loaded profile's relation is marked as picked up.
        assertEquals("已搭讪", pickUp.getText().toString());
        assertTrue(page.getProfile().relation.pick_up);
    }

    @Test
    public void failedLikeAndPickUpToastTheServerMessageOrTheirOwn() throws Exception {
        UserNewProfileActivity page = open(0);
        // A failed like shows the server's msg and leaves the icon unselected.
        stand.give("api/relation/like", "{\"code\":3,\"msg\":\"今日喜欢次数已用完\"}");
        page.findViewById(R.id.iv_like).performClick();
        assertEquals("今日喜欢次数已用完", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.iv_like).isSelected());

        // The answer has no msg, so the screen shows its own failure text, and the label stays
        // unchanged.
        stand.give("api/relation/unlock", "{\"code\":3}");
        page.findViewById(R.id.tv_pick_up).performClick();
        assertEquals("搭讪失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("搭讪", ((TextView) page.findViewById(R.id.tv_pick_up)).getText().toString());
    }
}
