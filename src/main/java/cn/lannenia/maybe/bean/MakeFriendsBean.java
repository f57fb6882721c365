package cn.lannenia.maybe.bean;

import java.util.List;

/** A page of the make-friends flow, with the tabs and banners of the first page. */
public class MakeFriendsBean extends GsonParcelable {

    public static final Creator<MakeFriendsBean> CREATOR = creator(MakeFriendsBean.class);

    public List<MakeFriendsItemBean> flow_list;
    public List<BannerBean> ad_list;
    public boolean has_next;
    public List<MakeFriendTab> tab_list;
    public IconEntrance top_right_icon_entrance;

    public MakeFriendsBean(List<MakeFriendsItemBean> flow_list, List<BannerBean> ad_list, boolean has_next,
                           List<MakeFriendTab> tab_list, IconEntrance top_right_icon_entrance) {
        this.flow_list = flow_list;
        this.ad_list = ad_list;
        this.has_next = has_next;
        this.tab_list = tab_list;
        this.top_right_icon_entrance = top_right_icon_entrance;
    }

    /** The entrance at the top right of the flow: an image, or an SVGA animation. */
    public static class IconEntrance {
        /** "SVGA" or an image. */
        public String animation_type;
        public String float_icon;
        /** Where a tap on it leads. */
        public String link;
    }
}
