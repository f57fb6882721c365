package app.makefriends.flow

import android.content.Context
import app.core.common.http.api.ResponseType
import app.core.main.api.ApiUrls
import app.core.rx.request.lifecycle.RequestManager
import cn.lannenia.maybe.bean.MakeFriendsBean
import core.kit.common.network.api.ApiClient
import core.net.observer.ResultObserver

/** Requests pages of the make-friends flow, bound to owner's lifecycle. */
class MakeFriendsRequestHelper(private val owner: Any) {

    /** Page page of the tab of type (the first page also carries the tabs and banners). */
    fun getMakeFriendsList(context: Context?, page: Int, type: String?, observer: ResultObserver<MakeFriendsBean>) {
        getMakeFriendsList(page, hashMapOf<String, Any>("type" to type.orEmpty()), observer)
    }

    fun getMakeFriendsList(page: Int, params: HashMap<String, Any>, observer: ResultObserver<MakeFriendsBean>) {
        params["page"] = page
        RequestManager.subscribe(owner, ApiClient.getInstance().get(ApiUrls.MAKE_FRIENDS_FLOW, params, ResponseType(MakeFriendsBean::class.java)), observer)
    }
}
