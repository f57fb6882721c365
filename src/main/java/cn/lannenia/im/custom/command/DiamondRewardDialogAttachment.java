/*
 * Message with type code 21 carrying chat_target_nim_id, which its getter returns as is and which
 * is null when the JSON lacks that key.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class DiamondRewardDialogAttachment implements IAttachmentBean {
    public String chat_target_nim_id;

    public String getChat_target_nim_id() { return chat_target_nim_id; }

    @Override public String getDesc(boolean isFull) { return "[钻石奖励]"; }

    @Override public int getType() { return 21; }

    @Override public String getMsgType() { return "DIAMOND_REWARD_DIALOG_MSG"; }
}
