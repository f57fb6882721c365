package cn.lannenia.maybe.trade.model.bean;

/** A price range a trade can be listed in. */
public class TradeConfigBean {

    public String key;
    public String value;
    public Long lower_limit;
}
