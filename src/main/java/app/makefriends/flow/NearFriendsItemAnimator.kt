package app.makefriends.flow

import androidx.recyclerview.widget.DefaultItemAnimator

/** The nearby list's item animator: a row changed in place is redrawn without a cross-fade. */
class NearFriendsItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
