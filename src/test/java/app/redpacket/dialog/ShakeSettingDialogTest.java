/*
 * Tests the shake settings dialog with a stub server: show builds a fresh activity and dialog,
 * opens it with the only-voice flag and captures both switches. Turning auto shake off posts the
 * new value and reports it to the callback only when the server accepts; a refusal or an
 * unreachable server toasts, leaves the switch unchecked and reports nothing. The sound switch is
 * stored locally through RelationUtil without any request.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;

import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.RelationUtil;
import cn.moyu.chat.R;
import core.kit.common.network.api.ApiClient;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ShakeSettingDialogTest {
    @Rule
    public ServerRule stand = new ServerRule();
    private final List<Boolean> reported = new ArrayList<>();
    private Switch auto, sound;

    private void show(boolean onlyVoice) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShakeSettingDialog dialog = new ShakeSettingDialog(host);
        dialog.showWithCallback(onlyVoice, autoShake -> {
            reported.add(autoShake);
            return kotlin.Unit.INSTANCE;
        });
        auto = dialog.findViewById(R.id.shake_auto_switch);
        sound = dialog.findViewById(R.id.shake_sound_switch);
    }

    @Test
    public void showsTheSwitchesAndReportsAnAcceptedAutoShake() throws Exception {
        RelationUtil.setShakeSoundEnabled(false);
        // With onlyVoice true the auto switch starts checked, and showing makes no request.
        show(true);
        assertTrue(auto.isChecked());
        assertFalse(sound.isChecked());
        assertTrue(stand.server.getRequests().isEmpty());

        stand.give("api/shake/setting/auto", "{\"code\":0,\"data\":{}}");
        auto.performClick();
        assertEquals(List.of(false), reported);
        // The body encodes the switch as 0 or 1, here 0 after turning it off.
        assertEquals("{\"auto_shake\":0}", stand.lastBody());

        sound.performClick();
        assertTrue(RelationUtil.isShakeSoundEnabled());
        // The sound click adds no request, so the count stays at the one auto call.
        assertEquals(1, stand.server.getRequests().size());
    }

    @Test
    public void aRefusedAutoShakeToastsAndPutsTheSwitchBackWithoutAnotherRequest() throws Exception {
        show(false);
        stand.give("api/shake/setting/auto", "{\"code\":3,\"msg\":\"请先开通会员\"}");
        auto.performClick();
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());
        assertFalse(auto.isChecked());
        assertEquals(1, stand.server.getRequests().size());

        // Port 1 on localhost refuses connections, so the next click fails at the network level
        // and shows the generic server error toast.
        ApiClient.setBaseUrl("http://127.0.0.1:1/");
        auto.performClick();
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertFalse(auto.isChecked());
        assertTrue(reported.isEmpty());
    }
}
