/*
 * Fills a CommonDialog from a first-charge reward payload and shows it. The content text counts
 * the rewards, and the payload's background image becomes the custom view. The cancel button is
 * hidden.
 */
package cn.lannenia.maybe.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.bean.FloatDialogBean

/**
 * The rewards of the first charge: their picture and number.
 */
class FirstChargeRewardDialog(context: Context) : CommonDialog(context) {
    fun show(dialog: FloatDialogBean.FirstChargeRewardDialog) {
        setTitleText("首充奖励")
        // A null reward list counts as 0; e.g. three items give a count of 3.
        setContent("共${dialog.reward_items?.size ?: 0}项奖励")
        setCustomView(NetImageView(context).apply { setImageUrl(dialog.float_dialog_bg) })
        setCustomViewVisible(true)
        // Only the confirm button stays.
        setCancelVisible(false)
        setConfirmText("知道了")
        showDialog()
    }
}
