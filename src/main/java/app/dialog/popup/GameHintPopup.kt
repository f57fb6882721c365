/*
 * Shows a short-lived hint banner for a game attachment. The constructor inflates the layout and
 * sizes the window. show fills in the icon, title and highlighted description, records an exposure
 * event, places the window at the top of the screen and closes it three seconds later. openScheme
 * passes a scheme to the router and then closes the popup.
 */
package app.dialog.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import app.quarirex.CommonUtils
import app.router.RouteHelper
import app.ui.binding.PopupGameHintInfoBinding
import app.core.common.ColorUtils
import base.DensityUtils
import app.core.common.track.EventTracker
import cn.moyu.chat.R
import cn.lannenia.im.custom.command.GameHintInfoAttachment

class GameHintPopup(context: Context) : PopupWindow(context) {
    private val context: Context
    private val binding: PopupGameHintInfoBinding

    fun openScheme(scheme: String) {
        RouteHelper.handleScheme(scheme)
        dismiss()
    }

    fun show(attachment: GameHintInfoAttachment?) {
        // With a null attachment the views keep their inflated contents and no click listener is
        // set, but the popup is still tracked and shown.
        if (attachment != null) {
            binding.popGameIconImg.loadImage(attachment.icon, R.drawable.img_package_default)
            binding.popGameTitleTv.text = attachment.title
            binding.popGameContentTv.text =
                ColorUtils.buildHighlightText(
                    context,
                    attachment.desc,
                    attachment.hl_parts,
                    R.color.color_333333,
                    HighlightClickListener(attachment, this, attachment)
                )
            binding.root.setOnClickListener(PopupClickListener(attachment, this, attachment))
        }
        EventTracker.trackExposure(context, -9004, 10)
        // The popup sits at the top of the screen, centred.
        showAtLocation(contentView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        // The popup closes itself 3000 ms after showing, whether or not it was clicked.
        binding.root.postDelayed({ dismiss() }, 3000)
    }

    init {
        this.context = context
        binding = PopupGameHintInfoBinding.inflate(LayoutInflater.from(context))
        setBackgroundDrawable(BitmapDrawable())
        contentView = binding.root
        // The width is the screen width less a dp2px(30) offset: for example, a 1080 px screen
        // with a 90 px offset gives a 990 px wide window.
        width = DensityUtils.getScreenWidth(context) - CommonUtils.dp2px(30)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.dialogWindowTopAnim
    }
}
