/*
 * Checks what the auth button of the school verification dialog does for each college auth status
 * of the saved user. Not committed or rejected starts SchoolAuthActivity with ignore false.
 * Waiting shows a toast. Passed and close only dismiss. Each tap goes through tapAuth, which saves
 * a fresh user and asserts that the dialog closed.
 */
package cn.lannenia.maybe.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.work.bean.keep.UserInfo;

import org.junit.Test;

import butterknife.internal.Debounce;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.main.account.UserManager;
import cn.lannenia.maybe.bean.UserCollegeInfo;
import cn.lannenia.maybe.login.SchoolAuthActivity;
import cn.lannenia.maybe.my.RecordVideoActivity;
import cn.moyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class SchoolAuthDialogTest {

    /** Shows the dialog for a user whose school verification has this status and taps tv_auth. */
    private SchoolAuthDialog tapAuth(int status) {
        // Called first, so a tap made right after an earlier tapAuth in the same test still gets
        // through.
        Debounce.reset();
        UserInfo user = new UserInfo();
        // Reading from an empty parcel gives zeros and nulls, and then only auth is set to the
        // status under test.
        user.college = new UserCollegeInfo(android.os.Parcel.obtain());
        user.college.auth = status;
        UserManager.saveUserInfo(user);
        // A real activity hosts the dialog, so its tap can start an activity that the application
        // shadow records.
        SchoolAuthDialog dialog = new SchoolAuthDialog(Robolectric.setupActivity(RecordVideoActivity.class));
        dialog.show();
        dialog.findViewById(R.id.tv_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notSubmittedOrRejectedOpensSchoolAuth() {
        tapAuth(UserCollegeInfo.STATUS_NOT_COMMIT);
        Intent intent = started();
        assertEquals(SchoolAuthActivity.class.getName(), intent.getComponent().getClassName());
        // The default is true, so false here proves the dialog set the extra to false.
        assertFalse(intent.getBooleanExtra("ignore", true));
        tapAuth(UserCollegeInfo.STATUS_NOT_PASS);
        assertEquals(SchoolAuthActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void waitingToastsPassedAndCloseJustDismiss() {
        tapAuth(UserCollegeInfo.STATUS_WAITING);
        assertEquals("您上传的学校认证正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // A waiting status starts no activity; it only shows the toast.
        assertNull(started());
        tapAuth(UserCollegeInfo.STATUS_PASS);
        // The count is still 1 from the waiting toast, so a passed status shows none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(started());
        SchoolAuthDialog dialog = new SchoolAuthDialog(Robolectric.setupActivity(RecordVideoActivity.class));
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
