/*
 * Drives a trade screen by fetching trade configurations, creating a trade for a selected package
 * and feed, and answering questions about the selected configuration. Both public selection fields
 * must be set before createTransaction does anything. On failure, each request shows an error text
 * and then passes null to the same view method used on success, so the view handles both outcomes
 * in one place.
 */
package app.trade.presenter

import app.event.TradeEvent
import app.share.scene.ChatSender
import app.trade.view.TradeView
import core.lib.app.ext.orDefault
import base.mvp.presenter.BasePresenter
import cn.moyu.chat.R
import cn.lannenia.maybe.bean.PackageBean
import cn.lannenia.maybe.trade.model.bean.TradeConfigBean
import cn.lannenia.maybe.trade.model.bean.TradeConfigs
import cn.lannenia.maybe.trade.model.bean.TradeGoodsBean
import core.net.exception.ApiException
import core.net.observer.ResultObserver
import org.greenrobot.eventbus.EventBus

class TradePresenter(val mView: TradeView) : BasePresenter(mView) {
    var mPackageGoods: PackageBean? = null
    var mTradeSelectConfig: TradeConfigBean? = null

    /**
     * As a lazy value it is computed once, so a missing activity on first access leaves it null
     * and turns every request into a no-op.
     */
    private val mModel: ChatSender? by lazy {
        mView?.currentActivity?.let { ChatSender(it) }
    }

    fun getConfigs() {
        mModel?.requestConfigs(object : ResultObserver<TradeConfigs>() {
            override fun onNext(bean: TradeConfigs?) {
                mView?.showConfigs(bean)
            }

            override fun onError(e: ApiException?) {
                if (e?.message.isNullOrEmpty()) {
                    mView?.showErrorResource(R.string.net_error)
                } else {
                    mView?.showErrorMessage(e?.message)
                }
                mView?.showConfigs(null)
            }
        })
    }

    fun createTransaction(feedID: Long) {
        // The call aborts silently when the package id is missing or not positive (null counts as
        // 0), or when the selected config key is null or empty.
        if (mPackageGoods?.id.orDefault(0L) <= 0L) return
        if (mTradeSelectConfig?.key.isNullOrEmpty()) return
        mModel?.createTrade(mPackageGoods?.id.orDefault(0L), feedID, mTradeSelectConfig?.key
                .orDefault(""), object : ResultObserver<TradeGoodsBean>() {
            override fun onNext(bean: TradeGoodsBean?) {
                // The view is updated before the TradeEvent is posted, and the event is posted
                // even when the body is null.
                mView?.showTradeGoods(bean)
                //发送交易事件
                EventBus.getDefault().post(TradeEvent())
            }

            override fun onError(e: ApiException?) {
                if (e?.message.isNullOrEmpty()) {
                    mView?.showErrorResource(R.string.net_error)
                } else {
                    mView?.showErrorMessage(e?.message)
                }
                mView?.showTradeGoods(null)
            }
        })
    }

    fun getCurrentTradeType(): String {
        return mTradeSelectConfig?.value.orDefault("")
    }

    fun isLimitPrice(price: Long): Boolean {
        // Returns true when the price is below the selected lower limit. With a limit of 100, a
        // price of 99 gives true and a price of 100 gives false. With no config the limit falls
        // back to 0, so only negative prices count.
        return mTradeSelectConfig?.lower_limit.orDefault(0L) > price
    }
}
