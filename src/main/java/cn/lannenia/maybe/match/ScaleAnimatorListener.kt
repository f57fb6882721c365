package cn.lannenia.maybe.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** An avatar of the fast match screen is hidden again when its round ends, also when it was cut short. */
class ScaleAnimatorListener(private val target: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        target.alpha = 0f
    }
}
