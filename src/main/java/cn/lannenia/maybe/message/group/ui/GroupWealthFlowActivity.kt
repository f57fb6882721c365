/*
 * Hosts the group wealth detail fragment under a fixed title. It closes itself right away when the
 * starting intent is missing or has no positive group_id.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import app.base.ui.BaseFragment
import base.mvp.presenter.BasePresenter
import sdk.core.base.mvp.view.MessageView
import sdk.core.app.module.group.fragment.GroupWealthFlowFragment
import cn.moyu.chat.R
import cn.lannenia.maybe.main.BaseAppFragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/message/group_wealth_flow")
class GroupWealthFlowActivity : BaseAppFragmentActivity<BasePresenter, MessageView>() {

    override fun getPresenterClass() = BasePresenter::class.java

    override fun getViewClass() = MessageView::class.java

    override fun createFragment(): BaseFragment = GroupWealthFlowFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            setTitleText(getString(R.string.group_wealth_detail))
            // The default of 0 makes a missing extra fail the same check as an explicit 0 or a
            // negative id.
            if (it.getLongExtra("group_id", 0L) <= 0L) {
                finishActivity()
            }
        } ?: run {
            finishActivity()
        }
    }
}
