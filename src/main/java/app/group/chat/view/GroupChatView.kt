package app.group.chat.view

import app.chat.im.session.ChatItem
import chatkit.bean.ImMessage
import chatkit.bean.MessageWrapper
import cn.lannenia.im.custom.command.ChatRoomEnterAttachment
import cn.lannenia.im.custom.command.GiftChatRoomAttachment
import cn.lannenia.maybe.bean.CommonRedPackageBean
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo
import cn.lannenia.maybe.message.group.bean.GroupChatInfo
import cn.lannenia.maybe.message.group.bean.GroupChatManageStealBean
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean
import core.net.exception.ApiException
import sdk.core.base.mvp.view.MessageView

/** The group chat screen, as GroupChatPresenter drives it. */
interface GroupChatView : MessageView {
    /** What the presenter's requests are bound to (the screen). */
    val lifecycleProvider: Any

    fun showToast(msg: String?)
    fun showToast(resId: Int)
    fun showToastRes(resId: Int)
    fun showError(msg: String)
    fun showGroupInfo(info: GroupChatInfo)
    fun onGroupInvalid()
    fun showRewardDialog(bean: CommonRedPackageBean?)
    fun showManageStealInfo(bean: GroupChatManageStealBean, groupId: Long)
    fun showCheckInResult(reputation: Int?)
    fun updateApplyNumber(number: Int)
    fun onPanelNoneChange(display: Boolean)
    /** A command the list does not show (see ChatFilter). */
    fun onReceiveFilterMsg(item: MessageWrapper)
    fun onGiftMessage(item: ImMessage, attachment: GiftChatRoomAttachment)
    fun showIncomeBg(item: ImMessage, attachment: ChatRoomEnterAttachment)
    fun onSendRedPackageSuccess(result: String?)
    fun onSendRedPackageError(e: ApiException?)
    fun onMembersSelected(bean: GroupMemberSelectListBean)
    fun showGameHelp(item: ChatItem)
    fun showVoiceRoomInfo(room: VoiceRoomCombineInfo.VoiceRoom)
    fun updateVoiceRoomView(inRoom: Boolean, show: Boolean)
    fun updateMuteStatus(mute: Boolean)
    /** An action of a row or the input panel that the presenter leaves to the screen. */
    fun handleAction(action: String?)
}
