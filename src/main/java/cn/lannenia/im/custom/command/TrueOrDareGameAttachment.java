/*
 * Field-less custom message payload identified only by its fixed label, type 66 and
 * TRUE_OR_DARE_GAME_MSG. isFull changes nothing.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class TrueOrDareGameAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[真心话大冒险]"; }

    @Override public int getType() { return 66; }

    @Override public String getMsgType() { return "TRUE_OR_DARE_GAME_MSG"; }
}
