/*
 * Tests the comment input dialog shown through its companion with a hint and a send callback. The
 * hint fills the input, falling back to the input_hint string when empty. Send stays dimmed to 0.3
 * alpha and does nothing for blank input; for real text it becomes fully opaque, passes the
 * trimmed text on and removes the dialog. Each show is followed by idling the main looper so the
 * fragment is added before it is found by its class name tag.
 */
package app.redpacket.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.moyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest {

    @Test
    public void showsTheHintAndSendsOnlyNonBlankText() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> sent = new ArrayList<>();
        CommentDialog.Companion.show(host.getSupportFragmentManager(), "回复 小雨", sent::add);
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialog dialog = (CommentDialog) host.getSupportFragmentManager().findFragmentByTag(CommentDialog.class.getName());
        EditText input = dialog.requireView().findViewById(R.id.et_message);
        assertEquals("回复 小雨", input.getHint().toString());

        // Whitespace alone counts as blank: the click sends nothing and the dialog stays added.
        input.setText("   ");
        dialog.requireView().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isAdded());
        assertEquals(0.3f, dialog.requireView().findViewById(R.id.tv_send).getAlpha(), 0f);

        // Surrounding spaces are trimmed before sending, so the callback receives only the inner
        // text.
        input.setText("  好看 ");
        assertEquals(1f, dialog.requireView().findViewById(R.id.tv_send).getAlpha(), 0f);
        dialog.requireView().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("好看"), sent);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void anEmptyHintFallsBackToTheDefault() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommentDialog.Companion.show(host.getSupportFragmentManager(), "", message -> { });
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialog dialog = (CommentDialog) host.getSupportFragmentManager().findFragmentByTag(CommentDialog.class.getName());
        assertEquals(host.getString(R.string.input_hint), ((EditText) dialog.requireView().findViewById(R.id.et_message)).getHint().toString());
    }
}
