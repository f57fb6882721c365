package app.trade.view

import cn.lannenia.maybe.trade.model.bean.TradeConfigs
import cn.lannenia.maybe.trade.model.bean.TradeGoodsBean
import sdk.core.base.mvp.view.MessageView

/** A screen that puts package goods up for trade; null when a request failed. */
interface TradeView : MessageView {
    fun showConfigs(configs: TradeConfigs?)
    fun showTradeGoods(goods: TradeGoodsBean?)
}
