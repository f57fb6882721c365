package cn.lannenia.maybe.bean;

/** A user who invites to a video or audio date. */
public class VideoInviteUserBean {

    public long uid;
    /** "VIDEO" or "AUDIO". */
    public String type;
    public String nick;
    public String avatar;
    public int age;
    public String address;
    public String invite_content;
    public boolean online;

    public boolean isOnline() {
        return online;
    }

    public boolean isAudio() {
        return "AUDIO".equals(type);
    }

    public boolean isVideo() {
        return "VIDEO".equals(type);
    }
}
