/*
 * Drives the school verification screen end to end. A school comes back as a result from the
 * started list screen. Each photo is written by the test to the camera intent's output URI and
 * uploaded to api/upload/image. Save posts college_id and the uploaded URLs to
 * api/user/college/auth. Shared setup saves user uid 7, grants the camera, resets the debounce and
 * clears FileProvider's cache. Other tests cover validation toasts, the three-photo limit and
 * delete, refused camera leading to a settings dialog, ignore mode, and the refusal of role 2.
 */
package cn.lannenia.maybe.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.work.bean.keep.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import butterknife.internal.Debounce;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.core.main.account.UserManager;
import cn.lannenia.maybe.bean.SchoolItem;
import cn.lannenia.maybe.main.MainActivity;
import cn.moyu.chat.R;
import d.c.e.i.ConfirmDialog;
import lib.core.app.event.SchoolAuthSuccessEvent;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SchoolAuthActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Counts SchoolAuthSuccessEvents delivered while this test object is registered on EventBus.
     */
    private int authEvents;

    @Subscribe
    public void onEvent(SchoolAuthSuccessEvent e) {
        authEvents++;
    }

    @Before
    public void setUp() throws Exception {
        // Resets the debounce, so clicks made in quick succession within a test all register.
        Debounce.reset();
        UserInfo user = new UserInfo();
        user.uid = 7;
        UserManager.saveUserInfo(user);
        // The camera is granted by default, so taking a photo goes straight to the capture intent;
        // the refusal test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        newFileProviderRoots();
    }

    /** FileProvider keeps each authority's folders for the process; each test has its own data folder. */
    public static void newFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static map of roots per authority, reached by
        // reflection and cleared here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private SchoolAuthActivity open(boolean ignore) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolAuthActivity.class).putExtra("ignore", ignore);
        return Robolectric.buildActivity(SchoolAuthActivity.class, intent).setup().get();
    }

    private void click(View v) {
        v.performClick();
        // Runs work posted by the click, such as dialogs and request callbacks, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tile(SchoolAuthActivity a, int position, int id) {
        // Drains the looper first, so adapter changes are laid out before the view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return a.rvPics.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the add tile; the device camera writes its photo and answers OK. */
    private void takePhoto(SchoolAuthActivity a) throws Exception {
        // The add tile is the last item of pics; tapping its picture starts the capture intent.
        click(tile(a, a.pics.size() - 1, R.id.iv_pic));
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes three bytes to the EXTRA_OUTPUT URI through the content resolver, so a file
        // exists before the OK result is delivered.
        try (OutputStream out = a.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{1, 2, 3});
        }
        // Delivers RESULT_OK for the capture intent to the screen, which then uploads the photo.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private void pickSchool(SchoolAuthActivity a) {
        click(a.tvSchoolName);
        Intent list = shadowOf(a).getNextStartedActivity();
        SchoolItem school = new SchoolItem();
        school.id = 10003;
        school.name = "清华大学";
        // The chosen school is returned as the "school" extra of an OK result for the list intent.
        shadowOf(a).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("school", school));
    }

    @Test
    public void photoUploadsAndSaveSubmitsSchoolAuth() throws Exception {
        server.give("api/upload/image", "{\"code\":0,\"data\":{\"url\":\"http://127.0.0.1/img/1.jpg\"}}");
        server.give("api/user/college/auth", "{\"code\":0,\"data\":\"\"}");
        SchoolAuthActivity a = open(false);
        pickSchool(a);
        assertEquals("清华大学", a.tvSchoolName.getText().toString());
        takePhoto(a);
        assertEquals("api/upload/image", server.server.getRequests().get(0).path);
        // One photo out of at most three.
        assertEquals("1/3", a.tvCurrentPage.getText().toString());
        assertEquals(View.VISIBLE, tile(a, 0, R.id.iv_delete).getVisibility());
        // After one photo, the delete mark shows on tile 0 and the add tile moves to position 1.
        assertEquals(View.VISIBLE, tile(a, 1, R.id.iv_add).getVisibility());
        // Registered only around the save click, so authEvents counts only what that save posts.
        EventBus.getDefault().register(this);
        click(a.findViewById(R.id.tv_save));
        EventBus.getDefault().unregister(this);
        // The submit is request 1 because the upload was request 0; its query carries the saved
        // uid 7.
        assertEquals("uid=7", server.server.getRequests().get(1).query);
        // The body takes college_id from the picked school and the image URL from the upload
        // reply.
        assertEquals("{\"college_id\":10003,\"images\":[\"http://127.0.0.1/img/1.jpg\"]}", server.lastBody());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, authEvents);
        assertEquals(View.VISIBLE, a.clSuccessContainer.getVisibility());
        click(a.findViewById(R.id.tv_return));
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveNeedsASchoolAndAnUploadedPhoto() throws Exception {
        SchoolAuthActivity a = open(false);
        click(a.findViewById(R.id.tv_save));
        assertEquals("请选择您的学校", ShadowToast.getTextOfLatestToast());
        pickSchool(a);
        // With no URL from the failed upload, save refuses with the photo toast, even though a
        // school is chosen.
        takePhoto(a); // the stand-in has no answer for the upload: it fails
        click(a.findViewById(R.id.tv_save));
        assertEquals("请上传至少一张可证明你教育背景的图片", ShadowToast.getTextOfLatestToast());

        // From here on the uploads succeed, each with its own URL.
        server.give("api/upload/image", "{\"code\":0,\"data\":{\"url\":\"http://127.0.0.1/img/2.jpg\"}}");
        takePhoto(a);
        server.give("api/upload/image", "{\"code\":0,\"data\":{\"url\":\"http://127.0.0.1/img/3.jpg\"}}");
        takePhoto(a);
        assertEquals("3/3", a.tvCurrentPage.getText().toString());
        assertEquals(3, a.picAdapter.getItemCount());
        // Three tiles and no visible add tile at position 2, so no fourth photo can be added.
        assertNotEquals(View.VISIBLE, tile(a, 2, R.id.iv_add).getVisibility());
        click(a.findViewById(R.id.tv_save));
        // No reply is registered for the submit path, so the screen toasts ServerRule's message
        // and keeps the success panel hidden.
        assertEquals("no data for /api/user/college/auth", ShadowToast.getTextOfLatestToast());
        // The failed first capture adds no URL, so only the two uploaded URLs are sent.
        assertEquals("each capture its own file", "{\"college_id\":10003,\"images\":[\"http://127.0.0.1/img/2.jpg\",\"http://127.0.0.1/img/3.jpg\"]}", server.lastBody());
        assertEquals(View.GONE, a.clSuccessContainer.getVisibility());
        // Deleting tile 0 drops the count to 2/3 and brings the add tile back at position 2.
        click(tile(a, 0, R.id.iv_delete));
        assertEquals("2/3", a.tvCurrentPage.getText().toString());
        assertEquals(View.VISIBLE, tile(a, 2, R.id.iv_add).getVisibility());
    }

    /** Refuses the camera permission the screen asked for last. */
    private void deny(SchoolAuthActivity a) {
        // Drains the looper, so the screen has made its permission request before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Answers that request with a denial, using the same request code and permissions.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedCameraAsksAgainThenOffersTheSettings() {
        // Denies the camera that setUp granted, so tapping the tile asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SchoolAuthActivity a = open(false);
        click(tile(a, 0, R.id.iv_pic));
        deny(a);
        // The first refusal shows a toast and makes the screen ask again; the second deny answers
        // that new request and opens the settings dialog.
        assertEquals("请授予所需权限后继续", ShadowToast.getTextOfLatestToast());
        deny(a);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("请开启相机权限", dialog.tvMessage.getText().toString());
        assertEquals("去设置", dialog.tvConfirm.getText().toString());
        // Confirming the dialog starts the system app details settings screen.
        dialog.tvConfirm.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void ignoreModeSkipsToMainAndRoleTwoIsRefused() {
        SchoolAuthActivity a = open(true);
        assertEquals(View.GONE, a.btnBack.getVisibility());
        assertEquals(View.VISIBLE, a.tvIgnore.getVisibility());
        // In ignore mode, back press does not finish the screen; only the ignore button leaves,
        // and it goes to MainActivity.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        click(a.tvIgnore);
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // With role 2 on the saved user, start returns false and starts nothing.
        UserManager.getUserInfo().role = 2;
        assertFalse(SchoolAuthActivity.start(a, false));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
