/*
 * Field-less message with type code 51 and a constant digest.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class OpenSvgaAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[动画]"; }

    @Override public int getType() { return 51; }

    @Override public String getMsgType() { return "OPEN_SVGA_MSG"; }
}
