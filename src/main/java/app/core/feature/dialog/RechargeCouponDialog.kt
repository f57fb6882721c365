package app.core.feature.dialog

import android.content.Context
import cn.lannenia.im.custom.command.RechargeCouponAttachment

/**
 * Shows the recharge coupon that the IM server pushes.
 */
class RechargeCouponDialog(context: Context) : CommandDialog(context) {
    fun show(attachment: RechargeCouponAttachment) = showCommand(attachment)
}
