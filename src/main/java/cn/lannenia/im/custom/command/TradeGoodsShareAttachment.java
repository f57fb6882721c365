/*
 * Custom message payload carrying a trade_id, which is a boxed Long and so may be null. It reports
 * type 65, TRADE_GOODS_SHARE_MSG and a fixed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class TradeGoodsShareAttachment implements IAttachmentBean {
    public Long trade_id;

    public Long getTradeId() { return trade_id; }

    @Override public String getDesc(boolean isFull) { return "[商品分享]"; }

    @Override public int getType() { return 65; }

    @Override public String getMsgType() { return "TRADE_GOODS_SHARE_MSG"; }
}
