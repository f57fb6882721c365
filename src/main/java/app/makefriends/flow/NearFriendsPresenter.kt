/*
 * Pages the make-friends flow for nearby users by adding the stored latitude and longitude to the
 * type parameter. MakeFriendsRequestHelper then adds page and binds the request to owner.
 */
package app.makefriends.flow

import android.content.Context
import app.chat.common.location.DefaultLocationHelper
import cn.lannenia.maybe.bean.MakeFriendsBean
import core.net.observer.ResultObserver

/** Loads the nearby users: the flow of type with the stored coordinates. */
class NearFriendsPresenter(owner: Any) {
    private val requestHelper = MakeFriendsRequestHelper(owner)

    fun loadFriends(context: Context?, page: Int, type: String, observer: ResultObserver<MakeFriendsBean>) {
        // A missing coordinate is sent as an empty string rather than left out.
        requestHelper.getMakeFriendsList(page, hashMapOf<String, Any>("type" to type,
            "latitude" to DefaultLocationHelper.getLatitude().orEmpty(),
            "longitude" to DefaultLocationHelper.getLongitude().orEmpty()), observer)
    }
}
