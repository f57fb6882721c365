/*
 * Displays a timed shake hint at the top of an activity and reports what happens to it. show
 * checks that the activity is alive and has a content view, applies the config's title,
 * description and duration, starts a countdown, marks the hint as shown and reports code 0. A
 * click reports 1, an upward drag past the banner reports 2, and the end of the countdown reports
 * 3. Both the drag and countdown paths close through the overridden dismiss, which cancels the
 * timer and closes the window only while the stored activity is alive.
 */
package app.dialog.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.quarirex.CommonUtils
import app.account.AccountManager
import app.account.RelationUtil
import app.router.ChatRouter
import app.shake.report.ShakeHintReporter
import app.ui.binding.PopupShakeHintBinding
import app.core.common.ActivityStateUtil
import base.DensityUtils
import app.core.common.Logger
import app.core.common.track.EventTracker
import cn.moyu.chat.R
import cn.lannenia.common.bean.InitInfoBean

@SuppressLint("ClickableViewAccessibility")
class ShakeHintPopup(context: Context) : PopupWindow(context) {
    private val binding by lazy { PopupShakeHintBinding.inflate(LayoutInflater.from(context)) }
    private val presenter by lazy { ShakeHintReporter(context) }
    private var countDownTimer: CountDownTimer? = null
    private var activity: Activity? = null
    /**
     * This is the default duration in seconds. Only a positive show_time replaces it, and the
     * value is kept across later show calls.
     */
    private var showSeconds = 5

    override fun dismiss() {
        countDownTimer?.cancel()
        // The window is closed only while the activity passed to show is alive; otherwise only the
        // timer is cancelled.
        if (ActivityStateUtil.isAlive(activity)) {
            super.dismiss()
        }
    }

    fun show(activity: Activity?, bean: InitInfoBean.ShakeConfig) {
        try {
            if (ActivityStateUtil.isAlive(activity) && activity?.window != null && activity.window.decorView != null && activity.window.decorView.findViewById<View>(android.R.id.content) != null) {
                val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
                this.activity = activity
                if (bean.show_time > 0) {
                    showSeconds = bean.show_time
                }
                // These views are only ever made visible here, never hidden, so a null title or
                // desc leaves that view's layout visibility unchanged.
                if (bean.title != null) {
                    binding.titleTxt.text = bean.title
                    binding.titleTxt.visibility = View.VISIBLE
                }
                if (bean.desc != null) {
                    binding.contentTxt.text = bean.desc
                    binding.contentTxt.visibility = View.VISIBLE
                }
                binding.hintLayout.setOnClickListener {
                    presenter.report(1)
                    ChatRouter.trigger("1", "MANUAL_TRIGGER", "")
                    EventTracker.trackClick(this.activity, -2974, 10, AccountManager.getTrackExtra())
                }
                // Cancelling any earlier timer stops a previous show call from dismissing this one
                // early.
                countDownTimer?.cancel()
                // For example, a show_time of 8 gives an 8000 ms timer ticking every 1000 ms; the
                // ticks do nothing and only onFinish acts.
                countDownTimer = object : CountDownTimer((showSeconds * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        presenter.report(3)
                        dismiss()
                    }
                }
                countDownTimer?.start()
                // The shown flag is set before showAtLocation, so it stays true even if showing
                // throws and the exception is only logged.
                RelationUtil.setShakeHintShown(true)
                showAtLocation(contentView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
                EventTracker.trackExposure(this.activity, -2974, 10, AccountManager.getTrackExtra())
                presenter.report(0)
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    private fun isTouchOutside(v: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // A touch counts as outside only when the finger is above the view's top edge by more than
        // the dp2px(10) offset: with the top at 200 px and a 30 px offset, a rawY of 169 qualifies
        // and 170 does not.
        return event.rawY < location[1] - CommonUtils.dp2px(10)
    }

    init {
        setBackgroundDrawable(BitmapDrawable(null as Resources?, null as Bitmap?))
        width = DensityUtils.getScreenWidth(context) - CommonUtils.dp2px(30)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.dialogWindowTopAnim
        binding.hintLayout.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                if (isTouchOutside(v, event)) {
                    presenter.report(2)
                    dismiss()
                    return@setOnTouchListener true
                }
            }
            // Returning false for every other event leaves it to the layout, so its click listener
            // still fires.
            false
        }
        contentView = binding.root
    }
}
