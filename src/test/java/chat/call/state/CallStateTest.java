/*
 * Checks the shared call state. Setting a state and an extra message makes it busy, and reset
 * clears both. The permission checks read the application's granted permissions, which the
 * Robolectric shadow changes step by step.
 */
package chat.call.state;

import static org.junit.Assert.*;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.lannenia.maybe.bean.AVChatExtraMessage;
import cn.moyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class CallStateTest {

    @Test
    public void sharedInstanceResetsStateAndExtraMessageTogether() {
        CallState state = CallState.getInstance();
        assertSame(state, CallState.getInstance());
        // State 7 counts as busy and maps to the hang-up icon in stateIcons.
        state.setState(7);
        state.setExtraMessage(new AVChatExtraMessage());
        assertTrue(state.isBusy());
        assertEquals(Integer.valueOf(R.drawable.icon_calling_hang_up), state.stateIcons.get(7));
        // reset sets the state back to 0 and drops the extra message, and the instance is then no
        // longer busy.
        state.reset();
        assertEquals(0, state.state);
        assertNull(state.getExtraMessage());
        assertFalse(state.isBusy());
    }

    @Test
    public void permissionCheckNeedsCameraAndRecordAudio() {
        CallState state = CallState.getInstance();
        // Nothing is granted yet; record audio alone satisfies hasRecordPermission, but
        // hasAllPermissions also needs the camera.
        assertFalse(state.hasAllPermissions());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(state.hasRecordPermission());
        assertFalse(state.hasAllPermissions());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(state.hasAllPermissions());
    }
}
