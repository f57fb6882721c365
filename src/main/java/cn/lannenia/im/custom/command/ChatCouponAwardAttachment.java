/*
 * Field-less message with type code 11, so fromJson drops any JSON keys sent with it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ChatCouponAwardAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[聊天券]"; }

    @Override public int getType() { return 11; }

    @Override public String getMsgType() { return "CHAT_COUPON_AWARD_MSG"; }
}
