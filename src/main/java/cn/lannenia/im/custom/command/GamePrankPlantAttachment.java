/*
 * Field-less message with type code 31 whose digest is a fixed bracketed tag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GamePrankPlantAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[农场整蛊]"; }

    @Override public int getType() { return 31; }

    @Override public String getMsgType() { return "GAME_PRANK_PLANT_MSG"; }
}
