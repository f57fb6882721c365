/*
 * Shows the online group chat list by hosting a GroupChatListFragment, with a fixed title, a light
 * background and click-tracking properties.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import app.base.ui.BaseFragment
import core.kit.common.statistics.ClickTracker
import sdk.core.app.module.group.fragment.GroupChatListFragment
import cn.moyu.chat.R
import cn.lannenia.maybe.main.BaseFragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.json.JSONObject

/**
 * 在线聊天群列表
 */
@Route(path = "/message/group_chat_list")
class OnlineGroupListActivity : BaseFragmentActivity() {
    override fun createFragment(): BaseFragment = GroupChatListFragment()

    override fun getTrackProperties(): JSONObject = ClickTracker.buildProperties(-2960, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is added before super.onCreate, so it is already on the intent while the base
        // class runs its creation steps.
        intent.putExtra("GROUP_TYPE", "CHAT_GROUP")
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.online_group_chat))
        setBackgroundDrawable(R.color.color_f6f6f6)
    }

}
