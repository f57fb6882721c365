package cn.lannenia.maybe.my

import app.core.feature.dialog.DialogListener

/** Confirming the unlike dialog of LikeClickListener takes the like back. */
class UnlikeConfirmListener(private val listener: LikeClickListener) : DialogListener() {
    override fun onConfirm() {
        with(listener.activity) { profile?.let { sendLike(it) } }
    }
}
