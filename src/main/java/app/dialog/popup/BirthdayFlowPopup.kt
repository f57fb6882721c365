/*
 * Plays a birthday SVGA animation in a full-width popup placed at the on-screen height of an
 * anchor view, and closes it when a countdown ends. playGift downloads and parses the animation
 * from bean.ani_url, puts the avatar and, when present, the highlighted content text into it, then
 * starts playback and the timer and shows the popup. The CountDownTimer is the only mutable state:
 * startTimer replaces any running timer, and dismiss cancels it before closing the window. Nothing
 * is shown, and the window is not closed, once the hosting activity is no longer alive.
 */
package app.dialog.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.CountDownTimer
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.binding.PopupBirthdayFlowBinding
import app.router.ChatRouter
import app.core.common.ActivityStateUtil
import app.core.common.ColorUtils
import base.DensityUtils
import cn.moyu.chat.R
import cn.lannenia.im.bean.keep.GiftBirthdayBean
import lib.widget.bundle.BundleBuilder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class BirthdayFlowPopup constructor(context: Context) : PopupWindow(context) {

    companion object

    private val context = context
    private var countDownTimer: CountDownTimer? = null

    private val binding: PopupBirthdayFlowBinding

    init {
        setBackgroundDrawable(BitmapDrawable(null as Resources?, null as Bitmap?))
        isOutsideTouchable = false
        width = DensityUtils.getScreenWidth(context)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.dialogWindowRight2LeftAnim
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setWindowLayoutType is only available from API 23, so older versions keep the
            // default window type.
            windowLayoutType = 1008
        }
        binding = PopupBirthdayFlowBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
    }

    @JvmName("getPopupContext")
    fun getContext(): Context {
        return context
    }

    /**
     * The timer is cancelled first so onFinish cannot call dismiss again later; when the activity
     * is no longer alive this only stops the timer and leaves the window call out.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        if (ActivityStateUtil.isActivityAlive(context)) {
            super.dismiss()
        }
    }

    /**
     * Returns without showing anything when the activity is not alive or no anchor view is given.
     * A parse error and an exception thrown while starting the parse, such as a malformed URL,
     * both lead to dismiss.
     */
    fun playGift(bean: GiftBirthdayBean, view: View?, showSendGift: () -> Unit) {
        if (!ActivityStateUtil.isActivityAlive(context)) return
        view ?: return
        try {
            SVGAParser(context).decodeFromURL(URL(bean.ani_url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity().apply {
                        setDynamicImage(
                            bean.avatar,
                            "img_693"
                        )
                    }
                    // Text is drawn only for non-null content: white, 10 dp text with the spans
                    // from createHighLightSpan, bound to the "text" key of the animation.
                    if (bean.content != null) {
                        val paint = TextPaint()
                        paint.color = Color.WHITE
                        paint.textSize = DensityUtils.dp2px(getContext(), 10f).toFloat()

                        val spanned = ColorUtils.createHighLightSpan(getContext(), bean.content, R.color.white)

                        // StaticLayout.Builder exists only from API 23; older versions use the
                        // constructor with spacing multiplier 1.0, no added spacing and no font
                        // padding.
                        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            StaticLayout.Builder.obtain(
                                spanned, 0, spanned.length, paint, 0
                            ).build()
                        } else {
                            StaticLayout(
                                spanned, paint, 0, Layout.Alignment.ALIGN_NORMAL, 1.0f,

                                0.0f, false
                            )
                        }
                        dynamicEntity.setDynamicText(layout, "text")
                    }

                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    binding.svgaView.setImageDrawable(drawable)
                    // Playback starts at frame 0 before the timer starts and the popup is shown.
                    binding.svgaView.stepToFrame(0, true)
                    startTimer(bean.during_seconds)

                    // The popup is placed at x 0 and at the anchor's on-screen y; e.g. an anchor
                    // whose top is 400 px below the screen top puts the popup's top at 400 px.
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    showAtLocation(
                        view, Gravity.NO_GRAVITY, 0, location[1]
                    )
                    // 点击送礼物
                    binding.svgaView.setOnClickListener {
                        showSendGift()
                    }
                    binding.avatarView.setOnClickListener {
                        //跳转个人详情页
                        ChatRouter.navigate(
                            "/me/info",
                            BundleBuilder.forUid(bean.uid)
                        )
                    }
                }

                override fun onError() {
                    dismiss()
                }
            })
        } catch (e: Exception) {
            dismiss()
        }
    }

    /**
     * Non-positive durations fall back to 300 seconds, e.g. 0 gives 300 × 1000 = 300000 ms while
     * 12 gives 12000 ms. The old timer is cancelled first so only one countdown can close the
     * popup, and ticks are ignored.
     */
    fun startTimer(leftTime: Int) {
        val time = (if (leftTime > 0) leftTime else 300) * 1000
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(time.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }
}
