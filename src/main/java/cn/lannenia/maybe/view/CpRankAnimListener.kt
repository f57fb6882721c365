/*
 * Attached to set, so each run ends in onAnimationEnd, which posts a restart on view. The loop
 * continues only while view stays VISIBLE and stops once it is hidden.
 */
package cn.lannenia.maybe.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View

/** Replays the pair's pop-up animation after a short pause while the entrance stays shown. */
class CpRankAnimListener(
    private val set: AnimatorSet,
    private val view: View,
    private val scaleX: ValueAnimator,
    private val scaleY: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view.visibility == View.VISIBLE) {
            // Visibility is checked again when the post runs, because the view can be hidden
            // during the pause.
            view.postDelayed({ if (view.visibility == View.VISIBLE) set.start() }, PAUSE)
        }
    }

    companion object {
        private const val PAUSE = 1000L
    }
}
