/*
 * Field-less message with type code 1 whose digest is a fixed tag, whatever isFull is.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class AppEvaluationAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[评价]"; }

    @Override public int getType() { return 1; }

    @Override public String getMsgType() { return "APP_EVALUATION_MSG"; }
}
