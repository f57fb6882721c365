/*
 * Field-less message with type code 54 whose digest tag is the same as FemaleMaleTipAttachment's
 * and LessDiamondTipAttachment's.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class QuestionTipAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[提示]"; }

    @Override public int getType() { return 54; }

    @Override public String getMsgType() { return "QUESTION_TIP_MSG"; }
}
