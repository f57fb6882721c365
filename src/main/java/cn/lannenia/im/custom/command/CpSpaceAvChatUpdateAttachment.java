/*
 * Field-less message with type code 20; toJson gives an empty object, and getDesc ignores its
 * flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class CpSpaceAvChatUpdateAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[CP空间]"; }

    @Override public int getType() { return 20; }

    @Override public String getMsgType() { return "CP_SPACE_AV_CHAT_UPDATE_MSG"; }
}
