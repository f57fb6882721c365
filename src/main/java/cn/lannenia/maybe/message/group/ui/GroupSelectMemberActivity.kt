/*
 * Hosts a tabbed picker for choosing group members to receive a gift or a red packet, and hands
 * the choice back to the caller as an activity result. initTabs receives the tab titles and a
 * pager builder, then fills the view pager with fragments and binds the tab indicator to it. In
 * gift mode the confirm button gathers each list fragment's selection into
 * presenter.selectMembers, split by the fragment's isMale flag, validates it, and returns it. In
 * red packet mode the confirm button is hidden, and the list fragments set the result themselves.
 * presenter.initData runs last, after the title bar and confirm handler are set up.
 */
package cn.lannenia.maybe.message.group.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import base.DensityUtils
import core.widget.TabPager
import core.base.common.pager.TabPagerAdapter
import core.module.common.widget.indicator.MagicIndicatorHelper as TabIndicatorHelper
import sdk.core.app.databinding.ActivityGroupSelectMemberBinding
import app.quarirex.CommonUtils
import app.group.chat.controller.GroupMemberSelectPresenter
import app.group.chat.view.GroupMemberSelectView
import cn.moyu.chat.R
import cn.lannenia.base.mvp.ui.activity.BaseAppActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/message/group_member_select_list")
class GroupSelectMemberActivity : BaseAppActivity<GroupMemberSelectPresenter, GroupMemberSelectView>(), GroupMemberSelectView {
    override fun getPresenterClass(): Class<GroupMemberSelectPresenter> = GroupMemberSelectPresenter::class.java

    override fun getViewClass(): Class<GroupMemberSelectView> = GroupMemberSelectView::class.java

    lateinit var mBinding: ActivityGroupSelectMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupSelectMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The single IS_RED_PACK flag picks the title text and decides whether the confirm button
        // is shown, so both follow the same mode.
        val isRedPack = intent.getBooleanExtra("IS_RED_PACK", false)
        mBinding.includeTitleBar.tvTitle.text = if (isRedPack) getString(R.string.send_red_packet) else getString(R.string.send_gift)
        mBinding.includeTitleBar.back.setOnClickListener {
            closeActivity()
        }
        mBinding.confirmTxt.visibility = if (isRedPack) View.GONE else View.VISIBLE
        mBinding.confirmTxt.setOnClickListener {
            val fragmentManager = supportFragmentManager
            // Only GroupSelectMemberListFragment instances count, and their order does not matter
            // because each writes to the men or women field by its own isMale flag. If two
            // fragments share a flag, the later one overwrites the earlier.
            fragmentManager.fragments.forEach {
                if (it is GroupSelectMemberListFragment) {
                    if (it.isMale()) {
                        presenter.selectMembers.men_members = it.getSelectedMembers()
                    } else {
                        presenter.selectMembers.women_members = it.getSelectedMembers()
                    }
                }
            }
            if (presenter.selectMembers.isEmpty()) {
                CommonUtils.showToast(this, R.string.select_member_to_send_gift)
                return@setOnClickListener
            }
            // The limit is strict, so 16 members pass and 17 show the limit toast. A null size
            // counts as 0.
            if ((presenter.selectMembers.size ?: 0) > 16) {
                CommonUtils.showToast(this, R.string.send_gift_max_user)
                return@setOnClickListener
            }
            val intent = Intent()
            // The key matches the one the list fragment uses in red packet mode, so the caller
            // reads the result the same way in both modes.
            intent.putExtra("group_data_bean", presenter.selectMembers)
            setResult(RESULT_OK, intent)
            finishActivity()
        }
        presenter.initData()
    }

    override fun initTabs(titles: List<String>, creator: TabPager.Builder) {
        // With the page limit equal to the tab count, every tab's fragment stays attached, so the
        // confirm handler's fragment loop sees all of them.
        mBinding.viewPager.offscreenPageLimit = titles.size
        val adapter = TabPagerAdapter(supportFragmentManager, creator.build())
        mBinding.viewPager.adapter = adapter
        TabIndicatorHelper.bind(
                this, mBinding.magicIndicator, mBinding.viewPager,
                titles, false, R.color.color_333333, DensityUtils.dip2px(this, 4f),
                R.color.color_666666, R.color.color_333333,
                DensityUtils.dip2px(this, 17f),
                DensityUtils.dip2px(this, 20f),
                Typeface.DEFAULT_BOLD
        )
    }
}
