package app.redpacket.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.chat.home.RecentContactUtil
import app.chat.home.voiceroom.VoiceRoomBgPresenter
import app.chat.home.voiceroom.VoiceRoomManager
import app.event.RecentContactEvent
import app.quarirex.CommonUtils
import app.router.ChatRouter
import app.ui.binding.DialogMessageListBinding
import app.widget.EmptyErrorView
import app.core.common.ColorUtils
import app.core.common.JsonObjectBuilder
import app.core.common.Logger
import app.core.common.ResultCallback
import lib.core.common.json.JsonUtils
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import app.core.common.track.EventTracker
import cn.moyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.common.statistics.ETADLayout
import cn.lannenia.im.bean.keep.IMGroupExtension
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.ChatInfoAttachment
import cn.lannenia.im.custom.command.GuideAVChatAttachment
import cn.lannenia.im.custom.command.TipActionAttachment
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo
import cn.lannenia.maybe.message.adapter.RecentContactMultipleAdapter
import cn.lannenia.maybe.message.group.bean.GroupListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import core.EmptyStateView
import im.ContactHelper
import im.EventBusUtils
import im.LoginUserSession
import im.history.ChatHistoryHelper
import app.chat.im.session.ChatItem
import app.chat.im.session.UserChatItem
import im.session.ChatListView
import im.session.ChatMessageHelper
import app.chat.im.group.GroupImManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable

class GameChatListFragment : BaseListFragment<Any?, DefaultViewHolder?>(),
    ChatListView {

    override fun createAdapter(): BaseQuickAdapter<Any?, DefaultViewHolder?> {
        return RecentContactMultipleAdapter(null, "GAME_CHAT_LIST")
    }

    override fun createEmptyView(): EmptyStateView {
        return EmptyErrorView.createEmptyTextMessage(context, "暂无消息")
    }

    override fun createScrollListener(): RecyclerView.OnScrollListener? {
        return object : RecyclerView.OnScrollListener() {}
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_anim)
        isCancelable = true
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogMessageListBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(mContext, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecentContactEvent?) {
        val wrapper = event?.wrapper ?: return
        try {
            val list = getDataList() ?: return
            val targetPosition: Int = list.indexOf(wrapper)
            if (targetPosition >= 0) {
                val obj = list[targetPosition]
                if (obj is ChatItem && obj.getUnreadNum() < wrapper.getUnreadNum()) {
                    removeItem(targetPosition)
                    list.add(0, wrapper)
                    notifyInserted(0)
                    return
                }
                list.removeAt(targetPosition)
                list.add(targetPosition, wrapper)
                notifyItemChanged(targetPosition)
            } else {
                list.add(0, wrapper)
                notifyInserted(0)
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }


    override fun onResume() {
        super.onResume()
        dialog?.run {
            window?.run {
                attributes?.width=(MainApplication.getAppContext().getScreenWidth())
                attributes?.height=(MainApplication.getAppContext().getScreenHeight()*0.7f).toInt()
                attributes?.gravity=Gravity.BOTTOM
                window?.attributes=attributes
            }

        }

        startRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusUtils.register(mContext, this)
        val accountName = AccountManager.getSexArgs()
        CommonUtils.reportPageView(this, -2921,91,accountName)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val contact = mAdapter.getItem(position) as? ChatItem ?: return

        if (1 == contact.itemType) {
            ChatRouter.openChat(
                contact.getNickName() as String,
                contact.avatar as String,
                contact.contactId,
                contact.getUid(),
                "",
                "GAME_CHAT_LIST",
                "1"
            )
        }

        if (contact.getUnreadNum() > 0) {
            ChatMessageHelper.refreshUnreadCount()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = getItem(position)
        when (view.id) {
            R.id.avatar_view -> {
                if (item !is ChatItem) {
                    return
                }
                val contact = item

                if (!contact.isInVoiceRoom()) {
                    onItemClick(adapter, view, position)
                    return
                }

                EventTracker.trackEvent(mContext, "xx_head")
                val builder = JsonObjectBuilder.newBuilder()
                builder.put(
                    "uid", contact.getUid().toString() + ""
                )
                EventTracker.trackClick(
                    mContext, -1003, 5,
                    builder.build().toString()
                )

                VoiceRoomBgPresenter(mContext).getVoiceRoomInfo(contact.getVoiceRoomId(), "", object : ResultObserver<VoiceRoomCombineInfo>() {
                            override fun onNext(bean: VoiceRoomCombineInfo) {
                                super.onNext(bean)

                                ChatRouter.enterVoiceRoom(bean, 0L, object : ChatRouter.GroupEnterCallback {
                                    override fun interceptEnter(): Boolean {
                                        try {
                                            if (mContext !is Activity) {
                                                return false
                                            }
                                            val followPresenter = VoiceRoomManager.getInstance()
                                            if (followPresenter != null) {
                                                val voice_room_id_follow = bean.voice_room!!.voice_room_id
                                                return followPresenter.handleEnterRoom(
                                                    mContext as Activity,
                                                    voice_room_id_follow,
                                                )
                                            }
                                        } catch (e: Exception) {
                                            Logger.error(e.message)
                                        }
                                        return false
                                    }
                                })
                            }

                            override fun onError(exception: ApiException) {
                                super.onError(exception)

                                if (exception.code == 5150) {
                                    VoiceRoomEnterHelper(mContext).joinRoom(item.getVoiceRoomId())
                                } else {
                                    val message =
                                        exception.message ?: getString(R.string.server_error)
                                    CommonUtils.showToast(this@GameChatListFragment, message)
                                }
                            }
                        })
            }
            R.id.ad_layout -> {
                if (view is ETADLayout) {
                    view.reportClick()
                }
                onItemClick(adapter, view, position)
            }
            else -> {}
        }
    }

    override fun update(o: Observable?, arg: Any?) {

        if (arg is NimUserInfo) {
            val recentContacts = getDataList()
            if (recentContacts == null || recentContacts.isEmpty()) {
                return
            }

            val userInfo = arg

            val contact: ChatItem? = RecentContactUtil.getInstance().mContactMap[userInfo.account]
            val index: Int
            if (contact != null) {
                contact.setUserInfo(userInfo)
                index = recentContacts.indexOf(contact)
                if (index != -1) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun updateItem(item: Any) {
        try {
            val list = getDataList() ?: return
            val targetPosition: Int = list.indexOf(item)
            if (targetPosition >= 0) {
                val obj = list[targetPosition]
                if (obj is ChatItem && item is ChatItem) {
                    if (obj.getUnreadNum() < item.getUnreadNum()) {
                        removeItem(targetPosition)
                        list.add(0, item)
                        notifyInserted(0)
                        return
                    }
                }
                if (obj is GroupListBean && item is GroupListBean) {
                    if (obj.unreadCount < item.unreadCount) {
                        removeItem(targetPosition)
                        list.add(0, item)
                        notifyInserted(0)
                        return
                    }
                }
                list.removeAt(targetPosition)
                list.add(targetPosition, item)
                notifyItemChanged(targetPosition)
            } else {
                addItem(0, item)
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * 群聊 置顶 接收到消息 加入聊天列表
     */
    fun updateGroupItem(recentContact: RecentContact?) {
        if (recentContact == null) {
            return
        }
        var add = false
        val list = getDataList()
        if (list != null) {
            for (i in list.indices) {
                val dataItem: Any = list[i]
                if (dataItem is GroupListBean && recentContact.contactId == dataItem.group_im_id) {
                    //消息内容
                    dataItem.content =
                        RecentContactUtil.getInstance().getMessageDigest(recentContact)
                    //消息时间
                    dataItem.msgTime = recentContact.time
                    if (dataItem.unreadCount < recentContact.unreadCount) {
                        dataItem.unreadCount = recentContact.unreadCount
                        //未读数增加才排序
                        removeItem(i)
                        list.add(0, dataItem)
                        notifyInserted(0)
                    } else {
                        //未读数未增加，更新即可
                        dataItem.unreadCount = recentContact.unreadCount
                        notifyItemChanged(i)
                    }
                    add = true
                    break
                }
            }
        }
        if (add) {
            //列表中存在
            return
        }
        GroupImManager.queryTeam(recentContact.contactId, object : GroupImManager.TeamCallback {
            override fun onSuccess(team: Team?) {
                if (team == null) {
                    return
                }
                val ext: String = team.extServer
                var groupExt: IMGroupExtension? = null
                if (!ext.isNullOrBlank()) {
                    groupExt = JsonUtils.fromJson(ext, IMGroupExtension::class.java) as IMGroupExtension?
                }
                groupExt?.let {
                    val groupItem = GroupListBean(
                        it.group_id,
                        team.name,
                        team.icon,
                        team.id,
                        "",
                        1,
                        0,
                        null,
                        it.tag_icon,
                        "",
                        null,
                        "",
                        team.messageNotifyType == TeamMessageNotifyTypeEnum.Mute,
                        RecentContactUtil.getInstance()
                            .getMessageDigest(recentContact),
                        recentContact.unreadCount,
                        recentContact.time,
                        false
                    )
                    updateItem(groupItem)
                }
            }

            override fun onFailed(code: Int) {
            }
        })
    }

    override fun onRecentContactChange(messages: MutableList<RecentContact>?) {
        messages?.forEach {
            val account: String? = it.contactId
            if (account.isNullOrBlank()) {
                return
            }
            if (ContactHelper.isFiltered(mContext, it)) {
                if (
                    TextUtils.equals(
                        CommandAttachmentUtil.getCommandMsgType(it),
                        "CHAT_DELETE_FRIEND_COMMAND"
                    ) && !RecentContactUtil.getInstance().mContactMap.containsKey(account)
                ) {
                    ChatMessageHelper.deleteRecentContact(account, it.sessionType)
                }
                return
            }
            if (it.attachment == null && it.content.isNullOrBlank()) {
                return
            }
            if (TextUtils.equals(account, LoginUserSession.getLoginInfo()?.account)) {
                return
            }

            var imMessage: IMMessage? = null
            val customAttachment = CommandAttachmentUtil.getAttachment(it)
            if (customAttachment is TipActionAttachment || customAttachment is GuideAVChatAttachment || customAttachment is ChatInfoAttachment) {
                val message = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, it.time - 1)
                ChatMessageHelper.queryHistory(account, message, 1)?.takeIf { list ->
                    list.isNotEmpty()
                }?.let { list ->
                    imMessage = list[0]
                }
            }
            val item = UserChatItem(it, ChatHistoryHelper.getChatInfo(account, this), imMessage)
            if (it.sessionType == SessionTypeEnum.Team) {
                updateGroupItem(it)
            } else if (it.sessionType == SessionTypeEnum.P2P) {
                item.setUserInfo(RecentContactUtil.getInstance().findFriendByAccount(account))
                val map = RecentContactUtil.getInstance().mContactMap
                map[account] = item
                updateItem(item)
            }
        }
    }

    override fun onRecentContactDeleted(contact: RecentContact) {}
    override fun onReceiveMessage(item: ChatItem) {}
    override fun onReceiveReceipt(receipts: MutableList<MessageReceipt>?) {}
    override fun closeUI() {}

    override fun loadData(isLoadMore: Boolean, requestNum: Int, needLoadCache: Boolean) {
        if (requestNum == 1 && !needLoadCache) {
            showLoading()
        }
        RecentContactUtil.getInstance()
            .loadRecentContacts(isLoadMore, true, object : ResultCallback<List<Any>>() {
                override fun onSuccess(data: List<Any>) {
                    onDataLoaded(
                        data,
                        isLoadMore,
                        RecentContactUtil.getInstance().hasMore
                    )
                    ColorUtils.setState(getListView(), true)
                }

                override fun onFail() {
                    showLoadError()
                }
            })
    }

    override fun getChatID(): String? {
        return null
    }

    companion object {
        fun show(mFragmentManager: FragmentManager) {
            val f = mFragmentManager.findFragmentByTag(
                GameChatListFragment::class.java.getName()
            )
            if (f is GameChatListFragment) {
                f.dismiss()
            }
            try {
                GameChatListFragment().show(mFragmentManager, GameChatListFragment::class.java.name)
            } catch (e: Exception) {
            }
        }
    }
}
