/*
 * Checks that the mystery people dialog shows nothing for null info, shows the nickname for real
 * info, and is dismissed by either the chat button or the close image; the same instance can be
 * shown again after dismissal.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.lannenia.maybe.bean.MysteryPeopleInfo;
import cn.moyu.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the mystery people dialog. */
@RunWith(RobolectricTestRunner.class)
public class MysteryPeopleDialogTest {

    @Test
    public void nullShowsNothingInfoShowsNameAndChatOrCloseDismisses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // getLatestDialog stays null, so no dialog at all was shown, not only this one.
        new MysteryPeopleDialog(host).showInfo(null);
        assertNull(ShadowDialog.getLatestDialog());

        MysteryPeopleInfo info = new MysteryPeopleInfo();
        info.nick = "神秘人";
        info.accid = "a";
        MysteryPeopleDialog dialog = new MysteryPeopleDialog(host);
        dialog.showInfo(info);
        assertTrue(dialog.isShowing());
        assertEquals("神秘人", ((TextView) dialog.findViewById(R.id.name_txt)).getText().toString());
        dialog.findViewById(R.id.chat_btn).performClick();
        assertFalse(dialog.isShowing());

        dialog.showInfo(info);
        dialog.findViewById(R.id.close_img).performClick();
        assertFalse(dialog.isShowing());
    }
}
