/*
 * Receives the make-friends tab configuration and builds the tab pager on the hosting
 * MakeFriendsFragment. A null result, an empty tab list and an error all fall back to a single
 * NORMAL tab. Each tab becomes a child-fragment page with type and nick arguments. The ViewPager
 * and tab strip are then wired up, the selected index is restored and onTabsReady is called. After
 * that, the optional top-right entrance is shown as an SVGA animation or a plain image.
 */
package cn.lannenia.maybe.makefriends

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import base.DensityUtils
import core.base.common.pager.TabPagerAdapter
import core.base.common.pager.TabPagerItems
import core.net.observer.ResultObserver
import core.net.exception.ApiException
import core.base.common.widget.tab.TabLayoutUtils

import app.makefriends.flow.MakeFriendsFlowFragment
import app.makefriends.flow.NearFriendsFragment

import cn.moyu.chat.R
import cn.lannenia.maybe.bean.MakeFriendTab
import cn.lannenia.maybe.bean.MakeFriendsBean

import com.opensource.svgaplayer.SVGAParser

import java.net.URL

class TabsSubscriber constructor(val fragment: MakeFriendsFragment) :
    ResultObserver<MakeFriendsBean>() {

    override fun onNext(t: MakeFriendsBean?) {
        // When t is null or tab_list is null or empty, a substitute bean is used that holds one
        // tab of type "NORMAL" and no entrance.
        val jsonObject = t.takeIf { !it?.tab_list.isNullOrEmpty() } ?: MakeFriendsBean(
            null, null, false,
            arrayListOf<MakeFriendTab>()
                .apply {
                    add(MakeFriendTab("推荐", "NORMAL"))
                }, null
        )
        jsonObject.tab_list?.let {
            fragment.setTabs(it)
            val tabPagerBuilder = TabPagerItems.TabPagerBuilder(fragment.getFragmentActivity())
            val titles = arrayListOf<String>()
            it.forEachIndexed { index, tab ->
                val tabName = tab.tab_name
                val tabType = tab.tab_type
                // A later tab whose type matches overwrites an earlier index. If none matches, the
                // fragment keeps the index it already had.
                if (fragment.getSelectedType() == tabType) {
                    fragment.setCurrentIndex(index)
                }
                val bundle = Bundle()
                bundle.putString("type", tabType)
                bundle.putString("nick", tabName)
                // Only the first page receives the whole bean under "object".
                if (index == 0) {
                    bundle.putParcelable("object", jsonObject)
                }
                // A "DISTANCE" tab opens NearFriendsFragment; every other type opens
                // MakeFriendsFlowFragment.
                if (TextUtils.equals("DISTANCE", tabType)) {
                    tabPagerBuilder.add(tabName, NearFriendsFragment::class.java, bundle)
                } else {
                    tabPagerBuilder.add(tabName, MakeFriendsFlowFragment::class.java, bundle)
                }
                // Tabs with a null name add a page but no title, so titles can be shorter than the
                // page list.
                tabName?.let { it1 -> titles.add(it1) }
            }
            // The off-screen limit equals the tab count, so every page stays created.
            fragment.getBinding().viewPager.offscreenPageLimit = it.size
            fragment.getBinding().viewPager.adapter =
                TabPagerAdapter(fragment.childFragmentManager, tabPagerBuilder.build())
            TabLayoutUtils.setup(
                fragment.context,
                fragment.getBinding().tabLayout,
                fragment.getBinding().viewPager,
                titles,
                false,
                R.color.color_333333,
                DensityUtils.dp2px(fragment.context, 4F),
                R.color.color_666666,
                R.color.color_333333,
                DensityUtils.dp2px(fragment.context, 15F),
                DensityUtils.dp2px(fragment.context, 20F),
                Typeface.DEFAULT_BOLD
            )
            // The current item is set only after the adapter and tab strip exist, and onTabsReady
            // is called last.
            fragment.getBinding().viewPager.currentItem = fragment.getCurrentIndex()
            fragment.onTabsReady()
        }
        jsonObject.top_right_icon_entrance?.let { floatInfo ->
            fragment.getBinding().entranceFl.visibility = View.VISIBLE
            // For "SVGA", the static image is hidden and the animation is decoded from float_icon,
            // with the result handed to a callback that holds this subscriber.
            if (TextUtils.equals(floatInfo.animation_type, "SVGA")) {
                fragment.getBinding().entranceImg.visibility = View.GONE
                SVGAParser(fragment.context).decodeFromURL(
                    URL(floatInfo.float_icon),
                    EntranceSvgaCallback(this)
                )
            } else {
                fragment.getBinding().entranceImg.visibility = View.VISIBLE
                fragment.getBinding().entranceSvga.visibility = View.GONE
                fragment.getBinding().entranceImg.load(floatInfo.float_icon)
            }
            fragment.getBinding().entranceFl.setOnClickListener(
                EntranceClickListener(floatInfo, this)
            )
        }
    }

    /**
     * An error renders the same single-tab fallback as an empty response.
     */
    override fun onError(e: ApiException?) {
        onNext(null)
    }

}
