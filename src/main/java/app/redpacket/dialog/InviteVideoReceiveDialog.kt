/*
 * Full-screen, non-cancelable dialog saying the user was invited to turn on the voice or video
 * call switch, with a button that opens the chat settings page. showInviteType calls show() first,
 * which runs onCreate and sets the layout on first show, and only then fills the image, title and
 * message, so the views exist when looked up. Types other than "VOICE" and "VIDEO" keep the
 * layout's own content.
 */
package app.redpacket.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.router.ChatRouter
import cn.moyu.chat.R
import cn.lannenia.maybe.R.id
import com.gyf.immersionbar.ImmersionBar

/**
 * 语音视频开关被邀请
 */
class InviteVideoReceiveDialog(context: Context) : BaseDialog2(context) {

    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.CENTER)
    }

    fun showInviteType(type: String) {
        show()
        when (type) {
            "VOICE" -> {
                findViewById<ImageView>(id.ivImage).setImageResource(R.drawable.img_invite_audio_receive)
                findViewById<TextView>(id.tvMessage).text =
                    context.getString(R.string.hint_open_voice_or_audio_switch, "语音", "语音")
                findViewById<TextView>(id.tvTitle).text =
                    context.getString(R.string.title_open_voice_or_audio_switch, "语音")
            }
            "VIDEO" -> {
                findViewById<ImageView>(id.ivImage).setImageResource(R.drawable.img_invite_video_receive)
                findViewById<TextView>(id.tvMessage).text =
                    context.getString(R.string.hint_open_voice_or_audio_switch, "视频", "视频")
                findViewById<TextView>(id.tvTitle).text =
                    context.getString(R.string.title_open_voice_or_audio_switch, "视频")
            }
        }
    }

    fun blurBackground() {
        // Only an Activity context gets the ImmersionBar setup, which gives this dialog's window
        // dark status-bar text; other contexts leave the status bar unchanged.
        if (mContext is Activity) {
            val bitmap = ImmersionBar.with(mContext as Activity, this)
            bitmap.statusBarDarkFont(true, 0f)
            bitmap.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invite_video_receive)
        // Back press and outside taps do not close the dialog; only the close icon and the OK row
        // do.
        setCancelable(false)
        blurBackground()
        findViewById<ImageView>(id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(id.viewOk).setOnClickListener {
            ChatRouter.navigate("/me/chat_setting", null)
            dismiss()
        }
    }
}
