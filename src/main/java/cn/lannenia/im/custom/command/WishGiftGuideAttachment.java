/*
 * Custom message payload with content and scheme strings behind getters. It reports type 71 and
 * WISH_GIFT_GUIDE_MSG, and getDesc ignores isFull, so the full and short descriptions are the same
 * label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class WishGiftGuideAttachment implements IAttachmentBean {
    public String content;
    public String scheme;

    public String getContent() { return content; }

    public String getScheme() { return scheme; }

    @Override public String getDesc(boolean isFull) { return "[心愿礼物]"; }

    @Override public int getType() { return 71; }

    @Override public String getMsgType() { return "WISH_GIFT_GUIDE_MSG"; }
}
