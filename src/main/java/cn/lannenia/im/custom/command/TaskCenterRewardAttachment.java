/*
 * Custom message payload holding a url. It reports a fixed label, type 63 and
 * TASK_CENTER_REWARD_MSG, and ignores isFull.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class TaskCenterRewardAttachment implements IAttachmentBean {
    public String url;

    @Override public String getDesc(boolean isFull) { return "[任务奖励]"; }

    @Override public int getType() { return 63; }

    @Override public String getMsgType() { return "TASK_CENTER_REWARD_MSG"; }
}
