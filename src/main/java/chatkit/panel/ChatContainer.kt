package chatkit.panel

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** A chat's session (IM id and type) and the presenter its panels talk to. */
class ChatContainer(val proxy: ModuleProxy, private val sessionId: String, private val sessionType: SessionTypeEnum) {
    fun getSessionId() = sessionId
    fun getSessionType() = sessionType
}
