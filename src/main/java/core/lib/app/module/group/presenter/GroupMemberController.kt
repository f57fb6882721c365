/*
 * Loads a group's members page by page and sends the owner's or managers' member changes to the
 * server, reporting results to its GroupMemberView. Every request is tied to the view's lifetime
 * through RequestManager. A successful change sets the changed flag, and a GroupMemberTitleEvent
 * for the last loaded group makes the view reload. The EventBus registration made at construction
 * lasts until detach is called.
 */
package core.lib.app.module.group.presenter

import app.core.common.http.api.ResponseType
import app.core.feature.event.GroupMemberTitleEvent
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.group.chat.model.GroupChatModel
import base.mvp.presenter.BasePresenter
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.message.group.bean.GroupMemberBean
import cn.lannenia.maybe.message.group.bean.PostGroupBody
import cn.moyu.chat.R
import com.google.gson.reflect.TypeToken
import core.kit.common.network.api.ApiClient
import core.lib.app.module.group.view.GroupMemberView
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A group's member list: pages of members, and the owner's and managers' changes to them (title,
 * manager, mute, removal). A GroupMemberTitleEvent of this group reloads the list.
 */
class GroupMemberController(val mView: GroupMemberView) : BasePresenter(mView) {
    /**
     * Role strings compared by isOwner ("OWNER") and isManager ("ADMIN"); an empty string means
     * neither.
     */
    private var myType = ""
    private var isChatGroup = false
    /**
     * Set by every successful title, manager, mute or removal change, and never reset.
     */
    private var changed = false
    /**
     * The group of the last getMemberList call; 0 until one is made. Title events are matched
     * against it.
     */
    private var groupId = 0L

    init {
        // Registering in init means each instance stays reachable from the bus until detach
        // unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
    }

    fun setMyType(type: String) {
        myType = type
    }

    fun setIsChatGroup(chatGroup: Boolean) {
        isChatGroup = chatGroup
    }

    fun isOwner() = myType == "OWNER"

    fun isManager() = myType == "ADMIN"

    /** Whether a change was made that the group's other screens should reload. */
    fun needRefreshProfile() = changed

    fun getMemberList(groupId: Long, page: Int, isRefresh: Boolean) {
        this.groupId = groupId
        // Pages are requested by number. The server decides what a page holds.
        val params = RequestParams.Builder().put("group_id", groupId).put("page", page).build(null)
        val type = ResponseType<List<GroupMemberBean>>(object : TypeToken<List<GroupMemberBean>>() {}.type)
        RequestManager.subscribe(mView, ApiClient.getInstance().get("api/group/member/list", params, type),
                object : ResultObserver<List<GroupMemberBean>>() {
                    // A full page means there may be more. For example, 20 members give hasMore
                    // true, so the next page is requested; 7 members give false.
                    override fun onNext(t: List<GroupMemberBean>) = mView.onMembersLoaded(t.toMutableList(), isRefresh, t.size >= PAGE_SIZE)

                    override fun onError(e: ApiException?) {
                        showError(e)
                        mView.hideLoading()
                        // Only a failed refresh switches to the empty view; a failed load-more
                        // keeps the rows already shown.
                        if (isRefresh) mView.showEmpty()
                    }
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberTitle(event: GroupMemberTitleEvent) {
        // Events for other groups are ignored. A matching one makes the view reload from its first
        // page.
        if (event.attachment.group_id == groupId) mView.requestData()
    }

    /** An empty title clears the member's title. */
    fun changeMemberTitle(groupId: Long, uid: Long, title: String, position: Int) {
        val body = RequestParams.Builder().put("group_id", groupId).put("member_uid", uid).put("title", title).build(null)
        RequestManager.subscribe(mView, ApiClient.getInstance().post("api/group/member/title", body, null, ResponseType(GroupMemberBean::class.java)),
                object : ResultObserver<GroupMemberBean>() {
                    override fun onNext(t: GroupMemberBean) {
                        changed = true
                        // The view receives the tags and title from the server's returned member,
                        // not the text that was sent; missing ones become empty.
                        mView.onTagsChanged(t.tags.orEmpty().toMutableList(), t.title ?: "", position)
                    }

                    override fun onError(e: ApiException?) = showError(e)
                })
    }

    fun addManager(position: Int, uid: Long, groupId: Long) = setManager(position, uid, groupId, true)

    fun removeManager(position: Int, uid: Long, groupId: Long) = setManager(position, uid, groupId, false)

    private fun setManager(position: Int, uid: Long, groupId: Long, manager: Boolean) {
        // The same body goes to either the add or remove path. The view hears the new role only on
        // success.
        post(if (manager) "api/group/manager/add" else "api/group/manager/remove", member(groupId, uid)) {
            mView.onManagerChanged(manager, uid, position)
        }
    }

    fun muteMember(uid: Long, groupId: Long, mute: Boolean, callback: (Boolean) -> Unit) {
        val body = PostGroupBody()
        body.group_id = groupId
        body.member_uid = uid
        body.mute = mute
        GroupChatModel(mView).muteMember(body, object : ResultObserver<String>() {
            override fun onNext(t: String?) {
                changed = true
                // The callback gets the requested mute state, and only after the server accepts
                // it.
                callback(mute)
            }

            override fun onError(e: ApiException?) = showError(e)
        })
    }

    fun removeGroupMember(uid: Long, groupId: Long, position: Int) {
        // After a removal the whole list is reloaded instead of one row being removed.
        post("api/group/member/remove", member(groupId, uid)) { mView.requestData() }
    }

    /** After a role change the member moves behind the owner and managers, keeping their order. */
    fun handleMemberList(isManager: Boolean, position: Int, member: GroupMemberBean, list: MutableList<GroupMemberBean>) {
        // The member is removed before the owners and managers are counted, so it is never counted
        // itself. This assumes they lead the list.
        list.removeAt(position)
        // For example, [owner, manager, A, B] with B at position 3 becomes [owner, manager, A]
        // after the removal; the count is 2, giving [owner, manager, B, A].
        list.add(list.count { it.isOwner || it.isManager }, member)
    }

    private fun member(groupId: Long, uid: Long) = RequestParams.Builder().put("group_id", groupId).put("member_uid", uid).build(null)

    private fun post(path: String, body: Any, onDone: () -> Unit) {
        // The result is read as a String because only success matters; a missing data field then
        // arrives as an empty string.
        RequestManager.subscribe(mView, ApiClient.getInstance().post(path, body, null, ResponseType(String::class.java)),
                object : ResultObserver<String>() {
                    override fun onNext(t: String?) {
                        changed = true
                        onDone()
                    }

                    override fun onError(e: ApiException?) = showError(e)
                })
    }

    private fun showError(e: ApiException?) =
            mView.showErrorMessage(e?.message ?: MainApplication.getContext().getString(R.string.server_error))

    companion object {
        const val PAGE_SIZE = 20
    }
}
