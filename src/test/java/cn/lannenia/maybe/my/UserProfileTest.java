/*
 * Tests the "/me/info" route, which starts UserProfileCompatActivity for a uid. The activity
 * fetches "api/user/profile" and then chooses a page. A profile with unlock_qy 1 gets
 * UserProfileFragment filled with nick, ID, tags, media and the verify picture. unlock_qy 0 or
 * missing user_info gets UserProfileLegacyFragment. An error code adds no fragment and toasts the
 * server message.
 */
package cn.lannenia.maybe.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.profile.ui.UserProfileFragment;
import app.router.ChatRouter;
import cn.moyu.chat.R;
import core.kit.app.profile.UserProfileLegacyFragment;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    @Rule
    public ServerRule stand = new ServerRule();

    /**
     * Builds a successful response for uid 42 with one tag, one media item and one verify picture;
     * only unlock_qy changes between calls.
     */
    static String profile(int unlockQy) {
        return "{\"code\":0,\"data\":{\"user_info\":{\"uid\":42,\"nick_name\":\"小雨\",\"maybe_id\":\"1001\",\"unlock_qy\":" + unlockQy
                + "},\"relation\":{\"like_status\":0},\"tags\":[{\"desc\":\"射手座\"}],"
                + "\"medias\":[{\"frame_url\":\"f1.png\",\"type\":\"VIDEO\"}],\"verifies\":[{\"url\":\"v1.png\"}]}}";
    }

    /**
     * The route must report success. Its started intent is then used to build the activity, and
     * idling the main looper lets posted work such as the fragment commit finish before the
     * checks.
     */
    private UserProfileCompatActivity open() {
        Bundle uid = new Bundle();
        uid.putLong("uid", 42);
        assertTrue(ChatRouter.navigate("/me/info", uid));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserProfileCompatActivity activity = Robolectric.buildActivity(UserProfileCompatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Takes the first fragment and throws if there is none, so the error case checks for an empty
     * list directly.
     */
    private static Fragment page(UserProfileCompatActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theRouteLoadsTheProfileAndShowsTheNewPageWithNameTagsMediaAndVerifyPicture() throws Exception {
        stand.give("api/user/profile", profile(1));
        UserProfileCompatActivity activity = open();
        // Sorting the query makes the check independent of the order in which the client writes
        // parameters.
        assertEquals("need_user_info=1&target_uid=42", sorted(stand.server.getRequests().get(0).query));
        Fragment page = page(activity);
        assertEquals(UserProfileFragment.class, page.getClass());
        assertEquals("小雨", ((TextView) page.requireView().findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("ID:1001", ((TextView) page.requireView().findViewById(R.id.tv_id)).getText().toString());
        assertEquals(1, ((ViewGroup) page.requireView().findViewById(R.id.ll_tags)).getChildCount());
        assertEquals(1, ((RecyclerView) page.requireView().findViewById(R.id.rv_media)).getAdapter().getItemCount());
        // The verify picture counts as loaded only if its URL was requested from the server as
        // path "v1.png".
        assertTrue(stand.server.getRequests().stream().anyMatch(r -> r.path.equals("v1.png")));
    }

    @Test
    public void aProfileWithoutTheNewLookShowsTheLegacyPageAndAnErrorIsToasted() throws Exception {
        stand.give("api/user/profile", profile(0));
        assertEquals(UserProfileLegacyFragment.class, page(open()).getClass());

        // A successful response whose data is empty also falls back to the legacy page.
        stand.give("api/user/profile", "{\"code\":0,\"data\":{}}");
        assertEquals(UserProfileLegacyFragment.class, page(open()).getClass());

        // With code 500 no page is added, and the msg text is shown as a toast.
        stand.give("api/user/profile", "{\"code\":500,\"msg\":\"用户不存在\"}");
        UserProfileCompatActivity failed = open();
        assertTrue(failed.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sorts the "&"-separated pairs as strings, so "target_uid=42&need_user_info=1" becomes
     * "need_user_info=1&target_uid=42".
     */
    static String sorted(String query) {
        String[] parts = query.split("&");
        java.util.Arrays.sort(parts);
        return String.join("&", parts);
    }
}
