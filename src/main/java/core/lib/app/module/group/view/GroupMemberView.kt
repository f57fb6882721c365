/*
 * Receives a group member list's load results and member changes from GroupMemberController, and
 * is asked by it to reload. Rows are addressed by adapter position, except that onManagerChanged
 * also passes the member's uid.
 */
package core.lib.app.module.group.view

import cn.lannenia.common.bean.TagBean
import cn.lannenia.maybe.message.group.bean.GroupMemberBean
import sdk.core.base.mvp.view.MessageView

/** The member list of a group, answering its GroupMemberController. */
interface GroupMemberView : MessageView {
    /**
     * hasMore is true when the page was full, so a further page may exist.
     */
    fun onMembersLoaded(list: MutableList<GroupMemberBean>, isRefresh: Boolean, hasMore: Boolean)

    fun onManagerChanged(isManager: Boolean, uid: Long, position: Int)

    fun onTagsChanged(tags: MutableList<TagBean>, tagTitle: String, position: Int)

    /**
     * Called only after a failed refresh.
     */
    fun showEmpty()

    fun requestData()
}
