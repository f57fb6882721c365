/*
 * Field-less message with type code 56 whose digest ignores isFull.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class RechargeCouponAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[充值券]"; }

    @Override public int getType() { return 56; }

    @Override public String getMsgType() { return "RECHARGE_COUPON_MSG"; }
}
