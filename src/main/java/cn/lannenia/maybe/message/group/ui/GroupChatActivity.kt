/*
 * Acts as the GroupChatView for the presenter class it names to BaseAppActivity. onCreate builds
 * both chat panels on the presenter's mChatContainer before initData, then registers with
 * EventBus, and onDestroy unregisters before the presenter is torn down. Most commands, whether
 * EventBus events or session messages, go through onCommand, which routes each attachment type to
 * one presenter call. The presenter answers through the view methods, which update the title, the
 * apply badge, the steal and entrance banners and the voice room bar, and drive the one red packet
 * dialog.
 */
package cn.lannenia.maybe.message.group.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.chat.im.session.ChatItem
import app.core.feature.event.ChatApplyEvent
import app.core.feature.event.ChatInputEvent
import app.core.feature.event.GroupInfoRefreshEvent
import app.core.feature.event.GroupMemberTitleEvent
import app.core.feature.event.GroupVoiceRoomUpdateEvent
import app.event.VoiceRoomInfoEvent
import app.group.chat.controller.GroupChatPresenter
import app.group.chat.view.GroupChatView
import app.quarirex.CommonUtils
import app.redpacket.dialog.GroupStealListDialog
import app.redpacket.dialog.LuckyRedPacketDialog
import app.router.RouteHelper
import chatkit.bean.ImMessage
import chatkit.bean.MessageWrapper
import chatkit.event.SystemNotificationEvent
import chatkit.panel.InputPanel
import chatkit.panel.MessageListPanel
import cn.lannenia.base.mvp.ui.activity.BaseAppActivity
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.ChatApplyAttachment
import cn.lannenia.im.custom.command.ChatInputAttachment
import cn.lannenia.im.custom.command.ChatRoomEnterAttachment
import cn.lannenia.im.custom.command.GiftChatRoomAttachment
import cn.lannenia.im.custom.command.GroupChatVoiceRoomUpdateAttachment
import cn.lannenia.im.custom.command.GroupInfoRefreshAttachment
import cn.lannenia.im.custom.command.GroupMemberTitleAttachment
import cn.lannenia.maybe.bean.CommonRedPackageBean
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo
import cn.lannenia.maybe.message.group.bean.GroupChatInfo
import cn.lannenia.maybe.message.group.bean.GroupChatManageStealBean
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean
import cn.moyu.chat.R
import com.alibaba.android.arouter.facade.annotation.Route
import core.net.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The group chat: opened with group_id, group_im_id and group_name. It hands its message list and
 * input panels to GroupChatPresenter, and the group commands (from the IM session or the app's
 * command dispatch) to it.
 */
@Route(path = "/message/group_chat")
class GroupChatActivity : BaseAppActivity<GroupChatPresenter, GroupChatView>(), GroupChatView {
    /**
     * Set in onCreate before initData. showGroupInfo and onPanelNoneChange use these panels, so a
     * call to either before onCreate fails on the uninitialized lateinit.
     */
    lateinit var listPanel: MessageListPanel
    lateinit var inputPanel: InputPanel
    /**
     * Created on first use, so the dialog that handleAction opens is the same one that
     * onMembersSelected fills and onSendRedPackageSuccess dismisses.
     */
    private val redPacketDialog by lazy { LuckyRedPacketDialog(this) }
    /**
     * The last info from showGroupInfo. It stays null until then, so a steal list opened earlier
     * gets an empty group type.
     */
    private var groupInfo: GroupChatInfo? = null

    override fun getPresenterClass() = GroupChatPresenter::class.java

    override fun getViewClass() = GroupChatView::class.java

    override val lifecycleProvider: Any get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat)
        // The title starts as the intent's group_name, and showGroupInfo replaces it with the
        // server's name.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("group_name")
        findViewById<View>(R.id.tv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_check_in).setOnClickListener { presenter.groupCheckIn() }
        findViewById<View>(R.id.tv_wealth).setOnClickListener { presenter.onClickAction("action_group_wealth", null, it) }
        // The presenter's Boolean result goes to updateMuteStatus as the mute flag, so the bar's
        // label follows each switch.
        findViewById<View>(R.id.tv_voice_room).setOnClickListener { updateMuteStatus(presenter.switchVoiceRoomMuteStatus()) }
        // Both panels share presenter.mChatContainer and must exist before initData receives them.
        listPanel = MessageListPanel(presenter.mChatContainer, findViewById(R.id.rv_messages))
        inputPanel = InputPanel(presenter.mChatContainer, window.decorView)
        presenter.initData(listPanel, inputPanel)
        // Registered last, so no event can reach the handlers before the panels and the
        // presenter's data are set up.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        // Unregistering before presenter.onDestroy stops EventBus from delivering commands to a
        // presenter that is shutting down.
        EventBus.getDefault().unregister(this)
        presenter.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach the presenter. Cancelled or failed ones stop here.
        if (resultCode == Activity.RESULT_OK) presenter.onActivityResultOK(requestCode, data)
    }

    /** A group command, from the session or from the app's command dispatch. */
    private fun onCommand(data: Any?) {
        // A null command or an attachment type not listed matches no branch and is ignored. Member
        // titles and voice room updates are wrapped in event objects because the presenter methods
        // take events.
        when (data) {
            is ChatInputAttachment -> presenter.setChatInput(data)
            is ChatApplyAttachment -> presenter.setApplyData(data)
            is GroupMemberTitleAttachment -> presenter.setMemberTitle(GroupMemberTitleEvent(data))
            is GroupChatVoiceRoomUpdateAttachment -> presenter.voiceRoomInfoUpdate(VoiceRoomInfoEvent(data.group_id, data.voice_room_info))
            is GroupInfoRefreshAttachment -> presenter.getGroupInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatInput(event: ChatInputEvent) = onCommand(event.attachment)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatApply(event: ChatApplyEvent) = onCommand(event.attachment)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberTitle(event: GroupMemberTitleEvent) = onCommand(event.attachment)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupInfoRefresh(event: GroupInfoRefreshEvent) = onCommand(event.attachment)

    /**
     * This event already carries the group id and room info, so it goes straight to the presenter
     * without passing through onCommand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceRoomUpdate(event: GroupVoiceRoomUpdateEvent) = presenter.voiceRoomInfoUpdate(VoiceRoomInfoEvent(event.groupId, event.roomInfo))

    /**
     * System notifications bypass onCommand and go to the presenter whole.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemNotification(event: SystemNotificationEvent) = presenter.handleSystemNotificationEvent(event)

    /**
     * Messages delivered through this view callback are turned into an attachment by getCommand
     * and routed like the EventBus commands.
     */
    override fun onReceiveFilterMsg(item: MessageWrapper) = onCommand(CommandAttachmentUtil.getCommand(item))

    override fun showToast(msg: String?) = CommonUtils.showToast(this, msg)

    override fun showToast(resId: Int) = CommonUtils.showToast(this, resId)

    override fun showToastRes(resId: Int) = CommonUtils.showToast(this, resId)

    override fun showError(msg: String) = CommonUtils.showToast(this, msg)

    override fun showGroupInfo(info: GroupChatInfo) {
        groupInfo = info
        findViewById<TextView>(R.id.tv_title).text = info.name
        updateApplyNumber(info.apply_number)
        // Only owners and managers get the mute-all state applied to the input panel. For plain
        // members the panel is left as it was.
        if (info.isOwner || info.isManager) inputPanel.setMuteAll(info.mute_all)
        presenter.handleInputTip(info)
    }

    override fun onGroupInvalid() = finish()

    override fun showRewardDialog(bean: CommonRedPackageBean?) {
        // A null bean shows no dialog. A null button_text falls back to a fixed label.
        bean ?: return
        AlertDialog.Builder(this).setTitle(bean.title).setMessage(bean.sub_title)
                .setPositiveButton(bean.button_text ?: "领取") { _, _ -> RouteHelper.open(this, bean.scheme, null) }.show()
    }

    override fun showManageStealInfo(bean: GroupChatManageStealBean, groupId: Long) {
        // A missing member_list or content counts as 0, which hides the banner.
        val count = bean.member_list?.content?.size ?: 0
        findViewById<TextView>(R.id.tv_steal).apply {
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = "群里有${count}位成员的菜可以偷"
            // The dialog gets the group type from the last showGroupInfo, or "" before any
            // arrives. On dismiss it asks the presenter for fresh steal info.
            setOnClickListener {
                GroupStealListDialog.show(supportFragmentManager, groupId, groupInfo?.type ?: "", object : GroupStealListDialog.DismissListener {
                    override fun dismiss() = presenter.getGroupManageStealInfo()
                })
            }
        }
    }

    /**
     * A null reputation is shown as +0.
     */
    override fun showCheckInResult(reputation: Int?) = CommonUtils.showToast(this, "签到成功，声望+${reputation ?: 0}")

    override fun updateApplyNumber(number: Int) {
        findViewById<TextView>(R.id.tv_apply_number).apply {
            // A count of zero or less hides the badge. Example: 3 shows the badge with 3 appended
            // to the label.
            visibility = if (number > 0) View.VISIBLE else View.GONE
            text = "入群申请$number"
        }
    }

    override fun onPanelNoneChange(display: Boolean) {
        // Only a display change to true scrolls the message list. Hiding the panels leaves the
        // list where it is.
        if (display) listPanel.scrollMessages(true)
    }

    /** The presenter plays the gift's effects; the screen shows no more. */
    override fun onGiftMessage(item: ImMessage, attachment: GiftChatRoomAttachment) {
    }

    /** Shows who entered for two seconds, then the next queued entrance. */
    override fun showIncomeBg(item: ImMessage, attachment: ChatRoomEnterAttachment) {
        val banner = findViewById<TextView>(R.id.tv_enter)
        banner.text = "${item.getNickName()} 进入了群聊"
        banner.visibility = View.VISIBLE
        // After 2000 ms the banner hides and the presenter is called with null, so the next
        // entrance is shown only after this one has cleared. The delay is posted on the banner
        // view, so it runs on the main thread.
        banner.postDelayed({
            banner.visibility = View.GONE
            presenter.handleIncomeBG(null)
        }, 2000)
    }

    override fun onSendRedPackageSuccess(result: String?) {
        // The dialog closes only on success. On an error it stays open with the user's input, and
        // only a toast is shown.
        redPacketDialog.dismiss()
        CommonUtils.showToast(this, "红包已发出")
    }

    /**
     * Falls back to a fixed failure text when the exception or its message is null.
     */
    override fun onSendRedPackageError(e: ApiException?) = CommonUtils.showToast(this, e?.message ?: "红包发送失败")

    /**
     * The chosen members go back into the same dialog the user opened.
     */
    override fun onMembersSelected(bean: GroupMemberSelectListBean) = redPacketDialog.applySelectedMembers(bean)

    /** This chat's list has no game help rows. */
    override fun showGameHelp(item: ChatItem) {
    }

    /**
     * Showing a voice room means the presenter starts playing its rtmp_pull_url.
     */
    override fun showVoiceRoomInfo(room: VoiceRoomCombineInfo.VoiceRoom) = presenter.startVoiceRoomPlayer(room.rtmp_pull_url)

    override fun updateVoiceRoomView(inRoom: Boolean, show: Boolean) {
        findViewById<View>(R.id.tv_voice_room).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun updateMuteStatus(mute: Boolean) {
        findViewById<TextView>(R.id.tv_voice_room).text = if (mute) "语音房直播中（已静音）" else "语音房直播中（收听中）"
    }

    override fun handleAction(action: String?) {
        // Any action other than action_red_packet does nothing here.
        if (action != "action_red_packet") return
        // The callback checks the input in order before sending: the amount first, then the count,
        // then a receiver for LUCK_PACK. Example: amount 10 with count 0 stops at the count toast,
        // while amount 10, count 1, type LUCK_PACK and receiver null asks for a receiver. A null
        // message is sent as "".
        redPacketDialog.open(presenter.getGiftRedPackPrice(), presenter.mGroupId) { type, amount, count, message, receiver ->
            when {
                amount <= 0 -> CommonUtils.showToast(this, "请输入红包金额")
                count <= 0 -> CommonUtils.showToast(this, "请输入红包个数")
                type == "LUCK_PACK" && receiver == null -> CommonUtils.showToast(this, "请选择领取人")
                else -> presenter.sendRecPackage(message ?: "", amount, count, type, receiver)
            }
        }
    }
}
