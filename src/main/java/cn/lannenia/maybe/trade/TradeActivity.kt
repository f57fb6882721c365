/*
 * Seeds the presenter's mPackageGoods from the intent, asks the presenter for price configs, and
 * lists each config as a row that sets mTradeSelectConfig when tapped. Selling needs a chosen
 * config, and the presenter's answer comes back through showTradeGoods.
 */
package cn.lannenia.maybe.trade

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.quarirex.CommonUtils
import app.redpacket.dialog.TradeGoodsShare
import app.share.scene.ChatSender
import app.trade.presenter.TradePresenter
import app.trade.view.TradeView
import cn.lannenia.base.mvp.ui.activity.BaseAppActivity
import cn.lannenia.maybe.bean.PackageBean
import cn.lannenia.maybe.trade.model.bean.TradeConfigs
import cn.lannenia.maybe.trade.model.bean.TradeGoodsBean
import cn.moyu.chat.R
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Puts a package item (package_id, package_name) up for trade in a chosen price range, then offers
 * to share it into the chat it was opened from (scene, target_id).
 */
@Route(path = "/trade/sell")
class TradeActivity : BaseAppActivity<TradePresenter, TradeView>(), TradeView {
    override fun getPresenterClass() = TradePresenter::class.java

    override fun getViewClass() = TradeView::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade)
        presenter.mPackageGoods = PackageBean().apply {
            // A missing or non-numeric package_id becomes 0. Example: "12" gives 12 and "12a"
            // gives 0.
            id = intent.getStringExtra("package_id")?.toLongOrNull() ?: 0L
            name = intent.getStringExtra("package_name")
        }
        findViewById<TextView>(R.id.tv_goods).text = presenter.mPackageGoods?.name
        findViewById<View>(R.id.tv_sell).setOnClickListener {
            // Selling is blocked with a toast until a price row has been tapped, and then
            // createTransaction is called with 0.
            if (presenter.mTradeSelectConfig == null) CommonUtils.showToast(this, "请选择价格区间")
            else presenter.createTransaction(0L)
        }
        presenter.getConfigs()
    }

    override fun showConfigs(configs: TradeConfigs?) {
        val list = findViewById<LinearLayout>(R.id.ll_configs)
        // Clearing first stops rows from piling up if configs arrive more than once.
        list.removeAllViews()
        configs?.configs?.forEach { config ->
            list.addView(TextView(this).apply {
                text = config.value
                setPadding(0, 16, 0, 16)
                setOnClickListener {
                    presenter.mTradeSelectConfig = config
                    // Recolors every row so that only the tapped one is highlighted. The cast
                    // relies on each child of ll_configs being one of the TextViews added here.
                    for (i in 0 until list.childCount) {
                        val option = list.getChildAt(i) as TextView
                        option.setTextColor(CommonUtils.getColor(if (option === this) R.color.color_ff6868 else R.color.color_333333))
                    }
                }
            })
        }
    }

    override fun showTradeGoods(goods: TradeGoodsBean?) {
        goods ?: return
        val target = intent.getStringExtra("target_id")
        // Without target_id the item is only listed and a toast confirms it. With a target the
        // item is shared, and the scene falls back to the GROUP_CHAT name when the extra is
        // missing.
        if (target == null) CommonUtils.showToast(this, "已上架")
        else TradeGoodsShare(this).share(goods, intent.getStringExtra("scene") ?: ChatSender.ShareScene.GROUP_CHAT.name, target)
    }
}
