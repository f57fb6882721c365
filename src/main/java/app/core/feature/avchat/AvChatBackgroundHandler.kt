package app.core.feature.avchat

import app.chat.common.toast.ToastUtil
import app.core.feature.avchat.state.AvChatState
import app.core.feature.avchat.window.AvChatFloatWindow
import cn.lannenia.im.custom.command.AVChatWarningAttachment
import cn.lannenia.im.custom.command.VideoStopMsgAttachment
import cn.lannenia.maybe.MainApplication

/**
 * Call commands that arrive while the call screen is not in front: tells the user by toast, and
 * ends the call on a stop.
 */
class AvChatBackgroundHandler {

    fun onDiamondLess(remainTime: Long) {
        ToastUtil.show(MainApplication.getAppContext(), "余额不足，通话将在${remainTime}秒后结束")
    }

    fun onVideoStop(attachment: VideoStopMsgAttachment) {
        AvChatManager.instance.currentVideoFlag = null
        AvChatState.getInstance().setState(AvChatState.IDLE)
        AvChatFloatWindow.getInstance().release()
        ToastUtil.show(MainApplication.getAppContext(), "通话已结束")
    }

    fun onWarning(attachment: AVChatWarningAttachment) {
        ToastUtil.show(MainApplication.getAppContext(), attachment.getDesc(true))
    }

    companion object {
        @JvmStatic
        val instance by lazy { AvChatBackgroundHandler() }
    }
}
