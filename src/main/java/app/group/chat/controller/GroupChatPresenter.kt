/*
 * Runs a group chat screen: it reads the group from the launching intent, applies or fetches the
 * group info, and serves as the chat kit's ModuleProxy, so received messages, clicks and send
 * requests from the list and input panels all pass through it. Every outgoing message first passes
 * mute, length, time-window and rate checks, then gets the sender's profile attached under "info"
 * in its remote extension. Incoming messages go through a chain of filters, and gift and
 * enter-effect attachments may be shown as animations or a queued banner instead of list rows. The
 * presenter also plays the group voice room's live stream and stops it while the user is inside a
 * room. initData must run after construction with the panels, and onResume, onPause, onStop and
 * onDestroy follow the activity lifecycle.
 */
package app.group.chat.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountManager
import app.account.RelationUtil
import app.redpacket.dialog.CommonDialog
import app.redpacket.dialog.DialogListener
import app.redpacket.dialog.UserProfileDialog
import app.core.feature.event.GroupMemberTitleEvent as MemberTitleEvent
import app.event.VoiceRoomInfoEvent
import app.group.chat.dialog.GroupGoldenDialog
import app.group.chat.dialog.GroupGoldenDonateDialog
import app.group.chat.model.GroupChatModel
import app.group.chat.view.GroupChatView
import app.profile.ProfileLoader
import app.redpacket.RedPacketRepo
import app.router.ChatRouter
import app.router.RouteHelper
import app.share.scene.ChatSender
import app.quarirex.CommonUtils
import app.util.SendMsgFrequencyChecker
import app.util.SendMsgLimitUtil
import app.voiceroom.EmoticonModel
import app.voiceroom.RoomAudioPlayer
import app.chat.home.voiceroom.VoiceRoomManager
import chatkit.ChatFilter
import chatkit.ChatModuleRegistry
import chatkit.bean.AtInfo
import app.chat.im.session.ChatItem
import chatkit.bean.ImMessage
import app.core.im.model.ImMessage2
import chatkit.bean.MessageWrapper
import chatkit.event.SystemNotificationEvent
import chatkit.panel.ChatContainer
import chatkit.panel.InputPanel
import chatkit.panel.MessageHelper
import chatkit.panel.MessageListPanel
import chatkit.panel.ModuleProxy
import chatkit.player.LivePlayer
import chatkit.player.LivePlayerFactory
import chatkit.player.option.LatencyMode
import chatkit.player.option.LiveOption
import cn.moyu.chat.R
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.common.bean.EmoticonBean
import cn.lannenia.common.bean.IncomeBG
import cn.lannenia.common.bean.SVGADialogBean
import cn.lannenia.common.bean.TagBean
import cn.lannenia.im.custom.CommandAttachment
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.IAttachmentBean
import cn.lannenia.im.custom.command.BirthdayCardAttachment
import cn.lannenia.im.custom.command.ChatApplyAttachment
import cn.lannenia.im.custom.command.ChatInputAttachment
import cn.lannenia.im.custom.command.ChatRoomBaseAttachment
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment
import cn.lannenia.im.custom.command.ChatRoomEnterAttachment
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment
import cn.lannenia.im.custom.command.GameBonusAttachment
import cn.lannenia.im.custom.command.GiftChatRoomAttachment
import cn.lannenia.im.custom.command.GroupBlessingCardAttachment
import cn.lannenia.im.custom.command.GroupNoticeAttachment
import cn.lannenia.im.custom.command.InviteGameCardAttachment
import cn.lannenia.im.custom.command.TradeGoodsShareAttachment
import cn.lannenia.im.custom.command.VoiceRoomInviteAttachment
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.bean.ActivityRedPacketBean
import cn.lannenia.maybe.bean.RedPackageBean
import cn.lannenia.maybe.bean.UserProfileBean
import cn.lannenia.maybe.dialog.GiftSendDialog
import cn.lannenia.maybe.message.group.bean.DiversionConfig
import cn.lannenia.maybe.message.group.bean.GroupChatInfo
import cn.lannenia.maybe.message.group.bean.GroupChatManageStealBean
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean
import cn.lannenia.maybe.message.group.bean.GroupReputationAdd
import cn.lannenia.maybe.message.group.bean.PostGroupBody
import cn.lannenia.maybe.message.voiceroom.model.bean.EmoticonCombineBean
import cn.lannenia.maybe.bean.CommonRedPackageBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.core.common.ActivityStateUtil
import common.FileCallback
import common.ImageConfig
import common.JSONObjectBuilder
import app.core.common.Logger
import app.core.common.MediaPicker
import app.core.common.PermissionUtil
import common.RegexUtil
import app.core.common.SharedPrefs
import common.math.RandomUtil
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import app.core.common.track.EventTracker
import effects.SVGAHelper
import effects.filter.MessageFilter
import base.mvp.presenter.BasePresenter
import picker.ImagePickerResult
import java.io.File
import java.util.LinkedList
import java.util.Observable

/**
 * 群聊
 */
class GroupChatPresenter(val mView: GroupChatView) : BasePresenter(mView), ModuleProxy {

    /**
     * Used only to load trade details when a shared trade card is tapped.
     */
    private val mTradeModel by lazy { ChatSender(mView.lifecycleProvider) }
    /**
     * Both panels are null until initData; every use goes through ?., so panel work done before
     * initData is silently skipped.
     */
    private var mListPanel: MessageListPanel? = null
    private var mInputPanel: InputPanel? = null

    /**
     * Set to true by initData and cleared by the first sendEnterMessage that gets past its checks.
     * This limits the enter effect to one per initData, even though setGroupInfo runs again on
     * each later group info refresh.
     */
    private var isFirst = false

    /**
     * FIFO queue of enter messages waiting for their income background banner; handleIncomeBG adds
     * items at the tail and takes them from the head.
     */
    private val enterMessages by lazy { LinkedList<ImMessage>() }
    /**
     * Lazy, so the session id is whatever mGroupImId holds at first access; a later change to
     * mGroupImId (from setGroupInfo) does not reach an already built container.
     */
    val mChatContainer by lazy { ChatContainer(this, mGroupImId, SessionTypeEnum.Team) }
    internal val mGroupChatModel by lazy { GroupChatModel(mView.lifecycleProvider) }
    private val mSVGAHelper by lazy { SVGAHelper(mView.getCurrentActivity()) }
    private val mRedPackageModel by lazy { RedPacketRepo(mView.lifecycleProvider) }
    private val mGiftSendDialog by lazy { GiftSendDialog(mView.getCurrentActivity() as AppCompatActivity, mView.lifecycleProvider, true) }
    internal val mGoldenDialog by lazy { GroupGoldenDialog(mView.getCurrentActivity() as AppCompatActivity) }
    internal val mGoldenDonateDialog by lazy { GroupGoldenDonateDialog(mView.getCurrentActivity() as AppCompatActivity) }
    private val mUserProfileDialog by lazy { UserProfileDialog(mView.getCurrentActivity() as AppCompatActivity) }

    /**
     * Zero when the intent carries no "group_id". Incoming events and attachments for other groups
     * are dropped by comparing their group id with this value.
     */
    var mGroupId: Long = 0
    private var mGroupInfo: GroupChatInfo? = null
    /**
     * IM team id used as the session id of every message created here; setGroupInfo replaces it
     * when the fetched info has a non-null im_id.
     */
    private var mGroupImId = ""

    /**
     * When true, checkReward asks for a reward red packet once during initData.
     */
    private var checkReward = false

    private var mLivePlayer: LivePlayer? = null
    /**
     * Last stream URL passed to startVoiceRoomPlayer; it is kept so onResume and leaving a voice
     * room can start playback again. voiceRoomInfoUpdate clears it when the room goes away.
     */
    private var mVoiceRoomRtmpUrl: String? = null
    /**
     * True while the stream is muted. Entering a voice room forces it to true, and
     * startVoiceRoomPlayer(isMute = true) resets it to false.
     */
    private var mIsMute: Boolean = false

    /**
     * Runs at construction, before initData. "group_im_id" must be in the intent, because the !!
     * throws otherwise. A parcelled GroupChatInfo, if present, lets initData skip the network
     * fetch.
     */
    init {
        mView.getCurrentActivity()?.intent?.let {
            mGroupId = it.getLongExtra("group_id", 0L)
            mGroupImId = it.getStringExtra("group_im_id")!!
            checkReward = it.getBooleanExtra("check_reward", false)
            mGroupInfo = it.getParcelableExtra("group_chat_data_bean")
        }
    }

    /**
     * Returns false and shows a toast at the first rule that blocks sending. The rules run in this
     * order: text length, member mute or mute-all, the disable_end_time window, the send count
     * limit, then the send frequency. Callers pass null for non-text messages, so a null message
     * counts as length 0 and can only fail the later rules. All checks are skipped when there is
     * no current activity or no group info.
     */
    private fun checkEnableSend(message: String?): Boolean {
        mView.getCurrentActivity()?.let { activity ->
            mGroupInfo?.input?.let {
                // Example: max_word_length = 50 and a 51-character message gives a toast and
                // false. A max of 0 or less turns the length check off.
                if (it.max_word_length > 0 && (message?.length ?: 0) > it.max_word_length) {
                    mView.showToast(activity.getString(R.string.chat_input_max_length, it.max_word_length))
                    return false
                }
                if ((it.isMute || it.isMuteAll) &&
                        (mGroupInfo == null || mGroupInfo!!.isMember)) {
                    mView.showToast(activity.getString(R.string.is_mute_enable_send_msg))
                    return false
                }

                // disable_end_time is compared with the wall clock in milliseconds; a null end
                // time counts as 0, so it never blocks.
                if ((it.disable_end_time ?: 0L) > System.currentTimeMillis()) {
                    mView.showToast(it.operate_toast ?: activity.getString(R.string.enable_send_msg))
                    return false
                }
            }

            mGroupInfo?.send_msg_limit?.let {

                // Any toast or counting happens inside SendMsgLimitUtil. Here the result only
                // decides whether sending is blocked.
                if (SendMsgLimitUtil.isOverLimit(activity, it, false)) return false
            }

            mGroupInfo?.send_msg_frequency?.let {

                if (SendMsgFrequencyChecker.getInstance().isTooFrequent(activity, it)) return false
            }
        }

        return true
    }

    /**
     * Does nothing unless the intent's "check_reward" flag was set. A successful reply, which may
     * be null, is passed straight to the view's reward dialog.
     */
    private fun checkReward() {
        if (!checkReward) {
            return
        }
        mGroupChatModel.getRewardRedPackage(mGroupId, object : ResultObserver<CommonRedPackageBean>() {
            override fun onNext(t: CommonRedPackageBean?) {
                mView.showRewardDialog(t)
            }
        })
    }

    /**
     * Builds the sender profile that sendMessage stores under the "info" key of each outgoing
     * message. It draws on the current account, the voice room state and this group's name, member
     * title and title tag.
     */
    private fun createIMExtension(): ImMessage2 {
        var province: String? = AccountManager.getFramePic()
        val imgPrefix = ImageConfig.getImagePrefix()

        try {
            // The frame and wealth pictures have the shared image prefix removed, so only the
            // relative path goes into the message. If the replace throws, the value is reset to an
            // empty string.
            if (!RegexUtil.isEmpty(province)) {
                province = province?.replace(imgPrefix, "")
            }
        } catch (e: Exception) {
            province = ""
        }

        var wealthPic: String? = AccountManager.getWealthPic()
        try {
            if (!RegexUtil.isEmpty(wealthPic)) {
                wealthPic = wealthPic!!.replace(imgPrefix, "")
            }
        } catch (e: Exception) {
            wealthPic = ""
        }

        // onRoom is 0 when the user is not in a voice room and 1 when inside one, with that room's
        // id and owner nick name. It is 2 while a join is pending or reconnecting, and that value
        // overwrites 1 when both checks hold.
        var onRoom = 0
        var roomId: Long = 0
        var ownerName: String? = ""

        // A missing room info, voice_room or room_owner makes the !! throw. The exception is
        // logged, and whatever was set before the throw is kept.
        try {
            if (VoiceRoomManager.getInstance().isInRoom()) {
                roomId = VoiceRoomManager.getInstance().getRoomInfo()!!.voice_room!!.voice_room_id
                ownerName = VoiceRoomManager.getInstance().getRoomInfo()!!.room_owner!!.nick_name
                onRoom = 1
            }

            if (VoiceRoomManager.getInstance().isPendingJoin() || VoiceRoomManager.getInstance().isReconnecting()) {
                onRoom = 2
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }


        return ImMessage2(
                AccountManager.getUid(),
                AccountManager.getAvatar(),
                AccountManager.getNickName(),
                AccountManager.getBirthday(),
                AccountManager.getAge(),
                AccountManager.getSex(),
                AccountManager.getVipLevel(),
                province,
                wealthPic,
                roomId,
                onRoom,
                ownerName,
                mGroupInfo?.name ?: "",
                mGroupId,
                mGroupInfo?.member_title ?: "",
                AccountManager.getChatBubble(),
                mGroupInfo?.title_tag,
                AccountManager.getChatDecoration(),
                AccountManager.getChatDecorationBg()
        )
    }

    /**
     * Loads the emoticons for the "GROUP_CHAT" scene and puts them in the input panel. Tapping an
     * emoticon sends it right away as a custom message.
     */
    private fun getEmotionList() {
        mView.getCurrentActivity()?.let {

            EmoticonModel(it).getEmoticonList("GROUP_CHAT", object : ResultObserver<EmoticonCombineBean>() {
                override fun onNext(dataList: EmoticonCombineBean?) {
                    // The reply may come after the panel is gone or was never set, so the result
                    // is dropped in that case.
                    if (dataList == null || mInputPanel == null) {
                        return
                    }
                    mInputPanel?.setEmoticons(dataList.emoticon_info, object : InputPanel.OnEmoticonClickListener {
                        override fun onEmoticonClick(emoji: EmoticonBean?) {
                            emoji?.let {

                                if (!checkEnableSend(null)) return

                                val attachment = ChatRoomEmojiAttachment()
                                // When the emoticon has spec_icon_urls, one is picked at random
                                // and written back into icon_url. Example: three URLs give a
                                // random index from 0 to 2.
                                if ((emoji.spec_icon_urls?.size ?: 0) > 0) {
                                    val index = RandomUtil.nextInt(emoji.spec_icon_urls.size)
                                    emoji.icon_url = emoji.spec_icon_urls[index]
                                }
                                attachment.emoji = emoji
                                val imMessage = MessageHelper.createCustomMessage(mGroupImId, attachment.getDesc(true), attachment, mChatContainer.getSessionType(), 3)
                                // Sent with addToList = false, so the message enters the list
                                // through onReceiveMessage instead. That path applies
                                // handleCustomMessage, which marks the emoji attachment isFirst.
                                // onMessageSend is called by hand because sendMessage skips it
                                // when addToList is false.
                                sendMessage(imMessage, false, true)
                                onReceiveMessage(ImMessage(imMessage))
                                onMessageSend()
                            }
                        }
                    })
                }
            })
        }
    }

    /**
     * Loads an activity red packet by id and, on success, opens its schema through RouteHelper.
     * When needUpdate is set and the tapped item is an ImMessage, the card button text is updated:
     * to the server's button_title on success, or to the fixed label in this code on error.
     */
    private fun getRedPacket(activity: Activity, item: ChatItem?, id: String, needUpdate: Boolean = false) {
        mRedPackageModel.getActivityRedPacket(activity, id, object : ResultObserver<ActivityRedPacketBean>() {

            override fun onError(e: ApiException?) {
                super.onError(e)
                if (needUpdate && item is ImMessage) {
                    mListPanel?.updateButtonText(item.getUuid(), "已过期")
                }
            }

            override fun onNext(t: ActivityRedPacketBean?) {
                t?.let {
                    RouteHelper.handleSchema(t.schema, null)
                    if (needUpdate && item is ImMessage) {
                        mListPanel?.updateButtonText(item.getUuid(), t.button_title)
                    }
                }
            }
        })
    }

    /**
     * 是否拦截消息继续执行后续动作
     *
     * @return true 拦截
     */
    private fun handleCustomMessage(item: MessageWrapper?, attachment: IAttachmentBean?): Boolean {
        // Gift messages play every SVGA animation that has a URL, unless the gift says the current
        // user is to be ignored; that check runs again for each animation but always gives the
        // same result. The gift is then passed to the view.
        if (attachment is GiftChatRoomAttachment) {
            val giftChatRoomAttachment = attachment as GiftChatRoomAttachment?
            val giftAttBean = giftChatRoomAttachment?.gift ?: return false

            giftAttBean.gift_ani?.forEach {
                if (giftChatRoomAttachment.gift.isIgnoreAni(AccountManager.getUid())) {
                    return@forEach
                }
                if (it.isSVGA() && !it.getAni_url().isNullOrEmpty()) {
                    mSVGAHelper.showAnimation(SVGADialogBean(it.getAni_url(), it.getAni_adjust_method()))
                }
            }
            mView.onGiftMessage(item as ImMessage, giftChatRoomAttachment)
            // Returns true, which keeps the message out of the list, when the gift has a non-empty
            // series_send_id and series_stop is false. A single gift, or the last gift of a
            // series, still gets a row.
            return !(RegexUtil.isEmpty(giftChatRoomAttachment.series_send_id) || giftChatRoomAttachment.series_stop)
        } else if (attachment is ChatRoomEmojiAttachment) {
            attachment.isFirst = true
        } else if (attachment is ChatRoomEnterAttachment) {
            // Enter effects are never shown as rows: they only start the income banner and the
            // entry animation.
            showEnterMessage(item)
            return true
        } else if (attachment is VoiceRoomInviteAttachment) {
            // Chat type 1 is set on the invite before it is added to the list. Like the emoji
            // case, this branch returns false.
            attachment.chatType = 1
        }
        return false
    }

    /**
     * Posts a JSON body holding group_id and mute. On success the local mute_all becomes 2 when
     * muting and 1 when unmuting, and the input panel is updated. On error the server message is
     * shown as a toast, with a fixed message as fallback.
     */
    private fun muteAll(groupId: Long, mute: Boolean) {
        mGroupChatModel.muteAll(JSONObjectBuilder.build().put("group_id", groupId).put("mute", mute).create().toString(), object : ResultObserver<String>() {
            override fun onError(e: ApiException?) {
                super.onError(e)
                mView.showToast(e?.message ?: "操作失败，请重试")
            }

            override fun onNext(t: String?) {
                super.onNext(t)
                mView.showToast("操作成功")
                mGroupInfo?.mute_all = if (mute) 2 else 1
                mInputPanel?.setMuteAll(mGroupInfo?.mute_all ?: 0)
            }
        })
    }

    /**
     * Lowers the remaining send count by one and stops at zero. It only changes the local copy;
     * the server count comes back when getGroupInfo runs again.
     */
    private fun onMessageSend() {
        mGroupInfo?.send_msg_limit?.apply {
            if (left_msg_cnt > 0) {
                left_msg_cnt--
            }
        }
    }

    /**
     * Does nothing without a current activity. The result of opening the red packet goes to
     * RedPacketStatusObserver, which gets this presenter together with the packet and group ids.
     */
    internal fun openRedPackage(item: ImMessage?, packageId: Long, groupId: Long) {
        mView.getCurrentActivity()?.let { activity ->

            mRedPackageModel.openRedPackage(activity, 0, packageId, groupId,
                    RedPacketStatusObserver(activity, this, packageId, groupId, item as im.message.ImMessage)
            )
        }
    }

    /**
     * 入群效果
     */
    private fun sendEnterMessage() {
        // The effect is only sent when the group allows income animations and isFirst is still
        // set. isFirst is cleared before anything is built, so an account with neither an
        // animation URL nor a background still uses up its one chance.
        mGroupInfo?.let {
            if (!it.show_income_animation) {
                return
            }
            if (!isFirst) {
                return
            }
            isFirst = false
            var attachment: ChatRoomEnterAttachment? = null
            val url = AccountManager.getIncomeAniUrl()
            if (!url.isNullOrEmpty()) {
                attachment = ChatRoomEnterAttachment()
                attachment.income_ani_url = url
                attachment.income_ani_adjust_method = AccountManager.getIncomeAniAdjustMethod()
            }

            // The attachment is created only if there is an animation URL or an income background,
            // and it holds whichever of the two exist. If neither exists, no message is sent.
            val data: IncomeBG? = AccountManager.getIncomeBg()
            if (data != null) {
                if (attachment == null) {
                    attachment = ChatRoomEnterAttachment()
                }
                attachment.income_bg = data
            }

            // Sent without list insertion. It then goes through onReceiveMessage, where
            // handleCustomMessage turns it into the banner or animation; because of that, it never
            // becomes a row.
            attachment?.let {
                val m = MessageHelper.createCustomMessage(mGroupImId, it.getDesc(true), it, mChatContainer.getSessionType(), 2)
                sendMessage(m, false)
                onReceiveMessage(ImMessage(m))
            }

        }
    }

    /**
     * Shows the group declaration as a local notice message, once per group id as recorded by
     * RelationUtil. Nothing is sent to other members: the message is added through
     * onReceiveMessage and saved to local storage only.
     */
    private fun sendGroupNotice(groupInfo: GroupChatInfo) {
        if (groupInfo.declaration.isNullOrBlank() || !groupInfo.canShowNotice()) {
            return
        }
        if (RelationUtil.isNoticeShown(mGroupId)) return
        val attachment = GroupNoticeAttachment().apply {
            group_id = mGroupId
            notice = groupInfo.declaration
        }
        val m = MessageHelper.createCustomMessage(mGroupImId, attachment.getDesc(true), attachment, mChatContainer.getSessionType(), 1)
        // The group is marked as shown before the message is added, so a second setGroupInfo call
        // during this session does not repeat the notice.
        RelationUtil.markNoticeShown(mGroupId)
        onReceiveMessage(ImMessage(m))
        MessageHelper.saveMessageToLocal(m, false, System.currentTimeMillis())
    }


    /**
     * Every outgoing message goes through here. Any existing remote extension is kept, and only
     * the "info" key is replaced with a fresh profile from createIMExtension. addToList = false
     * leaves list insertion and onMessageSend to the caller. checkExists is passed on to
     * MessageHelper.send and is set only by resend.
     */
    private fun sendMessage(message: IMMessage, addToList: Boolean = true, scrollToBottom: Boolean = false
                            , checkExists: Boolean = false) {
        val extension: MutableMap<String, Any?> = message.remoteExtension ?: HashMap()
        extension["info"] = createIMExtension().toExtensionMap()
        message.remoteExtension = extension

        MessageHelper.send(message, AccountManager.getAvatar(), mGroupInfo?.cover,
                mGroupInfo?.name, AccountManager.getSenderTag(), checkExists)

        if (addToList) {
            mListPanel?.addSendMessage(ImMessage(message), true, scrollToBottom)
            onMessageSend()
        }
    }

    /**
     * Applies group info from the intent or from getGroupInfo: it stores the info, adopts its
     * im_id when present, tells the view, then tries the enter effect and the group notice. The
     * enter effect and the notice have their own guards against repeating.
     */
    private fun setGroupInfo(it: GroupChatInfo) {
        mGroupInfo = it
        it.im_id?.let { id -> mGroupImId = id }
        mView.showGroupInfo(it)
        sendEnterMessage()
        sendGroupNotice(it)
    }

    /**
     * Called for enter messages that handleCustomMessage held back. A banner is queued only when
     * the attachment carries income_bg, and the SVGA animation plays only when income_ani_url is
     * non-empty, using the sender's wealth picture and nick name.
     */
    private fun showEnterMessage(item: MessageWrapper?) {
        item?.let {
            val str = CommandAttachmentUtil.getCommand(item)
            val attachment = str as? ChatRoomEnterAttachment
            if (attachment != null) {
                if (attachment.income_bg != null) {
                    handleIncomeBG(item as ImMessage)
                }

                if (!attachment.income_ani_url.isNullOrEmpty()) {
                    val bean = SVGADialogBean(attachment.income_ani_url, attachment.income_ani_adjust_method)
                    item as ImMessage
                    bean.wealth_pic = item.getWealthPic()
                    bean.nick = item.getNickName()
                    mSVGAHelper.showAnimation(bean)
                }
            }
        }

    }

    private fun showUserProfileDialog(item: ChatItem) {
        // Returns early when the current activity is not a BaseActivity, for example when it is
        // null.
        val activity = if (mView.getCurrentActivity() is BaseActivity) mView.getCurrentActivity() as BaseActivity else return

        ProfileLoader(activity).getUserProfile(item.getUid(), mGroupId, object : ResultObserver<UserProfileBean?>() {
            override fun onError(e: ApiException?) {
                super.onError(e)
                mView.showToast(e?.message ?: MainApplication.getAppContext().getString(R.string.server_error))
            }

            override fun onNext(t: UserProfileBean?) {
                t?.let { bean ->

                    mUserProfileDialog.bindAndShow(bean, activity, true, object : UserProfileDialog.ProfileActionListener {
                        override fun onAtClick() {
                            mInputPanel?.atUser(item)
                        }

                        override fun onGiftClick() {

                            // Gift, at and mute actions from the profile dialog all act on the
                            // tapped item's user. The avatar and nick name are cast to String,
                            // which throws if they are null or another type.
                            mGiftSendDialog.showWithTarget("GROUP_CHAT", item.getUid(), item.getAvatar() as String,
                                    item.getNickName() as String, item.getSex(), mGroupId)
                        }

                        // After the server confirms, muteCallback gets the requested mute state.
                        // On error the callback is never called.
                        override fun onMuteClick(memberUid: Long, mute: Boolean, muteCallback: (success: Boolean) -> Unit) {
                            val body = PostGroupBody().apply {
                                member_uid = memberUid
                                group_id = mGroupId
                                this.mute = mute
                            }
                            mGroupChatModel.muteMember(body, object : ResultObserver<String>() {
                                override fun onError(e: ApiException?) {
                                    super.onError(e)
                                    mView.showToast(e?.message ?: "操作失败，请重试")
                                }

                                override fun onNext(t: String?) {

                                    mView.showToastRes(if (mute) R.string.mute_success
                                    else R.string.mute_cancel_success)
                                    muteCallback.invoke(mute)
                                }
                            })
                        }

                    })
                }
            }

        })
    }

    /**
     * Releases the player and drops the reference, so a later startVoiceRoomPlayer creates a new
     * one. It does nothing when no player exists.
     */
    private fun stopVoiceRoomPlayer() {
        mLivePlayer?.release()
        mLivePlayer = null
    }

    internal fun updateRedPackageStatus(data: RedPackageBean?, item: ImMessage?) {
        if (item == null || data == null) {
            return
        }
        // The second argument is true when the packet can no longer be opened.
        mListPanel?.updateRedPackageStatus(item.getUuid(), !data.canOpen(), data.getStatusStr(true))
    }

    override fun closeUI() {
        mView.getCurrentActivity()?.finish()
    }

    override fun getChatID(): String {
        return mGroupImId
    }


    /**
     * Returns 0 when no group info is loaded or it has no gift_red_pack_price.
     */
    fun getGiftRedPackPrice(): Int {
        return CommonUtils.getOrDefault(mGroupInfo?.gift_red_pack_price, 0)
    }

    /**
     * A null body counts as an error: onError(null) shows the generic server error toast. An error
     * code of 1201 also tells the view the group is invalid. A non-null body goes through
     * setGroupInfo.
     */
    fun getGroupInfo() {
        mGroupChatModel.getGroupInfo(mGroupId, object : ResultObserver<GroupChatInfo?>() {
            override fun onError(e: ApiException?) {
                super.onError(e)
                mView.showToast(e?.message ?: MainApplication.getAppContext().getString(R.string.server_error))
                if (e?.code == 1201) {
                    mView.onGroupInvalid()
                }
            }

            override fun onNext(t: GroupChatInfo?) {
                super.onNext(t)

                if (t == null) {
                    onError(null)
                } else {
                    setGroupInfo(t)
                }
            }
        })
    }

    /**
     * A null result is sent to onError(null), so only the generic server error toast is shown.
     */
    fun getGroupManageStealInfo() {
        mGroupChatModel.getManageStealInfo(mGroupId,
                object : ResultObserver<GroupChatManageStealBean?>() {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        mView.showToast(e?.message ?: MainApplication.getAppContext().getString(R.string.server_error))
                    }

                    override fun onNext(t: GroupChatManageStealBean?) {
                        super.onNext(t)

                        if (t == null) {
                            onError(null)
                        } else {
                            mView.showManageStealInfo(t, mGroupId)
                        }
                    }
                })
    }

    /**
     * A null result still reaches the view, as a null reputation.
     */
    fun groupCheckIn() {
        mGroupChatModel.checkIn(mGroupId,
                object : ResultObserver<GroupReputationAdd?>() {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        mView.showToast(e?.message ?: MainApplication.getAppContext().getString(R.string.server_error))
                    }

                    override fun onNext(t: GroupReputationAdd?) {
                        mView.showCheckInResult(t?.reputation)
                    }
                })
    }

    /**
     * Pass an item to queue it; pass null to advance the queue. Each call shows at most one
     * banner, taken from the head of the queue. Entries that are not enter attachments with
     * income_bg are dropped, and the method calls itself again until one is shown or the queue is
     * empty. Example: queue [A without a background], new item B, so A is polled and dropped, then
     * B is shown.
     */
    fun handleIncomeBG(item: ImMessage?) {
        item?.let { enterMessages.offer(it) }
        if (enterMessages.isEmpty()) {
            return
        }
        val data = enterMessages.poll()
        if (data == null) {
            handleIncomeBG(null)
            return
        }
        val attachment = CommandAttachmentUtil.getCommand(data)
        if (attachment !is ChatRoomEnterAttachment) {
            handleIncomeBG(null)
            return
        }
        if (attachment.income_bg == null) {
            handleIncomeBG(null)
            return
        }
        mView.showIncomeBg(data, attachment)
    }

    /**
     * The input is disabled, with placeholder_tip as the hint, only for a member under a personal
     * mute or mute-all. In every other case input is enabled and the hint cleared. Nothing changes
     * when the info has no input settings.
     */
    fun handleInputTip(infoBean: GroupChatInfo) {
        infoBean.input?.apply {
            if ((isMute || isMuteAll) && infoBean.isMember) {
                mInputPanel?.setInputDisabled(true, placeholder_tip)
                mInputPanel?.setHint(placeholder_tip ?: "")
            } else {
                mInputPanel?.setInputDisabled(false, "")
                mInputPanel?.setHint("")
            }
        }
    }


    /**
     * Handles gift notices that arrive as system notifications and not as team messages. Only
     * gifts for this group are used: the animations play, and a local message with the sender's
     * uid, avatar, nick name, accid and sex is built only to pass to the view. That message is not
     * sent and not added to the list.
     */
    fun handleSystemNotificationEvent(event: SystemNotificationEvent) {
        event.getAttachment()?.let {
            val attachment = it.data
            if (attachment is GiftChatRoomAttachment) {
                val giftChatRoomAttachment = attachment as GiftChatRoomAttachment?
                val giftAttBean = giftChatRoomAttachment?.gift ?: return
                if (mGroupId != giftChatRoomAttachment.group_id) {
                    return
                }

                giftAttBean.gift_ani?.forEach {
                    if (it.isSVGA() && !it.getAni_url().isNullOrEmpty()) {
                        mSVGAHelper.showAnimation(SVGADialogBean(it.getAni_url(), it.getAni_adjust_method()))
                    }
                }
                val imExtension = ImMessage2().apply {
                    giftChatRoomAttachment.send_user?.let {
                        uid = it.uid
                        avatar = it.avatar
                        nickName = it.nick_name
                        accid = it.im_account?.accid ?: ""
                        sex = it.sex
                    }
                }
                val extensionMap = HashMap<String, Any>().apply {
                    put("info", imExtension.map)
                }

                val m = MessageHelper.createCustomMessageWithExt(mGroupImId, attachment.getDesc(true), attachment, extensionMap, mChatContainer.getSessionType(), 3)
                mView.onGiftMessage(ImMessage(m), giftChatRoomAttachment)
            }
        }
    }

    /**
     * Must run once the panels exist. The panels and isFirst are set before setGroupInfo, because
     * sendEnterMessage needs both. Group info from the intent is applied at once; otherwise it is
     * fetched. The registry and the voice room listener added here are removed again in onDestroy.
     */
    fun initData(listPanel: MessageListPanel, inputPanel: InputPanel?) {
        mListPanel = listPanel
        mInputPanel = inputPanel
        isFirst = true
        mGroupInfo?.let {
            setGroupInfo(mGroupInfo!!)
        } ?: run {
            getGroupInfo()
        }
        getEmotionList()
        getGroupManageStealInfo()
        checkReward()

        ChatModuleRegistry.register(mView.getCurrentActivity(), this)
        VoiceRoomManager.getInstance().addInRoomListener(mInVoiceRoomListener)

    }

    /**
     * Handles Activity results that already have a positive result code. 100 is the gallery pick
     * started by "action_image", and 200 is the camera photo, whose path is read from SharedPrefs
     * "take_photo". 102 goes to the gift dialog's member choice, but only while the dialog is
     * showing. 103 passes the chosen members to the view.
     */
    fun onActivityResultOK(requestCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                data?.let {
                    val selected = ImagePickerResult.obtainPaths(it)
                    MediaPicker.compressImages(mView.getCurrentActivity(), selected, object : FileCallback<File?>() {
                        override fun onFailed() {

                        }

                        override fun onSuccess(t: File?) {
                            sendImageMessage(t)
                        }
                    })
                }

            }

            200 -> {
                SharedPrefs.getString("take_photo")?.let { path ->
                    mView.getCurrentActivity()?.let { activity ->
                        MediaPicker.compressImage(activity, File(path), object : FileCallback<File?>() {
                            override fun onFailed() {
                            }

                            override fun onSuccess(t: File?) {
                                sendImageMessage(t)
                            }
                        })
                    }

                }
            }
            102 -> {
                data?.let {
                    val battleObj = it.getParcelableExtra<GroupMemberSelectListBean>("group_data_bean")
                    battleObj?.let { obj ->

                        if (mGiftSendDialog.isShowing) {
                            mGiftSendDialog.onMemberSelected(obj)
                        }
                    }
                }
            }
            103 -> {
                data?.let {
                    val battleObj = it.getParcelableExtra<GroupMemberSelectListBean>("group_data_bean")
                    battleObj?.let { obj -> mView.onMembersSelected(obj) }
                }
            }
        }
    }

    override fun onAttachmentProgressChange(progress: AttachmentProgress?) {
        mListPanel?.onAttachmentProgressChange(progress)
    }

    fun onAtUser(item: ChatItem?) {
    }

    /**
     * When the activity is no longer alive, the click is ignored. Each handled action returns
     * early, and any other action string, null included, is passed to mView.handleAction.
     */
    override fun onClickAction(string: String?, item: ChatItem?, view: View?) {
        if (!ActivityStateUtil.isAlive(mView.getCurrentActivity())) return
        when (string) {
            "action_group_wealth" -> {
                mView.getCurrentActivity()?.let { activity ->
                    EventTracker.trackClick(activity, -1040L, 14)
                    mGroupChatModel.getGroupWealth(mGroupId, GroupWalletObserver(activity, this))
                }
                return
            }
            "action_group_blessing" -> {
                // Both the blessing card attachment and the item must be present; if either is
                // missing, the click does nothing.
                val attachment = CommandAttachmentUtil.getCommand(item) as? GroupBlessingCardAttachment ?: return
                val imMessage = item ?: return
                mView.getCurrentActivity()?.let { activity ->
                    EventTracker.trackClick(activity, -2936L, 14)

                    mRedPackageModel.getBlessingRedPackage(activity, attachment.red_pack_id, BlessingCardObserver(activity, this, attachment, imMessage))
                }
                return
            }
            "action_game_help" -> {
                if (item != null) {
                    mView.showGameHelp(item)
                }
                return
            }
            "action_invite_game" -> {
                (CommandAttachmentUtil.getCommand(item) as? InviteGameCardAttachment)?.let {
                    RouteHelper.jumpTo(it.scheme)
                }
                return
            }
            "action_group_mute_all_tip" -> {
                mView.showToast(mGroupInfo?.input?.operate_toast
                        ?: MainApplication.getAppContext().getString(R.string.is_mute))
                return
            }
            "action_group_mute_all" -> {
                // A mute_all of 1 means mute-all is off, as set by muteAll(false). That case asks
                // for confirmation and then calls muteAll(mute = true). Any other value skips the
                // dialog and calls muteAll(mute = false), which turns mute-all off.
                if (mGroupInfo?.mute_all == 1) {
                    mView.getCurrentActivity()?.let { activity ->

                        CommonDialog(activity).apply {
                            setContent(activity.getText(if (mGroupInfo?.isChatGroup == true) R.string.group_chat_mute_all_notice
                            else R.string.group_mute_all_notice))
                            setCancelOutside(true)
                            setConfirmText("开启禁言")
                            setListener(object : DialogListener {
                                override fun onConfirm() {
                                    muteAll(mGroupId, mGroupInfo?.mute_all == 1)
                                }
                            })
                        }.showDialog()
                    }
                    return
                }

                muteAll(mGroupId, mGroupInfo?.mute_all == 1)
                return
            }
            "action_group_welcome" -> {
                // Sends the group's welcome_content as an @ message to the tapped user, with
                // display text "@nick content", then removes the welcome row. A missing uid, a
                // nick name that is not a String, or no welcome content means nothing is sent.
                if (item != null && item.getUid() > 0L && item.getNickName() is String) {
                    val contentSpannable = mGroupInfo?.welcome_content ?: return

                    val names = ArrayList<String>().apply {
                        add(item.getNickName() as String)
                    }
                    val ids = ArrayList<Long>().apply {
                        add(item.getUid())
                    }
                    sendTextAtMessage(contentSpannable, "@${item.getNickName()} $contentSpannable",
                            names, ids)

                    mListPanel?.removeMessage(item.getUuid())
                }
                return
            }
            "action_game_bonus" -> {

                val attachment = CommandAttachmentUtil.getCommand(item) as? GameBonusAttachment ?: return

                mView.getCurrentActivity()?.let { act ->
                    val reportParams = JSONObjectBuilder.build()
                            .put("group", attachment.group_type)
                            .create()
                    EventTracker.trackClickWithArgs(act, -2931, 14, reportParams.toString())

                    // A missing red_pack_id is sent as an empty string. needUpdate is true, so the
                    // card button shows the result.
                    getRedPacket(act, item, attachment.red_pack_id ?: "", true)
                }
                return
            }
            "action_gift" -> {
                mView.getCurrentActivity()?.let {
                    EventTracker.trackClick(it, -1034L, 14)
                    mGiftSendDialog.showDialog("GROUP_CHAT", mGroupId)
                }
                return
            }
            "action_trade_goods_share" -> {
                mView.getCurrentActivity()?.let { activity ->


                    (CommandAttachmentUtil.getCommand(item) as? TradeGoodsShareAttachment)?.let {
                        // A missing or non-positive trade id returns from the whole onClickAction,
                        // and the trade detail is never requested.
                        val tradeId = CommonUtils.getOrDefault(it.getTradeId(), 0L) as Long
                        if (tradeId <= 0L) {
                            return
                        }

                        mTradeModel.getTradeDetail(tradeId, TradeGoodsShareObserver(activity, this, item))
                    }
                }
                return
            }
            "action_emoji" -> {
                mView.getCurrentActivity()?.let {
                    EventTracker.trackClick(it, -1033L, 14)
                }
                return
            }
            "action_image" -> {

                // The send checks run before the picker opens, so a muted user never reaches the
                // gallery. The result comes back as request code 100.
                if (!checkEnableSend(null)) return

                mView.getCurrentActivity()?.let {
                    EventTracker.trackClick(it, -1036L, 14)
                    MediaPicker.pickImage(it, 1, 100)
                }
                return
            }
            "action_photo" -> {

                // Asks for camera permission; PhotoPermissionCallback handles what follows.
                if (!checkEnableSend(null)) return

                mView.getCurrentActivity()?.let {
                    PermissionUtil.requestPermissions(it, PhotoPermissionCallback(it), "android.permission.CAMERA")
                }
                return
            }
        }
        // 其余动作交给界面处理
        mView.handleAction(string)
    }

    /**
     * Tapping your own avatar opens your home page; any other avatar loads that user's profile for
     * this group and shows the profile dialog.
     */
    override fun onClickAvatar(item: ChatItem?) {
        item?.let {
            EventTracker.trackClick(mView.getCurrentActivity(), -1031L, 14)
            if (it.getUid() == AccountManager.getUid()) {
                ChatRouter.openUserHome(it.getUid())
            } else {
                showUserProfileDialog(it)
            }

        }
    }

    /**
     * Resets the message's send status and sends it again without adding a new row. checkExists is
     * true so MessageHelper.send knows the message already exists. The send checks are not run
     * again on resend.
     */
    override fun onClickMsgResend(item: ChatItem?) {

        if (item is ImMessage) {
            val m = item.imMessage
            MessageHelper.resetSendStatus(m, true)
            sendMessage(m, false, true, true)
        }

    }

    /**
     * Undoes the registrations from initData and releases the live player.
     */
    fun onDestroy() {
        VoiceRoomManager.getInstance().removeInRoomListener(mInVoiceRoomListener)
        stopVoiceRoomPlayer()
        ChatModuleRegistry.unregister(mView.getCurrentActivity(), this)
    }

    override fun onMessageStatusChange(message: IMMessage?) {
        mListPanel?.onMessageStatusChange(message)
    }

    override fun onOpenRedPackage(item: ChatItem?) {

        (item as? ImMessage)?.let {
            val attachment = it.attachment
            if (attachment is CommandAttachment) {
                val commonAttachment = attachment.data
                if (commonAttachment is ChatRoomRedPackageAttachment) {
                    mView.getCurrentActivity()?.let { activity ->

                        mRedPackageModel.checkRedPackage(activity, 0, commonAttachment.groupId,
                                commonAttachment.redPackageId,
                                RedPacketGrabObserver(activity, this, commonAttachment, item)
                        )
                    }
                }
            }
        }


    }


    override fun onPanelNoneChange(display: Boolean) {
        mView.onPanelNoneChange(display)
    }

    fun onPause() {
        // Clears the session being viewed that onResume set.
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    /**
     * Drops messages in this order: notification-type messages; messages with a non-empty
     * visible_uids list that leaves out the current user; messages below the level or create-time
     * limits in MessageFilter; and messages that ChatFilter rejects, which go to the view.
     * handleCustomMessage may then hold a message back. Only what is left is added to the list.
     */
    override fun onReceiveMessage(item: MessageWrapper?) {
        item?.let {
            if (it.getMsgType() == MsgTypeEnum.notification.value) {

                return
            }
            val attachment = CommandAttachmentUtil.getCommandAttachment(item)
            val entity = CommandAttachmentUtil.getCommand(attachment)

            if (entity is ChatRoomBaseAttachment) {
                if ((entity.visible_uids?.size ?: 0) > 0
                        && !entity.visible_uids!!.contains(AccountManager.getUid())) return

                if (MessageFilter.isFiltered(entity.min_create_time, entity.min_charm_level,
                                entity.min_wealth_level)) {
                    return
                }
            }

            if (ChatFilter.shouldFilter(mView.getCurrentActivity(), attachment)) {
                mView.onReceiveFilterMsg(item)
                return
            }

            if (handleCustomMessage(item, entity)) return
            // A message whose uid is the current user's is shown as outgoing, which also covers
            // the locally added emoji and enter messages.
            val send = item.getUid() == AccountManager.getUid()
            if (send) {
                (item as ImMessage).setDirect(MsgDirectionEnum.Out.value)
            }

            mListPanel?.addReceivedMessage(item, send)
        }
    }

    override fun onReceiveReceipt(list: MutableList<MessageReceipt>?) {
        mListPanel?.onReceiveReceipt(list)
    }

    fun onResume() {
        // Restarts the stream from the last known URL, which does nothing when no URL is stored or
        // the user is in a voice room, then resumes any existing player.
        startVoiceRoomPlayer(mVoiceRoomRtmpUrl)
        mLivePlayer?.resume(true)
        // Tells the IM SDK that this team session is the one being viewed, and clears the app's
        // message notifications.
        NIMClient.getService(MsgService::class.java).setChattingAccount(mChatContainer.getSessionId(), mChatContainer.getSessionType())
        MessageHelper.clearNotification()

        // Group info is fetched again only while the local send count is above 0. That refresh
        // runs setGroupInfo again, but isFirst and the notice mark keep the enter effect and the
        // notice from repeating.
        val leftMsgCnt = mGroupInfo?.send_msg_limit?.left_msg_cnt ?: 0

        if (leftMsgCnt > 0) {
            getGroupInfo()
        }
    }

    override fun onRecentContactChange(list: MutableList<RecentContact>?) {
    }

    override fun onRecentContactDeleted(recent: RecentContact?) {
    }

    override fun onRevokeMessages(message: IMMessage?) {
        mListPanel?.onRevokeMessage(message)
    }

    override fun onShowMoreAction() {

    }

    /**
     * Only gift and birthday card messages open the gift dialog. For a gift whose target is the
     * current user, the dialog targets the sender, so the gift is returned. Otherwise it targets
     * the gift's receiver.
     */
    override fun onShowSendGiftDialog(item: ChatItem?) {
        if (item !is ImMessage) {
            return
        }
        val attachment = CommandAttachmentUtil.getCommand(item) ?: return
        if (attachment is GiftChatRoomAttachment) {
            val userInfo = attachment.target_user ?: return
            mView.getCurrentActivity()?.let {
                if (userInfo.uid == AccountManager.getUid()) {
                    EventTracker.trackClick(it, -1062L, 14)
                    mGiftSendDialog.showWithTarget("GROUP_CHAT", item.getUid(), item.getAvatar(), item.getNickName(), userInfo.sex, mGroupId)
                } else {
                    EventTracker.trackClick(it, (if (item.getUid() == AccountManager.getUid()) -1061 else -1063).toLong(), 14)
                    mGiftSendDialog.showWithTarget("GROUP_CHAT", userInfo.uid, userInfo.avatar, userInfo.nick_name, userInfo.sex, mGroupId)
                }

            }

        } else if (attachment is BirthdayCardAttachment) {
            // Birthday cards you posted yourself do nothing; for others, the dialog targets the
            // card's sender.
            if (item.getUid() != AccountManager.getUid()) {
                mView.getCurrentActivity()?.let {
                    EventTracker.trackClick(it, -1313L, 14)
                }
                mGiftSendDialog.showWithTarget("GROUP_CHAT", item.getUid(), item.getAvatar(), item.getNickName(), item.getSex(), mGroupId)
            }
        }
    }

    /**
     * The player is only paused, not released, so onResume can resume it.
     */
    fun onStop() {
        mLivePlayer?.pause(true)
    }

    override fun loadMessageFromServer() {

    }

    /**
     * The callback gets the config on success, even when it is null. On error only a toast is
     * shown and the callback is never called.
     */
    fun openDiversion(onSuccess: (DiversionConfig?) -> Unit) {
        mGroupChatModel.getDiversionConfig(mGroupId, object : ResultObserver<DiversionConfig?>() {
            override fun onError(e: ApiException?) {
                super.onError(e)
                mView.showToast(e?.message ?: mView.getCurrentActivity()?.getString(R.string.server_error))
            }

            override fun onNext(t: DiversionConfig?) {
                onSuccess.invoke(t)
            }
        })
    }

    override fun scrollMessages(visible: Boolean) {
        mListPanel?.scrollMessages(visible)
    }

    /**
     * Voice messages need only the non-text send checks, since null is passed as the text.
     */
    override fun sendAudioMessage(file: File?, length: Long) {

        if (!checkEnableSend(null)) return

        sendMessage(MessageHelper.createAudioMessage(mGroupImId, file, length, mChatContainer.getSessionType()))
    }

    /**
     * Image messages skip checkEnableSend here, because the picker actions already ran the checks
     * before opening. A null file from a failed compression is ignored.
     */
    fun sendImageMessage(file: File?) {
        if (file != null) {
            sendMessage(MessageHelper.createImageMessage(mGroupImId, file, mChatContainer.getSessionType()))
        }
    }

    /**
     * Sends a red packet in this group. The request's first id is fixed at 0, and a null
     * designatedId is passed through unchanged. Success and failure are both left to the view.
     */
    fun sendRecPackage(content: String, allPay: Int, packageType: Int, randomPackageType: String, designatedId: Long?) {
        mView.getCurrentActivity()?.let {
            mRedPackageModel.sendRedPackage(it, 0L, mGroupId, content, allPay, packageType,
                    randomPackageType, designatedId,
                    object : ResultObserver<String?>() {
                        override fun onError(e: ApiException?) {
                            super.onError(e)

                            mView.onSendRedPackageError(e)
                        }

                        override fun onNext(t: String?) {
                            super.onNext(t)

                            mView.onSendRedPackageSuccess(t)
                        }
                    })
        }
    }

    /**
     * The send checks are applied to text, while the message body is str, which holds the full
     * display string with the @ names. The names and ids go into the local extension as "atInfo".
     * scrollToBottom is false, which is also the default.
     */
    override fun sendTextAtMessage(text: String?, str: String?, names: MutableList<String>?, ids: MutableList<Long>?) {

        if (!checkEnableSend(text)) return

        val map: MutableMap<String, Any?> = HashMap()
        map["atInfo"] = AtInfo(ids, names).build()
        sendMessage(MessageHelper.createTextAtMessage(mGroupImId, str, map, mChatContainer.getSessionType()), scrollToBottom = false)
    }

    /**
     * fromPanel is not used here. The message is added to the list and onMessageSend lowers the
     * send count.
     */
    override fun sendTextMessage(text: String?, fromPanel: Boolean) {

        if (!checkEnableSend(text)) return

        sendMessage(MessageHelper.createTextMessage(mGroupImId, text, mChatContainer.getSessionType()))
    }

    /**
     * Only the pending apply count for this group is stored, and the view updated. Nothing happens
     * before group info has loaded.
     */
    fun setApplyData(attachment: ChatApplyAttachment?) {
        if (attachment != null) {
            if (attachment.group_id != mGroupId) {
                return
            }
            mGroupInfo?.let {
                it.apply_number = attachment.apply_number
                mView.updateApplyNumber(it.apply_number)
            }
        }
    }

    /**
     * Applies a pushed input setting for this group. Owners and managers have mute_all updated,
     * but a personal or mute-all input state is not stored for them, so their own input is not
     * disabled. In every other case the new input settings are stored and the hint and enabled
     * state refreshed.
     */
    fun setChatInput(chatInputAttachment: ChatInputAttachment?) {
        chatInputAttachment?.let {
            if (it.group_id != mGroupId) {
                return
            }
            mGroupInfo?.let { info ->
                if (info.isOwner || info.isManager) {
                    info.setMute_all(it.mute_all)
                    mInputPanel?.setMuteAll(info.mute_all)

                    if (it.input.isMute || it.input.isMuteAll) return
                }
                info.setInput(it.input)
                handleInputTip(info)
            }
        }
    }

    /**
     * Only title changes for the current user in this group are applied. The new title and tag are
     * read by createIMExtension, so messages sent after this carry them.
     */
    fun setMemberTitle(event: MemberTitleEvent?) {
        if (event != null) {
            if (event.attachment.group_id != mGroupId) {
                return
            }
            if (event.attachment.uid != AccountManager.getUid()) {
                return
            }
            mGroupInfo?.let {
                it.member_title = event.attachment.title
                event.attachment.title_tag?.let { data ->
                    it.title_tag = TagBean(data.desc, data.font_color,
                            data.border_color, data.ext,
                            data.image_url, data.start_bg_color, data.end_bg_color)
                }
            }
        }
    }

    /**
     * Plays the group voice room stream unless the user is inside a voice room; in that case it
     * only forces the mute flag to true and updates the view. Any RoomAudioPlayer that is playing
     * is stopped and released first. A player that is already playing is left alone, and a null
     * URL does nothing beyond storing it.
     */
    fun startVoiceRoomPlayer(rtmpUrl: String?, isMute: Boolean = false) {
        mVoiceRoomRtmpUrl = rtmpUrl
        if (VoiceRoomManager.getInstance().isInRoom()) {
            mIsMute = true
            mView.updateMuteStatus(mIsMute)
            return
        }

        if (RoomAudioPlayer.getCurrent()?.isPlaying() == true) {
            RoomAudioPlayer.getCurrent()?.let {
                it.stop()
                it.release(true)
            }
        }


        if (mLivePlayer?.isPlaying() == true) {
            return
        }
        if (rtmpUrl != null) {
            if (mLivePlayer != null) {
                stopVoiceRoomPlayer()
            }

            val mLiveOption = LiveOption()
            mLiveOption.useHardwareDecode = false
            mLiveOption.enableLog = false
            mLiveOption.latencyMode = LatencyMode.LOW_LATENCY

            // isMute = true resets the flag to false. Leaving a voice room passes true, so
            // playback starts audible again after the forced mute from inside the room.
            if (isMute) {
                mIsMute = false
            }
            mLiveOption.mute = mIsMute
            mLivePlayer = LivePlayerFactory.create(MainApplication.getAppContext(), rtmpUrl, mLiveOption)

            Logger.debug("mLivePlayer", mIsMute.toString())

            mLivePlayer?.play()
            mView.updateMuteStatus(mIsMute)
        }
    }

    /**
     * Shows a toast when the user is in a voice room but still toggles any existing player. With
     * no player the flag does not change, and the current value is returned.
     */
    fun switchVoiceRoomMuteStatus(): Boolean {
        if (VoiceRoomManager.getInstance().isInRoom()) {
            mView.showToast(MainApplication.getAppContext().getString(R.string.already_in_voice_room_tips))
        }
        mLivePlayer?.let {
            mIsMute = !mIsMute
            it.setMute(mIsMute)
        }
        return mIsMute
    }

    /**
     * Events without a positive group id, or for another group, are ignored. New room info with a
     * pull URL stops the current player and shows the room; no playback starts here, and the URL
     * is not stored. Null room info clears the stored URL and stops the player, so onResume does
     * not start it again.
     */
    fun voiceRoomInfoUpdate(event: VoiceRoomInfoEvent?) {
        if (event == null || event.groupId <= 0L) {
            return
        }
        if (event.groupId != mGroupId) {
            return
        }
        event.roomInfo?.let {
            if (it.rtmp_pull_url != null) {
                stopVoiceRoomPlayer()

                mView.showVoiceRoomInfo(event.roomInfo)
                mView.updateVoiceRoomView(false, true)
            }
        } ?: run {
            mVoiceRoomRtmpUrl = null
            stopVoiceRoomPlayer()

            mView.updateVoiceRoomView(false, false)
        }

    }

    override fun update(o: Observable?, arg: Any?) {
    }

    /**
     * Lambda-valued property registered with VoiceRoomManager in initData. Entering a voice room
     * stops the stream. Leaving restarts it from the stored URL with isMute = true, which unmutes
     * it.
     */
    private val mInVoiceRoomListener = { inVoiceRoom: Boolean ->
        if (inVoiceRoom) {
            stopVoiceRoomPlayer()
        } else {
            startVoiceRoomPlayer(mVoiceRoomRtmpUrl, true)
        }
    }

}
