/*
 * Message with type code 33 carrying a GiftAttBean, a series_send_id and the sending and target
 * IMUserInfo objects, each null when its key is absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.bean.keep.GiftAttBean;
import cn.lannenia.im.bean.keep.IMUserInfo;
import cn.lannenia.im.custom.IAttachmentBean;

public class GiftAttachment implements IAttachmentBean {
    public GiftAttBean gift;
    public String series_send_id;
    public IMUserInfo send_user;
    public IMUserInfo target_user;

    @Override public String getDesc(boolean isFull) { return "[礼物]"; }

    @Override public int getType() { return 33; }

    @Override public String getMsgType() { return "GIFT_MSG"; }
}
