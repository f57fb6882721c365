package app.group.chat.view

import core.widget.TabPager
import sdk.core.base.mvp.view.MessageView

interface GroupMemberSelectView : MessageView {
    fun initTabs(titles: List<String>, creator: TabPager.Builder)

    /** The members are loaded: one tab a title. */
    fun showPages(titles: List<String>, creator: TabPager.Builder) = initTabs(titles, creator)
}
