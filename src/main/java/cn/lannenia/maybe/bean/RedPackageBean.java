package cn.lannenia.maybe.bean;

import java.util.List;

import cn.lannenia.im.bean.keep.IMUserInfo;

public class RedPackageBean {

    public long red_packet_id;
    /** OPENED: taken by this user; NOTHING: none left; PASTED: expired; any other can be opened. */
    public String status;
    public String title;
    public String desc_text;
    public String bg_url;
    public String detail_url;
    public boolean lucky_pack;
    public IMUserInfo send_user_info;
    public List<String> quick_reply_message_list;

    public boolean hasOpen() {
        return "OPENED".equals(status);
    }

    public boolean canOpen() {
        return !hasOpen() && !"NOTHING".equals(status) && !"PASTED".equals(status);
    }

    public boolean canGrab() {
        return canOpen();
    }

    public boolean isLuckyPack() {
        return lucky_pack;
    }

    /** The label of a packet that can't be opened, empty for one that can. */
    public String getStatusStr(boolean inList) {
        if (hasOpen()) return "已领取";
        if ("NOTHING".equals(status)) return inList ? "已领完" : "红包已领完";
        if ("PASTED".equals(status)) return inList ? "已过期" : "红包已过期";
        return "";
    }
}
