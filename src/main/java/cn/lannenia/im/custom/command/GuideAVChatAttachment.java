/*
 * Field-less message with type code 41 whose digest is a constant tag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GuideAVChatAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[视频通话]"; }

    @Override public int getType() { return 41; }

    @Override public String getMsgType() { return "GUIDE_AV_CHAT_MSG"; }
}
