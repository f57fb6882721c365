/*
 * Shows a group wallet's balance with recharge and donate rows, rebuilding the rows on each call
 * to show.
 */
package app.group.chat.dialog

import androidx.appcompat.app.AppCompatActivity
import cn.lannenia.maybe.message.group.bean.GroupWalletBean

/** A group's treasury: its balance, with recharge and donate. */
class GroupGoldenDialog(activity: AppCompatActivity) : GoldenDialog(activity) {
    fun show(wallet: GroupWalletBean, listener: GoldenDialogListener) {
        content.removeAllViews()
        line("群金库：${wallet.balance}金币")
        line("充值") {
            dismiss()
            listener.onRecharge()
        }
        // Donate leaves the dialog open, and a null wallet_id becomes an empty string.
        line("捐献") { listener.onDonate(wallet.wallet_id ?: "") }
        show()
    }
}
