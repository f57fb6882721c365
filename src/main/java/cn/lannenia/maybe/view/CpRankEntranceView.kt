/*
 * Shows a ranking entrance card with an optional pair of user avatars that pops in and out.
 * setData drives everything. It hides the card for null data or when ShieldUtils.isShield() is
 * true. Otherwise it records a show event, fills the picture and rank text, and wires the open and
 * close clicks. It shows and animates the avatar pair only when both users are present. The
 * current AnimatorSet is kept in a field so hide and release can cancel it.
 */
package cn.lannenia.maybe.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.router.RouteHelper
import core.lib.app.shield.ShieldUtils
import app.core.common.track.EventTracker
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.func.CpRankEntrance
import kotlinx.android.synthetic.main.layout_cp_rank_entrance.*

class CpRankEntranceView : ConstraintLayout {

    // Each constructor inflates the same layout into this view, so every child view used by
    // setData exists however the view is created.
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_cp_rank_entrance, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_cp_rank_entrance, this)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_cp_rank_entrance, this)
    }

    private var animatorSet: AnimatorSet? = null

    /** Stops the animation when the screen goes. */
    fun release() {
        animatorSet?.cancel()
    }

    fun hide() {
        // GONE removes the card from layout, and cancelling stops any running avatar animation.
        visibility = View.GONE
        animatorSet?.cancel()
        removeCallbacks(null)
    }

    fun setData(cpRankEntrance: CpRankEntrance?) {
        //需要处理屏蔽
        if (cpRankEntrance == null || ShieldUtils.isShield()) {
            hide()
            return
        } else {
            // The show event is recorded on every setData call that gets past the null and shield
            // check, before any content is bound.
            EventTracker.trackShow(context, -286, 5)
        }
        visibility = View.VISIBLE

        cp_rank_img.loadImage(cpRankEntrance.picture, R.drawable.img_loading_placeholder)

        // An empty or null cp_rank hides the text view instead of showing an empty label.
        if (TextUtils.isEmpty(cpRankEntrance.cp_rank))
            cp_rank_txt.visibility = View.GONE
        else {
            cp_rank_txt.visibility = View.VISIBLE
            cp_rank_txt.setText(cpRankEntrance.cp_rank)
        }

        cp_rank_img.setOnClickListener {
            RouteHelper.open(cpRankEntrance.scheme, null)
            EventTracker.trackClick(context, -286, 5)
        }

        // Closing hides the card and passes true to ShieldUtils.setShield. Later setData calls
        // hide the card whenever ShieldUtils.isShield() reports true.
        cp_rank_close_img.setOnClickListener {
            hide()
            ShieldUtils.setShield(true)
        }
        // If either user is missing, this returns before the avatar pair is shown or animated. The
        // picture, text and click listeners set above stay in place.
        if (cpRankEntrance.left_user == null || cpRankEntrance.right_user == null) {
            include_cp_user.visibility = View.GONE
            return
        }

        include_cp_user.visibility = View.VISIBLE
        // Each side is checked on its own, so one avatar can load shielded while the other loads
        // normally.
        if (cpRankEntrance.left_user.shield) {
            avatar_left_iv.loadShieldImage(cpRankEntrance.left_user.avatar, R.drawable.icon_avatar_default)
        } else {
            avatar_left_iv.loadImage(cpRankEntrance.left_user.avatar, R.drawable.icon_avatar_default)
        }
        if (cpRankEntrance.right_user.shield) {
            avatar_right_iv.loadShieldImage(cpRankEntrance.right_user.avatar, R.drawable.icon_avatar_default)
        } else {
            avatar_right_iv.loadImage(cpRankEntrance.right_user.avatar, R.drawable.icon_avatar_default)
        }

        // There are 18 keyframes, with 0 at both ends and 1 in between. Spread over 17 equal steps
        // of the animated fraction, the pair scales up during the first step, holds at full size,
        // and shrinks back to 0 during the last.
        val scaleX: ValueAnimator =
            ObjectAnimator.ofFloat(
                include_cp_user, View.SCALE_X,
                0f, 1f,1f,1f,1f,1f,1f,
                1f,1f,1f,1f,1f,1f,1f,
                1f,1f,1f,0f
            )
        val scaleY: ValueAnimator =
            ObjectAnimator.ofFloat(
                include_cp_user, View.SCALE_Y,
                0f, 1f,1f,1f,1f,1f,1f,
                1f,1f,1f,1f,1f,1f,1f,
                1f,1f,1f,0f
            )

        // A new set is created on each call and stored in the field, so cancel in hide and release
        // reaches the most recent one.
        animatorSet = AnimatorSet()
        animatorSet?.let {
            it.play(scaleX).with(scaleY)
            // Setting the duration on the set applies 3500 ms to both the X and Y animators, so
            // they stay in step.
            it.duration = 3500
            it.start()
            // The listener receives the set, this view and both animators. It is added after
            // start().
            it.addListener(CpRankAnimListener(it, this, scaleX, scaleY))
        }
    }
}
