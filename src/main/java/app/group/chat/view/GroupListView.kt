package app.group.chat.view

import sdk.core.base.mvp.view.MessageView

/** A list of groups to join or open. */
interface GroupListView : MessageView {
    fun updateItem(position: Int)
    fun showError(msg: String)
}
