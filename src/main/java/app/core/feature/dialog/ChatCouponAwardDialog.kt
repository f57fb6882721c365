package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.ChatCouponAwardAttachment

/**
 * Shows the chat coupon award that the IM server pushes.
 */
class ChatCouponAwardDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: ChatCouponAwardAttachment) = showCommand(attachment)
}
