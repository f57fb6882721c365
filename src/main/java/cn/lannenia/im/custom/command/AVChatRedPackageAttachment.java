/*
 * Message with type code 3 whose one field is a nested RedPackageBean that Gson builds from the
 * video_red_pack_info object, or leaves null when that key is absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.maybe.bean.RedPackageBean;

public class AVChatRedPackageAttachment implements IAttachmentBean {
    public RedPackageBean video_red_pack_info;

    @Override public String getDesc(boolean isFull) { return "[红包]"; }

    @Override public int getType() { return 3; }

    @Override public String getMsgType() { return "AV_CHAT_RED_PACKAGE_MSG"; }
}
