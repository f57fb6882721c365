package app.dialog.popup

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import cn.moyu.chat.R

/** The chat room's settings popup: leave the room, and the switch that blocks boys' greetings. */
class ChatRoomSettingPopup(val activity: Activity, val bean: ChatRoomInfo) {
    val popup = RoomPopupWindow(activity, View.inflate(activity, R.layout.popup_chat_room_setting, null))

    init {
        popup.contentView.findViewById<View>(R.id.tv_exit_room).setOnClickListener(ChatRoomListener(this))
        popup.contentView.findViewById<CompoundButton>(R.id.switch_say_hello).apply {
            isChecked = bean.forbidden_say_hello_status == 1
            setOnCheckedChangeListener(SayHelloListener(this@ChatRoomSettingPopup))
        }
    }

    fun show(anchor: View) = popup.showAsDropDown(anchor)
}

/** A PopupWindow that keeps the activity it shows on. */
class RoomPopupWindow(private val context: Context, content: View) :
    PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    fun getContext(): Context = context
}
