/*
 * Custom message payload whose video_flag, match_type, success_type and msg_expire_time are read
 * directly as public fields. It reports type 68, VIDEO_MATCH_AUTO_JOIN_MSG and a fixed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class VideoMatchAutoJoinAttachment implements IAttachmentBean {
    public String video_flag;
    public String match_type;
    public String success_type;
    public long msg_expire_time;

    @Override public String getDesc(boolean isFull) { return "[视频匹配]"; }

    @Override public int getType() { return 68; }

    @Override public String getMsgType() { return "VIDEO_MATCH_AUTO_JOIN_MSG"; }
}
