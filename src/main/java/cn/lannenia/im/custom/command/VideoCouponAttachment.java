/*
 * Custom message payload holding one video_coupon_tip string behind a getter. It reports type 67,
 * VIDEO_COUPON_MSG and a fixed label regardless of isFull.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class VideoCouponAttachment implements IAttachmentBean {
    public String video_coupon_tip;

    public String getVideo_coupon_tip() { return video_coupon_tip; }

    @Override public String getDesc(boolean isFull) { return "[视频券]"; }

    @Override public int getType() { return 67; }

    @Override public String getMsgType() { return "VIDEO_COUPON_MSG"; }
}
