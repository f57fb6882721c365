/*
 * Decides whether a command attachment's data is an instance of one of the five listed command
 * classes, which the chat list does not show as rows.
 */
package chatkit

import android.content.Context
import cn.lannenia.im.custom.CommandAttachment
import cn.lannenia.im.custom.command.ChatApplyAttachment
import cn.lannenia.im.custom.command.ChatInputAttachment
import cn.lannenia.im.custom.command.GroupChatVoiceRoomUpdateAttachment
import cn.lannenia.im.custom.command.GroupInfoRefreshAttachment
import cn.lannenia.im.custom.command.GroupMemberTitleAttachment

/** Commands that a chat's list does not show as rows: the screen handles them itself. */
object ChatFilter {
    private val COMMANDS = listOf(ChatInputAttachment::class.java, ChatApplyAttachment::class.java,
            GroupMemberTitleAttachment::class.java, GroupChatVoiceRoomUpdateAttachment::class.java,
            GroupInfoRefreshAttachment::class.java)

    @JvmStatic
    fun shouldFilter(context: Context?, attachment: CommandAttachment?): Boolean {
        // A null attachment or null data is never filtered.
        val data = attachment?.data ?: return false
        // isInstance also matches subclasses of the listed classes.
        return COMMANDS.any { it.isInstance(data) }
    }
}
