package app.dialog.popup

import android.view.View
import app.core.common.http.api.ResponseType
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import core.kit.common.network.api.ApiClient

/** "Leave the room": asks the server to let the user out of the room; ChatRoomExitCallback takes the answer. */
class ChatRoomListener(val parent: ChatRoomSettingPopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = RequestParams.Builder().put("nim_room_id", parent.bean.nim_room_id).build(parent.activity)
        RequestManager.subscribe(parent.activity, ApiClient.getInstance().post(ApiUrls.CHAT_ROOM_EXIT, params, HashMap(), ResponseType(Any::class.java)), ChatRoomExitCallback(this))
    }
}
