/*
 * Handles the result of a chat-room exit request. On success it leaves the room in RedPackManager
 * by its id, dismisses the parent popup and finishes the popup's context if it is a
 * ChatRoomActivity; an error toasts its message or a server error string.
 */
package app.dialog.popup

import app.quarirex.CommonUtils
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import com.chat.im.RedPackManager
import cn.moyu.chat.R
import cn.lannenia.maybe.message.chatroom.ChatRoomActivity

class ChatRoomExitCallback(private val listener: ChatRoomListener) : ResultObserver<Any>() {
    override fun onError(error: ApiException?) {
        super.onError(error)
        val point = error?.message ?: listener.parent.popup.getContext().getString(R.string.server_error)
        CommonUtils.showToast(point)
    }

    override fun onNext(t: Any?) {
        RedPackManager.exitRoom(listener.parent.bean.nim_room_id.toString())
        listener.parent.popup.dismiss()
        val con = listener.parent.popup.getContext()
        if (con is ChatRoomActivity) {
            con.finish()
        }
    }
}
