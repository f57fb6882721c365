package app.chat.voiceroom

import android.content.Context

/** The voice room the user is in now (id 0: none). */
class VoiceRoomSession {
    var roomId: Long = 0L

    fun isCurrentRoom(context: Context?, voiceRoomId: Long): Boolean = roomId != 0L && roomId == voiceRoomId

    companion object {
        private val instance = VoiceRoomSession()

        fun getInstance(): VoiceRoomSession = instance
    }
}
