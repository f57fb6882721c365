package app.core.feature.avchat

import android.app.Activity
import app.core.im.event.CustomCommandEvent
import cn.lannenia.im.custom.IAttachmentBean
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment
import cn.lannenia.im.custom.command.CpSpaceAvChatUpdateAttachment
import cn.lannenia.im.custom.command.TrueOrDareGameAttachment

/**
 * The running audio/video call, known by its video flag. Commands for it that arrive while its
 * screen is not in front are kept for the screen to pick up.
 */
class AvChatManager {
    var currentVideoFlag: String? = null
    val pendingCommands = mutableListOf<Any?>()

    fun isCurrentCall(videoFlag: String?): Boolean = !videoFlag.isNullOrEmpty() && videoFlag == currentVideoFlag

    fun onEmoji(attachment: ChatRoomEmojiAttachment) {
        pendingCommands.add(attachment)
    }

    fun onRedPackage(info: Any?) {
        pendingCommands.add(info)
    }

    fun onCpSpaceUpdate(activity: Activity?, event: CustomCommandEvent, attachment: CpSpaceAvChatUpdateAttachment) {
        pendingCommands.add(attachment)
    }

    fun onTrueOrDare(attachment: TrueOrDareGameAttachment) {
        pendingCommands.add(attachment)
    }

    companion object {
        @JvmStatic
        val instance by lazy { AvChatManager() }
    }
}
