/*
 * Message with type code 42 carrying a scheme string under the same key name that
 * GameHintInfoAttachment uses.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class InviteGameCardAttachment implements IAttachmentBean {
    public String scheme;

    @Override public String getDesc(boolean isFull) { return "[游戏邀请]"; }

    @Override public int getType() { return 42; }

    @Override public String getMsgType() { return "INVITE_GAME_CARD_MSG"; }
}
