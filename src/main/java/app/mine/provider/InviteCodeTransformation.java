/*
 * Maps each lowercase ASCII letter to the capital at the same index, for display only. The field's
 * text keeps what was typed, which is why the submit listener uppercases the code again.
 */
package app.mine.provider;

import android.text.method.ReplacementTransformationMethod;

/** Shows the typed invite code in capitals. */
public class InviteCodeTransformation extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public InviteCodeTransformation(MineTabProvider provider) {
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
