/*
 * Field-less message with type code 23 whose three interface methods each return a constant.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class FirstChargeRewardSelectAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[首充奖励]"; }

    @Override public int getType() { return 23; }

    @Override public String getMsgType() { return "FIRST_CHARGE_REWARD_SELECT_MSG"; }
}
