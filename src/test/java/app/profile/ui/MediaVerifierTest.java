/*
 * Checks under Robolectric that the face verification singleton, when its service is unavailable,
 * never reports success, passes a fixed failure message to onFailure, and accepts a null callback
 * without throwing.
 */
package app.profile.ui;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaVerifierTest {

    @Test
    public void theUnavailableServiceRefusesAndTheCallbackReportsIt() {
        // Slot 0 collects the success result and slot 1 the failure message, since an anonymous
        // callback can only capture effectively final locals; the asserts run right after the
        // call, so the callback must fire synchronously.
        String[] got = new String[2];
        MediaVerifier.getInstance().startVerification(RuntimeEnvironment.getApplication(), 7L, "张三",
                "110101", "m1", "c1", new MediaVerifier.VerifyCallback() {
                    @Override
                    public void onSuccess(String authResult) {
                        got[0] = authResult;
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        got[1] = errorMsg;
                    }
                });
        assertNull(got[0]);
        assertEquals("人脸核身服务不可用", got[1]);
        // No callback is allowed.
        MediaVerifier.getInstance().startVerification(RuntimeEnvironment.getApplication(), 7L, "张三", "110101", "m1", "c1", null);
    }
}
