/*
 * Asks for a donation amount in a numeric field that is cleared on each show, and hands the digits
 * to onConfirm as a string.
 */
package app.group.chat.dialog

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

/** Donating to a group's treasury (wallet id): the amount, confirmed to onConfirm. */
class GroupGoldenDonateDialog(activity: AppCompatActivity) : GoldenDialog(activity) {
    private val amount = EditText(activity).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    fun show(id: String, onConfirm: (String) -> Unit) {
        content.removeAllViews()
        line("捐献到群金库")
        amount.setText("")
        amount.hint = "捐献金币数"
        content.addView(amount)
        // A blank amount is ignored, and the dialog stays open after a confirm.
        line("确定") { if (amount.text.isNotBlank()) onConfirm(amount.text.toString()) }
        show()
    }
}
