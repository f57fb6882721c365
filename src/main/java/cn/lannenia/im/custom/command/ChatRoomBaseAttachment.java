package cn.lannenia.im.custom.command;

import java.util.List;

import cn.lannenia.im.custom.IAttachmentBean;

/**
 * Base of the chat-room custom messages: who may see a message and the sender filters.
 */
public abstract class ChatRoomBaseAttachment implements IAttachmentBean {

    public List<Long> visible_uids;
    public long min_create_time;
    public int min_charm_level;
    public int min_wealth_level;
}
