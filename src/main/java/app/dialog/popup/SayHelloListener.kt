/*
 * Reacts to the chat room's say-hello switch by posting the room id and a 0 or 1 status. The
 * request is bound to the popup's activity, so it is dropped when that activity is destroyed.
 */
package app.dialog.popup

import android.widget.CompoundButton
import app.core.common.http.api.ResponseType
import app.core.main.api.ApiUrls
import app.core.main.api.RequestParams
import app.core.rx.request.lifecycle.RequestManager
import core.kit.common.network.api.ApiClient

/** The say-hello switch: checked sends status 1 (boys can't say hello); SayHelloStatusCallback takes the answer. */
class SayHelloListener(private val parent: ChatRoomSettingPopup) : CompoundButton.OnCheckedChangeListener {
    val popup get() = parent.popup
    val bean get() = parent.bean

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Checked maps to 1 and unchecked to 0, the same encoding ChatRoomSettingPopup reads when
        // it sets the switch's initial state.
        val status = if (isChecked) 1 else 0
        val params = RequestParams.Builder().put("nim_room_id", bean.nim_room_id).put("status", status).build(parent.activity)
        RequestManager.subscribe(parent.activity, ApiClient.getInstance().post(ApiUrls.SAY_HELLO_SWITCH, params, HashMap(), ResponseType(Any::class.java)), SayHelloStatusCallback(this, status))
    }
}
