/*
 * Message with type code 18 holding a target string, a nested CommonRedPackageBean and two counts;
 * the counts read 0 when their keys are missing.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.maybe.bean.CommonRedPackageBean;
import cn.lannenia.maybe.bean.RedPackageBean;

public class ChatTakePayMsgAttachment implements IAttachmentBean {
    public String to;
    public CommonRedPackageBean red_package;
    public int red_pack_msg_cnt;
    public int per_red_pack_msg_cnt;

    /**
     * Gson writes fields, not getters, so these accessors add no JSON keys, and the snake-case
     * field names remain the keys.
     */
    public int getRedPackMsgCnt() { return red_pack_msg_cnt; }

    public int getPerRedPackMsgCnt() { return per_red_pack_msg_cnt; }

    @Override public String getDesc(boolean isFull) { return "[聊天红包]"; }

    @Override public int getType() { return 18; }

    @Override public String getMsgType() { return "CHAT_TAKE_PAY_MSG"; }
}
