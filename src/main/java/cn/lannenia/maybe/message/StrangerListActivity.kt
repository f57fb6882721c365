/*
 * Shows the stranger message list by giving the base fragment host a StrangerListFragment and
 * setting the page title from the stranger_list string.
 */
package cn.lannenia.maybe.message

import android.os.Bundle

import cn.moyu.chat.R
import cn.lannenia.maybe.main.BaseFragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route

import lib.core.app.message.StrangerListFragment
import app.module.base.fragment.BaseMessageFragment

@Route(path = "/message/stranger_list")
class StrangerListActivity : BaseFragmentActivity() {

    override fun createFragment(): BaseMessageFragment? {
        return StrangerListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle(getString(R.string.stranger_list))
    }
}
