/*
 * Message with type code 52 holding a user's uid, nick, avatar, tips and a HighLightTextBean, plus
 * two call flags.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.custom.IAttachmentBean;

public class ProfileGuideAttachment implements IAttachmentBean {
    public long uid;
    public String nick;
    public String avatar;
    public String real_auth_pic;
    public String remind_tip;
    public HighLightTextBean major_tip;
    public String type_2;
    public boolean can_audio_call;
    public boolean can_video_call;

    /**
     * Both flags read false when their keys are absent, because Gson leaves primitive fields at
     * their defaults.
     */
    public boolean canAudioCall() { return can_audio_call; }

    public boolean canVideoCall() { return can_video_call; }

    @Override public String getDesc(boolean isFull) { return "[推荐]"; }

    @Override public int getType() { return 52; }

    @Override public String getMsgType() { return "PROFILE_GUIDE_MSG"; }
}
