package cn.lannenia.maybe.message.chatroom

import android.os.Bundle
import android.widget.TextView
import app.dialog.popup.ChatRoomInfo
import app.dialog.popup.ChatRoomSettingPopup
import cn.lannenia.base.activity.BaseActivity
import cn.lannenia.base.view.IconButtonTextView
import cn.moyu.chat.R
import com.chat.im.RedPackManager
import com.google.gson.Gson

/** The chat room screen as far as its settings popup needs it: the room (extra "room", JSON) is entered and titled. */
class ChatRoomActivity : BaseActivity() {
    lateinit var room: ChatRoomInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)
        room = Gson().fromJson(intent.getStringExtra("room") ?: "{}", ChatRoomInfo::class.java)
        RedPackManager.enterRoom(room.nim_room_id.toString())
        findViewById<TextView>(R.id.tv_title).text = room.name
        findViewById<IconButtonTextView>(R.id.btn_more).setOnClickListener { ChatRoomSettingPopup(this, room).show(it) }
    }
}
