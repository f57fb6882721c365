/*
 * Message with type code 32 that may hold a RedHouseInfo, a SendMsgLimit, both or neither; each
 * is-check tells whether its object came in the JSON.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;
import com.example.work.bean.keep.RedHouseInfo;
import com.example.work.bean.keep.SendMsgLimit;

public class GameUnlockGuideAttachment implements IAttachmentBean {
    public RedHouseInfo red_house_info;
    public SendMsgLimit guide_dialog;

    /**
     * The two checks are independent, so both can return true for the same message.
     */
    public boolean isRedBookUnlock() { return red_house_info != null; }

    public boolean isGuideDialog() { return guide_dialog != null; }

    public RedHouseInfo getRed_house_info() { return red_house_info; }

    public SendMsgLimit getGuide_dialog() { return guide_dialog; }

    @Override public String getDesc(boolean isFull) { return "[解锁提醒]"; }

    @Override public int getType() { return 32; }

    @Override public String getMsgType() { return "GAME_UNLOCK_GUIDE_MSG"; }
}
