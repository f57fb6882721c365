/*
 * Field-less message with type code 47, so toJson writes an empty JSON object.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ManorTaskRewardAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[庄园奖励]"; }

    @Override public int getType() { return 47; }

    @Override public String getMsgType() { return "MANOR_TASK_REWARD_MSG"; }
}
