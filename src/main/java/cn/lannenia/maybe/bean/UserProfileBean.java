package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.MediaBean;
import com.example.work.bean.keep.UserInfo;

import java.util.List;

import cn.lannenia.common.bean.TagBean;

public class UserProfileBean extends GsonParcelable {

    public static final Creator<UserProfileBean> CREATOR = creator(UserProfileBean.class);

    public UserInfo user_info;
    public Relation relation;
    public Wealth wealth;
    public Charm charm;
    public Guard guard;
    public List<TagBean> tags;
    public List<MediaBean> medias;
    public List<UserInfo.UserVerify> verifies;
    public String special_id_icon;
    public String special_id_color;
    /** 0 or less: no mute button; 2: muted, the button cancels; other: the button mutes. */
    public int mute_button;

    public static class Relation {
        /** 0: no like, 1: this user likes the other, 2: they like each other. */
        public int like_status;
        public boolean like;
        public boolean pick_up;

        public boolean isDisLike() {
            return like_status == 0;
        }

        public boolean isLike() {
            return like_status == 1;
        }

        public boolean isLikeEachOther() {
            return like_status == 2;
        }
    }
}
