/*
 * Custom message payload carrying a tip string. Whatever isFull is, it describes itself with one
 * fixed label, type 62 and SYSTEM_RECOMMEND_SWITCH_MSG.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class SystemRecommendSwitchAttachment implements IAttachmentBean {
    public String tip;

    public String getTip() { return tip; }

    @Override public String getDesc(boolean isFull) { return "[系统消息]"; }

    @Override public int getType() { return 62; }

    @Override public String getMsgType() { return "SYSTEM_RECOMMEND_SWITCH_MSG"; }
}
