package cn.lannenia.maybe.trade.model.bean;

/** A goods item put up for trade. */
public class TradeGoodsBean {

    public long trade_id;
    public String name;
    public String icon_url;
    public long price;
}
