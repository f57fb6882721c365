package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import cn.lannenia.im.custom.IAttachmentBean

/**
 * A dialog for an IM command: shows the command's text with one button.
 */
open class CommandDialog(context: Context) : CommonDialog(context) {

    protected fun showCommand(data: IAttachmentBean, content: String? = null) {
        setTitleText(data.getDesc(true))
        setContent(content)
        setCancelVisible(false)
        setConfirmText("知道了")
        showDialog()
    }
}
