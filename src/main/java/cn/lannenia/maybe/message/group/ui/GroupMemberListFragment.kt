/*
 * Shows a paged list of group members together with the owner and manager actions on them. Page
 * requests go to GroupMemberController, and results come back through the GroupMemberView
 * callbacks. Those callbacks change the bean that is already shown and then refresh only that row
 * or the adapter. onViewCreated reads the arguments and pushes them into the presenter before the
 * first page loads, so role checks and requests use the right group. Each row's action button
 * opens a bottom sheet whose entries depend on the viewer's role and on whether the row is the
 * viewer. When the fragment is destroyed, it posts a GroupRefreshEvent if the presenter reports a
 * change.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.moyu.chat.R
import cn.lannenia.common.bean.TagBean
import cn.lannenia.common.image.NetImageView
import cn.lannenia.maybe.dialog.BaseDialog
import cn.lannenia.maybe.dialog.BottomDialog
import cn.lannenia.maybe.message.group.bean.GroupMemberBean
import cn.lannenia.maybe.view.TagListView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.account.AccountManager
import app.redpacket.dialog.CommonDialog
import app.redpacket.dialog.DialogEvent
import app.redpacket.dialog.DialogListener
import core.lib.app.dialog.EditTitleDialog
import core.lib.app.event.GroupRefreshEvent
import core.lib.app.module.group.presenter.GroupMemberController
import core.lib.app.module.group.view.GroupMemberView
import app.router.ChatRouter
import core.lib.app.utils.EventDispatcher
import core.lib.app.ext.parseColor
import core.lib.app.utils.trackClick
import app.widget.EmptyErrorView
import core.EmptyStateView
import core.lib.base.ui.fragment.list.BaseListFragment
import app.chat.common.time.TimeFormatUtils

/**
 * desc   : 群成员列表
 */
class GroupMemberListFragment : BaseListFragment<GroupMemberController, GroupMemberView, GroupMemberBean, BaseViewHolder>(),
        GroupMemberView {
    /**
     * Stays 0 until onViewCreated reads the "group_id" argument, so every presenter call made
     * before then would use 0.
     */
    private var groupId: Long = 0L
    /**
     * Read from "group_member_type", with a missing value turned into "", and handed to
     * presenter.setMyType.
     */
    private var memberType: String? = null
    /**
     * True only when "GROUP_TYPE" is "CHAT_GROUP", and it switches every label between group chat
     * wording and family wording.
     */
    private var isChatGroup = false

    companion object {}

    override fun getPresenterClass(): Class<GroupMemberController> = GroupMemberController::class.java

    override fun getViewClass(): Class<GroupMemberView> = GroupMemberView::class.java

    override fun createAdapter(): BaseQuickAdapter<GroupMemberBean, BaseViewHolder> = GroupMemberListAdapter(mutableListOf<GroupMemberBean>())

    override fun createEmptyView(): EmptyStateView = EmptyErrorView.createEmptyAboutMessage(mContext)

    override fun onReload() {
        requestData()
    }

    /**
     * Only the page and isRefresh are forwarded, and the presenter answers through
     * onMembersLoaded.
     */
    override fun requestMembers(isRefresh: Boolean, page: Int, isLoadMore: Boolean) {
        presenter.getMemberList(groupId, page, isRefresh)
    }

    override fun onMembersLoaded(list: MutableList<GroupMemberBean>, isRefresh: Boolean, hasMore: Boolean) {
        showData(list, isRefresh, hasMore)
    }

    /**
     * Other screens are told to reload this group only when the presenter reports that something
     * here changed it.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (presenter.needRefreshProfile()) {
            val event = GroupRefreshEvent(groupId)
            EventDispatcher.post(event)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        super.onItemClick(adapter, view, i)
        val itemData = getItem(i)
        trackClick(this, -1021L, 14)
        // A null uid is opened as profile 0.
        itemData?.let { ChatRouter.openProfile(it.uid ?: 0L) }
    }

    /**
     * The bottom sheet always has the title entry, including on the viewer's own row. For another
     * member, an owner adds the manager toggle, mute and remove entries, while a manager adds mute
     * and remove only when the target isMember(). For example, an owner tapping a plain member
     * sees four entries.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val data = getItem(position)
        when (view.id) {
            R.id.iv_action -> {
                val dialog = BottomDialog(mContext)
                var isSelf = false

                // 判断是否是自己
                val uid = data.uid
                if (uid == AccountManager.userId()) {
                    isSelf = true
                }

                // Clearing a title sends an empty string, and setting one opens EditTitleDialog
                // prefilled with the current title and nick.
                dialog.addItem(if (data.hasTitle()) "取消头衔" else "设置头衔") {
                    if (data.hasTitle()) {
                        presenter.changeMemberTitle(groupId, data.uid ?: 0L, "", position)
                    } else {
                        EditTitleDialog(mContext).show(data.title, data.nick) {
                            presenter.changeMemberTitle(groupId, data.uid ?: 0L, it, position)
                        }
                    }
                }
                //自己本人 不显示禁言 踢人等操作
                if (!isSelf) {
                    // A null muted value counts as not muted.
                    val isMuted = data.muted == true
                    val muteTitle = if (isMuted) "取消禁言" else "禁言"

                    val memberTypeName = if (isChatGroup) "管理员" else "副族长"
                    val removeMemberName = if (isChatGroup) "群聊" else "家族"

                    // 设置管理员
                    val managerItemTitle = (if (data.isManager()) "取消" else "设置为") + memberTypeName
                    if (presenter.isOwner()) {
                        dialog.addItem(managerItemTitle) {
                            if (data.isManager()) {
                                presenter.removeManager(position, data.uid ?: 0L, groupId)
                            } else {
                                // 不是管理员，需要提醒
                                showSetManagerDialog(position, data.uid ?: 0L)
                            }
                        }
                    }

                    // 权限判断
                    if (presenter.isOwner()) {
                        dialog.addItem(muteTitle) {
                            // The target state is passed, so true means "mute now" and brings up
                            // the confirmation dialog.
                            showMuteMemberDialog(!(data.muted == true), data.uid ?: 0L, position)
                        }
                        dialog.addItem("移出" + removeMemberName) {
                            showRemoveMemberDialog(data.uid ?: 0L, position)
                        }
                    }
                    if (presenter.isManager() && data.isMember()) {
                        dialog.addItem(muteTitle) {
                            val member = data
                            // On this manager path the mute is sent without a confirmation, and
                            // the result is written back to the captured bean rather than looked
                            // up again by position.
                            presenter.muteMember(member.uid ?: 0L, groupId, !(member.muted ?: false)) { isMuted ->
                                data.muted = isMuted
                            }
                        }
                        dialog.addItem("移出" + removeMemberName) {
                            showRemoveMemberDialog(data.uid ?: 0L, position)
                        }
                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * Confirming only sends addManager; the row changes later in onManagerChanged.
     */
    private fun showSetManagerDialog(position: Int, uid: Long) {
        val dialog = CommonDialog(mContext)
        dialog.setTitle(if (isChatGroup) "确认将TA设置为管理员吗？" else "确认将TA设置为副族长吗？")
        dialog.setMessage(if (isChatGroup) "管理员拥有的权限：\n处理群申请、禁言、踢人" else "副族长拥有的权限：\n处理家族申请、禁言、踢人")
        dialog.setContentVisible(true)
        dialog.setLeftText("取消")
        dialog.setRightText("确认")
        dialog.setDialogListener(object : DialogListener {
            override fun onConfirm(obj: Any?) {
                presenter.addManager(position, uid, groupId)
            }

            override fun onDialogEvent(event: DialogEvent?) {}

            override fun onCancel(isCancel: Boolean) {}
        })
        dialog.showDialog()
    }

    // 管理员身份变更
    override fun onManagerChanged(isManager: Boolean, uid: Long, position: Int) {
        // The uid is checked again because the list may have changed since the request, and
        // without the check a stale position could update the wrong member.
        val data = getItem(position)
        if (data != null && data.uid != null && data.uid == uid) {
            data.type = if (isManager) "ADMIN" else "MEMBER"
            // Clearing typeTitle hides the role label, because convert hides tv_title_type when it
            // is empty.
            data.typeTitle = ""

            // The presenter receives the whole shown list, and the adapter is refreshed afterward
            // so any change it makes to the list is drawn.
            presenter?.handleMemberList(isManager, position, data, this.data)
            refreshAdapter()
        }
    }

    private fun showRemoveMemberDialog(uid: Long, position: Int) {
        val removeMemberName = if (isChatGroup) "群聊" else "家族"
        val dialog = CommonDialog(mContext)
        dialog.setTitle("确定将TA移出$removeMemberName？")
        dialog.setLeftText("取消")
        dialog.setRightText("确认")
        dialog.setDialogListener(object : DialogListener {
            override fun onConfirm(obj: Any?) {
                // The presenter receives the position along with the uid.
                presenter.removeGroupMember(uid, groupId, position)
            }

            override fun onDialogEvent(event: DialogEvent?) {}

            override fun onCancel(isCancel: Boolean) {}
        })
        dialog.showDialog()
    }

    // 禁言
    private fun showMuteMemberDialog(isMuted: Boolean, uid: Long, position: Int) {
        // isMuted is the requested state. Unmuting (false) is sent at once, and muting shows a
        // confirmation first. In both paths the result is written only if the row at that position
        // still has this uid.
        if (!isMuted) {
            presenter.muteMember(uid, groupId, isMuted) { isMuted ->
                getItem(position)?.let {
                    if (it.uid != null && it.uid == uid) {
                        it.muted = isMuted
                    }
                }
            }
            return
        }
        val dialog: BaseDialog = CommonDialog(mContext)
        dialog.setTitle("确定将TA禁言？")
        dialog.setMessage(if (isChatGroup) "禁言后TA将无法在群内发消息" else "禁言后TA将无法在家族内发消息")
        dialog.setContentVisible(true)
        dialog.setLeftText("取消")
        dialog.setRightText("确认")
        dialog.setDialogListener(object : DialogListener {
            override fun onConfirm(obj: Any?) {
                presenter.muteMember(uid, groupId, isMuted) { isMuted ->
                    getItem(position)?.let {
                        if (it.uid != null && it.uid == uid) {
                            it.muted = isMuted
                        }
                    }
                }
            }

            override fun onDialogEvent(event: DialogEvent?) {}

            override fun onCancel(isCancel: Boolean) {}
        })
        dialog.showDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupId = arguments?.getLong("group_id", 0) ?: 0
        memberType = arguments?.getString("group_member_type", "") ?: ""
        // Any other value or a missing one means family wording.
        isChatGroup = arguments?.getString("GROUP_TYPE") == "CHAT_GROUP"

        // Must run before loadFirstPage so the presenter knows the viewer's role and group kind
        // when the first page and the row bindings use them.
        memberType?.let { presenter.setMyType(it) }
        presenter.setIsChatGroup(isChatGroup)

        loadFirstPage()
    }

    override fun onTagsChanged(tags: MutableList<TagBean>, tagTitle: String, position: Int) {
        val data = getItem(position)
        if (data != null) {
            data.tags = tags
            data.title = tagTitle
            // The payload makes the adapter redraw only the tag list through convertPayloads, not
            // the whole row.
            notifyItemPayload(position, "NOTIFY_TAGS")
        }
    }

    inner class GroupMemberListAdapter(data: MutableList<GroupMemberBean>) : BaseQuickAdapter<GroupMemberBean,
            BaseViewHolder>(R.layout.item_group_member_list, data) {

        override fun convertPayloads(helper: BaseViewHolder, item: GroupMemberBean?, payloads: MutableList<Any>) {
            super.convertPayloads(helper, item, payloads)
            // Only the first payload is examined.
            if (payloads.size > 0) {
                val payload = payloads[0]
                if (payload is String) {
                    if (payload == "NOTIFY_TAGS" && item != null) {
                        bindTags(helper, item)
                    }
                }
            }
        }

        fun bindTags(holder: BaseViewHolder, data: GroupMemberBean) {
            holder.getView<TagListView>(R.id.ll_tags).setTags(data.tags, data.uid, data.sex)
        }

        /**
         * Binds the name with its color, avatar, role label, action button, tags, medal and online
         * status for one member.
         */
        override fun convert(helper: BaseViewHolder, item: GroupMemberBean?) {
            item?.run {
                // name
                helper.setText(R.id.tv_member_name, nick ?: "")
                        .setTextColor(R.id.tv_member_name, parseColor(nick_color, R.color.color_333333))
                // avatar
                helper.getView<NetImageView>(R.id.iv_member_avatar)
                        .loadImageWithDefault(avatar ?: "", R.drawable.icon_avatar_default)

                // role
                val title = typeTitle
                if (title.isNullOrEmpty()) {
                    // Passing false to setGone hides the view.
                    helper.setGone(R.id.tv_title_type, false)
                } else {
                    helper.setVisible(R.id.tv_title_type, true).setText(R.id.tv_title_type, typeTitle)
                }

                // action
                val uid = this.uid
                // On the viewer's own row the action button appears only for an owner or manager,
                // because the title entry is all they can use there.
                if (uid == AccountManager.userId()) {
                    if (presenter.isOwner() || presenter.isManager()) {
                        helper.setVisible(R.id.iv_action, true)
                        helper.addOnClickListener(R.id.iv_action)
                    } else {
                        helper.setVisible(R.id.iv_action, false)
                    }
                } else {
                    // Inside run the item is the innermost receiver, so the unqualified isOwner()
                    // and isManager() are resolved against the member first. This lets a manager
                    // act only on rows whose member is neither owner nor manager.
                    when {
                        presenter.isOwner() -> helper.setVisible(R.id.iv_action, true)
                        presenter.isManager() ->
                            // 管理员仅对普通成员有操作
                            if (!isOwner() && !isManager()) {
                                helper.setVisible(R.id.iv_action, true)
                            } else {
                                helper.setGone(R.id.iv_action, false)
                            }
                        else -> helper.setGone(R.id.iv_action, false)
                    }
                    helper.addOnClickListener(R.id.iv_action)
                }

                bindTags(helper, this)

                // 勋章
                val img = helper.getView<NetImageView>(R.id.medal_label_img)
                // The medal is shown only for a non-blank icon URL.
                if (medal_label?.icon?.isNotBlank() == true) {
                    img.loadImage(medal_label?.icon)
                    img.visibility = View.VISIBLE
                } else {
                    img.visibility = View.GONE
                }

                //在线状态
                val onlineStatusView = helper.getView<TextView>(R.id.tv_online_status)
                var showStatus = ""
                // An online member gets green "在线". An offline member gets grey text with the
                // formatted active time only when active_time > 0. For example, an offline member
                // with active_time 0 leaves a blank string, and the view is hidden.
                if (online_status) {
                    showStatus = "在线"
                    onlineStatusView.setTextColor(mContext.resources.getColor(R.color.color_0ad25c))
                } else {
                    onlineStatusView.setTextColor(mContext.resources.getColor(R.color.color_c1c1c1))
                    if (active_time > 0) {
                        showStatus = TimeFormatUtils.formatActiveTime(active_time)
                    }
                }
                if (showStatus.isBlank()) {
                    onlineStatusView.visibility = View.GONE
                } else {
                    onlineStatusView.visibility = View.VISIBLE
                    onlineStatusView.text = showStatus
                }
            }
        }
    }
}
