package app.core.feature.dialog

import android.content.Context
import app.redpacket.dialog.CommonDialog
import app.router.RouteHelper
import cn.lannenia.maybe.bean.JoinGroupGuideBean

/**
 * Invites to join a group chat: the guide's text; confirm opens the group list.
 */
class JoinGroupGuideDialog(context: Context) : CommonDialog(context) {
    fun show(bean: JoinGroupGuideBean) {
        setTitleText("加入群聊")
        setContent(bean.content)
        setConfirmText("去看看")
        setListener(object : DialogListener() {
            override fun onConfirm() {
                RouteHelper.open(context, "/message/group_chat_list", null)
            }
        })
        showDialog()
    }
}
