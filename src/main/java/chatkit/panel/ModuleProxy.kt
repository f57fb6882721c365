package chatkit.panel

import android.view.View
import app.chat.im.session.ChatItem
import chatkit.bean.MessageWrapper
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.io.File
import java.util.Observer

/**
 * What a chat's panels and the IM registry call on the screen's presenter: clicks on rows and
 * actions, sends from the input panel, and the IM events of its session.
 */
interface ModuleProxy : Observer {
    fun closeUI()
    fun getChatID(): String
    fun loadMessageFromServer()
    fun onAttachmentProgressChange(progress: AttachmentProgress?)
    fun onClickAction(string: String?, item: ChatItem?, view: View?)
    fun onClickAvatar(item: ChatItem?)
    fun onClickMsgResend(item: ChatItem?)
    fun onMessageStatusChange(message: IMMessage?)
    fun onOpenRedPackage(item: ChatItem?)
    fun onPanelNoneChange(display: Boolean)
    fun onReceiveMessage(item: MessageWrapper?)
    fun onReceiveReceipt(list: MutableList<MessageReceipt>?)
    fun onRecentContactChange(list: MutableList<RecentContact>?)
    fun onRecentContactDeleted(recent: RecentContact?)
    fun onRevokeMessages(message: IMMessage?)
    fun onShowMoreAction()
    fun onShowSendGiftDialog(item: ChatItem?)
    fun scrollMessages(visible: Boolean)
    fun sendAudioMessage(file: File?, length: Long)
    fun sendTextAtMessage(text: String?, str: String?, names: MutableList<String>?, ids: MutableList<Long>?)
    fun sendTextMessage(text: String?, fromPanel: Boolean)
}
