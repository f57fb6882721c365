/*
 * Plain holder of the guide dialog's call invite, with its texts, media URLs, style numbers and
 * timing values.
 */
package cn.lannenia.maybe.bean;

/** An invite to an audio or video chat that the guide dialog shows. */
public class ChatGuideBean {

    /** "VIDEO" or "AUDIO". */
    public String call_type;
    public String title;
    public String nick;
    public String cover;
    public String video_url;
    public String real_auth_pic;
    public String tip_pic;
    public String remind_tip;
    public String style_text;
    public int style_type;
    public int auto_match_type;
    public long direct_call_uid;
    public Long belong_user;
    /**
     * These boxed Longs stay null when unset, unlike the primitive direct_call_uid, which defaults
     * to 0.
     */
    public Long next_pop_time;
    public Long dial_durations;
    public String diamond_not_enough_tip;
    public PickUpEntrance pick_up_entrance;

    public long getDirect_call_uid() {
        return direct_call_uid;
    }

    /**
     * An exact, case-sensitive match. A null or any other call_type makes both isVideoChat and
     * isAudioChat false.
     */
    public boolean isVideoChat() {
        return "VIDEO".equals(call_type);
    }

    public boolean isAudioChat() {
        return "AUDIO".equals(call_type);
    }

    /**
     * The pick-up entry counts as shown exactly when pick_up_entrance is non-null.
     */
    public boolean showPickUp() {
        return pick_up_entrance != null;
    }
}
