/*
 * Shows a square popup, as wide and tall as the screen, that invites the user to call the profile
 * described by a ProfileGuideAttachment. bind fills the nickname, avatar, optional real-auth
 * badge, reminder tip and highlighted major tip. It shows or hides the audio and video call rows
 * by what the attachment allows, and logs an exposure event for each row it shows. Clicks go to
 * listener objects that get the attachment, this popup and one shared tracking string, and bind
 * ends by showing the popup over the activity's decor view.
 */
package app.dialog.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.chat.app.call.AvCallPresenter
import app.ui.binding.PopupAvCallGuideBinding
import app.quarirex.CommonUtils
import app.core.common.ColorUtils
import base.DensityUtils
import common.JSONObjectBuilder
import app.core.common.track.EventTracker
import cn.moyu.chat.R
import cn.lannenia.im.custom.command.ProfileGuideAttachment

class AvCallGuidePopup(private val mContext: Context) : PopupWindow(mContext) {
    private val binding = PopupAvCallGuideBinding.inflate(LayoutInflater.from(mContext))
    private val avCallPresenter by lazy { AvCallPresenter(mContext) }

    init {
        // An empty BitmapDrawable draws nothing, so only the inflated layout is visible.
        setBackgroundDrawable(BitmapDrawable())
        contentView = binding.root
        // Both sides take the screen width in pixels, e.g. a 1080-pixel-wide screen gives a 1080 ×
        // 1080 window.
        val size = DensityUtils.getScreenWidth(mContext)
        width = size
        height = size
    }

    /**
     * A null attachment does nothing; otherwise every view and click listener is set again from
     * it, so a later bind overwrites an earlier one.
     */
    fun bind(attachment: ProfileGuideAttachment?) {
        attachment?.let { it ->
            binding.profileView.setOnClickListener(
                AvCallGuideListener(
                    attachment,
                    this,
                    attachment
                )
            )
            binding.nickTxt.text = attachment.nick
            binding.avatarImg.loadImage(attachment.avatar ?: "", R.drawable.img_loading_placeholder)

            if (attachment.real_auth_pic.isNullOrBlank()) {
                binding.realAuthImg.visibility = View.GONE
            } else {
                binding.realAuthImg.visibility = View.VISIBLE
                binding.realAuthImg.load(attachment.real_auth_pic)
            }

            if (attachment.remind_tip.isNullOrBlank()) {
                binding.tipTxt.visibility = View.GONE
            } else {
                binding.tipTxt.text = attachment.remind_tip
                binding.tipTxt.visibility = View.VISIBLE
            }

            // Padding depends on the major tip: 20 dp on every side without it, and 15 dp
            // left/right with 10 dp top/bottom when it is shown.
            if (attachment.major_tip?.text.isNullOrBlank()) {
                binding.majorTipsIv.visibility = View.GONE
                val d = CommonUtils.dp2px(20)
                binding.contentLl.setPadding(d, d, d, d)
            } else {
                binding.majorTipsIv.visibility = View.VISIBLE
                binding.majorTipsIv.text = ColorUtils.createHighLightText(
                    mContext,
                    attachment.major_tip?.text,
                    attachment.major_tip?.hl_parts,
                    R.color.color_white,
                    attachment.major_tip?.hl_color
                )
                val leftRight = CommonUtils.dp2px(15)
                val topBottom = CommonUtils.dp2px(10)
                binding.contentLl.setPadding(leftRight, topBottom, leftRight, topBottom)
            }

            // The tracking JSON is built once and shared by both exposure events and both call
            // click listeners.
            val track = JSONObjectBuilder.build()
            track.put("type", CommonUtils.orDefault(attachment.type_2, ""))
            val trackStr = track.create().toString()
            // A row is visible, and its exposure event logged, only when the attachment allows
            // that call type; click listeners are attached to both rows either way.
            if (attachment.canAudioCall()) {
                EventTracker.trackEvent(mContext, -2968, 10, trackStr)
                binding.callAudioLl.visibility = View.VISIBLE
            } else {
                binding.callAudioLl.visibility = View.GONE
            }
            if (attachment.canVideoCall()) {
                EventTracker.trackEvent(mContext, -2967, 10, trackStr)
                binding.callVideoLl.visibility = View.VISIBLE
            } else {
                binding.callVideoLl.visibility = View.GONE
            }
            binding.callAudioLl.setOnClickListener(CallAudioListener(trackStr, attachment, this, it))
            binding.callVideoLl.setOnClickListener(CallVideoListener(trackStr, attachment, this, it))

            // The cast requires mContext to be an Activity; any other Context makes it throw
            // ClassCastException.
            showAtLocation(
                (mContext as Activity).window.decorView,
                Gravity.NO_GRAVITY,
                0,
                0
            )
        }
    }
}
