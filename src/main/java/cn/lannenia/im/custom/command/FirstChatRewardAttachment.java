/*
 * Field-less message with type code 24 whose digest stays the same for both values of isFull.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class FirstChatRewardAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[搭讪礼物]"; }

    @Override public int getType() { return 24; }

    @Override public String getMsgType() { return "FIRST_CHAT_REWARD_MSG"; }
}
