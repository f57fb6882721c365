package chatkit.panel

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.im.session.ChatItem
import cn.lannenia.common.bean.EmoticonBean
import cn.lannenia.maybe.message.voiceroom.component.adapter.EmotionDialogAdapter
import cn.moyu.chat.R

/**
 * A chat's input: the text box with send, the emoticon grid, and the red packet and mute-all
 * (owners and managers) buttons. While the input is disabled a tip stands in its place.
 */
class InputPanel(private val container: ChatContainer, root: View) {
    interface OnEmoticonClickListener {
        fun onEmoticonClick(emoji: EmoticonBean?)
    }

    private val input: EditText = root.findViewById(R.id.et_input)
    private val send: View = root.findViewById(R.id.tv_send)
    private val tip: TextView = root.findViewById(R.id.tv_input_tip)
    private val muteAll: TextView = root.findViewById(R.id.tv_mute_all)
    private val emoticons: RecyclerView = root.findViewById(R.id.rv_emoticons)
    /** The members mentioned with atUser: uid to nick. */
    private val atUsers = LinkedHashMap<Long, String>()

    init {
        val proxy = container.proxy
        send.setOnClickListener { send() }
        root.findViewById<View>(R.id.tv_emoji).setOnClickListener {
            emoticons.visibility = if (emoticons.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            proxy.onClickAction("action_emoji", null, it)
        }
        root.findViewById<View>(R.id.tv_red_packet).setOnClickListener { proxy.onClickAction("action_red_packet", null, it) }
        muteAll.setOnClickListener { proxy.onClickAction("action_group_mute_all", null, it) }
        tip.setOnClickListener { proxy.onClickAction("action_group_mute_all_tip", null, it) }
        emoticons.layoutManager = GridLayoutManager(root.context, 4)
    }

    /** Sends the text; with members mentioned, as an @ message whose text is without the "@nick ". */
    private fun send() {
        val str = input.text.toString()
        if (str.isBlank()) return
        val mentioned = atUsers.filterValues { str.contains("@$it") }
        if (mentioned.isEmpty()) {
            container.proxy.sendTextMessage(str, true)
        } else {
            val text = mentioned.values.fold(str) { t, nick -> t.replace("@$nick ", "") }
            container.proxy.sendTextAtMessage(text, str, mentioned.values.toMutableList(), mentioned.keys.toMutableList())
        }
        input.setText("")
        atUsers.clear()
    }

    fun atUser(item: ChatItem) {
        atUsers[item.getUid()] = item.getNickName()
        input.append("@${item.getNickName()} ")
    }

    fun setEmoticons(list: List<EmoticonBean>?, listener: OnEmoticonClickListener) {
        val adapter = EmotionDialogAdapter(list ?: emptyList())
        adapter.setOnItemClickListener { _, _, position -> listener.onEmoticonClick(adapter.getItem(position)) }
        emoticons.adapter = adapter
    }

    /** mute_all 2: everyone is muted, the button lifts it; otherwise it mutes everyone. */
    fun setMuteAll(muteAll: Int) {
        this.muteAll.visibility = View.VISIBLE
        this.muteAll.text = if (muteAll == 2) "解除禁言" else "全员禁言"
    }

    fun setInputDisabled(disabled: Boolean, tip: String?) {
        input.visibility = if (disabled) View.GONE else View.VISIBLE
        send.isEnabled = !disabled
        this.tip.visibility = if (disabled) View.VISIBLE else View.GONE
        this.tip.text = tip
    }

    fun setHint(hint: String) {
        input.hint = hint
    }
}
