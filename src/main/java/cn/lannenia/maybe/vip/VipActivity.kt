/*
 * Shows BuyVipFragment in an activity opened by router path, without a title bar and with dark
 * status-bar icons. Its tracking properties report whether the current account is VIP.
 */
package cn.lannenia.maybe.vip

import android.os.Bundle
import app.base.ui.BaseFragment
import common.JSONObjectBuilder
import c.c.d.p0.StatisticsUtils
import app.account.AccountManager
import cn.moyu.chat.R
import cn.lannenia.maybe.main.BaseFragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject

@Route(path = "/me/vip/buy")
class VipActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackgroundDrawable(R.color.color_f6f6f6)
        // Dark status-bar font keeps the icons readable over the light background set just above.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun createFragment(): BaseFragment = BuyVipFragment()

    override fun isTitleBarVisible(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false
    override fun getTrackProperties(): JSONObject {
        val builder = JSONObjectBuilder.build()
        // VIP state is read on each call, so it reflects the account when tracking runs, not at
        // launch.
        builder.put("status", if (AccountManager.isVip()) "vip" else "ordinary")
        return StatisticsUtils.buildJSONObject(-2350, 10, builder.create().toString())
    }

}
