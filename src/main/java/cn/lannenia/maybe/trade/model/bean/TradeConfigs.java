/*
 * Holds the list of price range entries that the server sends.
 */
package cn.lannenia.maybe.trade.model.bean;

import java.util.List;

public class TradeConfigs {

    public List<TradeConfigBean> configs;
}
