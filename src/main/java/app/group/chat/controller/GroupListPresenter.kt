/*
 * Presenter for a list of groups: it loads the group square, joins a row's group and fetches a
 * row's voice room info. Each request is bound to the view, so it is dropped with the view's
 * lifecycle when the view is a LifecycleOwner and runs unbound otherwise. The join and voice room
 * observers receive the row's bean and position so they can update that row.
 */
package app.group.chat.controller

import android.app.Activity
import app.core.common.http.api.ResponseType
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import app.group.chat.view.GroupListView
import base.mvp.presenter.BasePresenter
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo
import cn.lannenia.maybe.message.group.bean.GroupCombineBean
import cn.lannenia.maybe.message.group.bean.GroupDealBean
import core.kit.common.network.api.ApiClient
import core.net.observer.ResultObserver

/** Joining the groups of a list, and their voice rooms. isChatGroup: the list is of chat groups. */
class GroupListPresenter(val mView: GroupListView, val isChatGroup: Boolean) : BasePresenter(mView) {

    fun loadGroups(observer: ResultObserver<Array<GroupCombineBean>>) {
        // No parameters are sent: an empty builder gives an empty map, and build doesn't read the
        // null context.
        RequestManager.subscribe(mView, ApiClient.getInstance().get("api/group/square", RequestParams.Builder().build(null),
                ResponseType(Array<GroupCombineBean>::class.java)), observer)
    }

    /** Joins the row's group; GroupJoinObserver updates the row and opens the chat. */
    fun joinGroup(combineBean: GroupCombineBean, position: Int) {
        // A row without a group does nothing, with no request and no callback.
        val group = combineBean.group ?: return
        RequestManager.subscribe(mView, ApiClient.getInstance().post("api/group/join", RequestParams.Builder().put("group_id", group.group_id).build(null),
                null, ResponseType(GroupDealBean::class.java)), GroupJoinObserver(group, this, combineBean, position))
    }

    fun enterVoiceRoom(activity: Activity, combineBean: GroupCombineBean, position: Int) {
        // Likewise, a row without a voice room is skipped silently.
        val room = combineBean.voice_room ?: return
        RequestManager.subscribe(mView, ApiClient.getInstance().get("api/voice_room/info", RequestParams.Builder().put("voice_room_id", room.voice_room_id).build(null),
                ResponseType(VoiceRoomCombineInfo::class.java)), VoiceRoomJoinObserver(activity, this, combineBean, position))
    }
}
