/*
 * Shows a chat's messages in a RecyclerView. It loads up to twenty recent ones from the IM service
 * when built, then keeps items in step with adds, removals and status updates. A row's button
 * comes from action; labels can override its text and disabled controls whether it is enabled,
 * both keyed by message uuid. refresh rebinds only the row whose uuid matches.
 */
package chatkit.panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.im.session.ChatItem
import chatkit.bean.ImMessage
import chatkit.bean.MessageWrapper
import cn.lannenia.common.image.NetImageView
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.BirthdayCardAttachment
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment
import cn.lannenia.im.custom.command.GameBonusAttachment
import cn.lannenia.im.custom.command.GiftChatRoomAttachment
import cn.lannenia.im.custom.command.GroupBlessingCardAttachment
import cn.lannenia.im.custom.command.GroupNoticeAttachment
import cn.lannenia.im.custom.command.InviteGameCardAttachment
import cn.lannenia.im.custom.command.TradeGoodsShareAttachment
import cn.moyu.chat.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt

/**
 * A chat's message list: one row per message (avatar, nick, text or the custom message's digest)
 * with a button for the custom messages that have an action; taps go to the container's presenter.
 */
class MessageListPanel(private val container: ChatContainer, private val list: RecyclerView) {
    /**
     * Adapter positions are indexes into this list, so each change here is followed by the
     * matching notify call.
     */
    private val items = ArrayList<MessageWrapper>()
    /** Button labels set from outside (red packet status, expired activity packets), by uuid. */
    private val labels = HashMap<String, String>()
    /**
     * Uuids whose button is shown disabled; updateRedPackageStatus fills it.
     */
    private val disabled = HashSet<String>()

    init {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = Adapter()
        // The session's recent messages, oldest first, as the single chat's MessageLoader loads them.
        val anchor = MessageBuilder.createEmptyMessage(container.getSessionId(), container.getSessionType(), System.currentTimeMillis() + 1)
        // The anchor is an empty message timed one millisecond after now, so the query for older
        // messages starts from the newest one stored.
        NIMClient.getService(MsgService::class.java).queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 20, true)
                .forEach { items.add(ImMessage(it)) }
        scrollMessages(true)
    }

    /**
     * Received messages always scroll the list to the bottom.
     */
    fun addReceivedMessage(item: MessageWrapper, send: Boolean) {
        add(item, true)
    }

    /**
     * Only scrollToBottom decides whether the list jumps to the new row.
     */
    fun addSendMessage(item: ImMessage, notify: Boolean, scrollToBottom: Boolean) {
        add(item, scrollToBottom)
    }

    /**
     * The item goes at the end, so the inserted position is the new last index: with 2 items
     * before, position 2 is notified.
     */
    private fun add(item: MessageWrapper, scroll: Boolean) {
        items.add(item)
        list.adapter?.notifyItemInserted(items.size - 1)
        if (scroll) scrollMessages(true)
    }

    /**
     * Removes only the first row with this uuid; an unknown uuid changes nothing. Any labels and
     * disabled entries for the uuid are kept.
     */
    fun removeMessage(uuid: String) {
        val index = items.indexOfFirst { it.getUuid() == uuid }
        if (index >= 0) {
            items.removeAt(index)
            list.adapter?.notifyItemRemoved(index)
        }
    }

    /**
     * A null text is stored as "" rather than removed, so the default label from action no longer
     * shows.
     */
    fun updateButtonText(uuid: String, text: String?) {
        labels[uuid] = text ?: ""
        refresh(uuid)
    }

    /** disable: the packet can't be opened any more; status: its label then. */
    fun updateRedPackageStatus(uuid: String, disable: Boolean, status: String?) {
        if (disable) disabled.add(uuid) else disabled.remove(uuid)
        // A null or empty status keeps any earlier label; the row is refreshed either way.
        if (!status.isNullOrEmpty()) labels[uuid] = status
        refresh(uuid)
    }

    fun onMessageStatusChange(message: IMMessage?) = refresh(message?.uuid)

    fun onAttachmentProgressChange(progress: AttachmentProgress?) = refresh(progress?.uuid)

    /**
     * Receipts are not matched to rows; every row is rebound.
     */
    fun onReceiveReceipt(receipts: MutableList<MessageReceipt>?) {
        list.adapter?.notifyDataSetChanged()
    }

    fun onRevokeMessage(message: IMMessage?) {
        message?.let { removeMessage(it.uuid) }
    }

    fun scrollMessages(visible: Boolean) {
        if (visible && items.isNotEmpty()) list.scrollToPosition(items.size - 1)
    }

    /**
     * Only the first row with this uuid is rebound; with no match, nothing happens.
     */
    private fun refresh(uuid: String?) {
        val index = items.indexOfFirst { it.getUuid() == uuid }
        if (index >= 0) list.adapter?.notifyItemChanged(index)
    }

    /** The button of a custom message: its label and what a tap does, or null for none. */
    private fun action(item: MessageWrapper): Pair<String, (View) -> Unit>? {
        val proxy = container.proxy
        // Pairs a label with a handler that passes the action string, this row's item and the
        // tapped view to onClickAction.
        fun click(action: String, label: String) = label to { v: View -> proxy.onClickAction(action, item, v) }
        return when (CommandAttachmentUtil.getCommand(item)) {
            is ChatRoomRedPackageAttachment -> "领取" to { _: View -> proxy.onOpenRedPackage(item) }
            is GroupBlessingCardAttachment -> click("action_group_blessing", "拆开祝福")
            is TradeGoodsShareAttachment -> click("action_trade_goods_share", "查看商品")
            is InviteGameCardAttachment -> click("action_invite_game", "加入游戏")
            is GameBonusAttachment -> click("action_game_bonus", "领取奖励")
            is GiftChatRoomAttachment, is BirthdayCardAttachment -> "送礼" to { _: View -> proxy.onShowSendGiftDialog(item) }
            else -> null
        }
    }

    /**
     * Plain messages show their content and commands show getDesc(true). A group notice adds a
     * space and its notice, so the space stays even when the notice is null. An emoji message
     * appends the emoji's name directly.
     */
    private fun text(item: MessageWrapper): CharSequence = when (val command = CommandAttachmentUtil.getCommand(item)) {
        null -> item.getContent()
        is GroupNoticeAttachment -> command.getDesc(true) + " " + (command.notice ?: "")
        is ChatRoomEmojiAttachment -> command.getDesc(true) + (command.emoji?.name ?: "")
        else -> command.getDesc(true)
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_group_message, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            val avatar = view.findViewById<NetImageView>(R.id.iv_avatar)
            // An avatar value that is not a String is passed as null, together with the default
            // drawable.
            avatar.loadImage(item.getAvatar() as? String, R.drawable.icon_avatar_default)
            avatar.setOnClickListener { container.proxy.onClickAvatar(item) }
            view.findViewById<TextView>(R.id.tv_nick).text = item.getNickName()
            view.findViewById<TextView>(R.id.tv_content).text = text(item)
            val button = view.findViewById<TextView>(R.id.tv_action)
            val action = action(item)
            button.visibility = if (action == null) View.GONE else View.VISIBLE
            // A label set from outside wins over the action's default text; with no action the
            // button is hidden anyway.
            button.text = labels[item.getUuid()] ?: action?.first
            // Rows are recycled, so visibility, text, enabled state and the listener are all reset
            // on every bind.
            button.isEnabled = item.getUuid() !in disabled
            // With no action, a tap does nothing.
            button.setOnClickListener { v -> action?.second?.invoke(v) }
        }
    }
}
