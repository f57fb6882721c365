/*
 * Red package state of a chat: permission, messages left, messages per packet, packets left and a
 * tip. All fields are private and read through getters only.
 */
package cn.lannenia.maybe.bean;

public class ChatRedPackageBean {

    private boolean has_permission;
    private int left_msg_cnt;
    private int per_red_pack_msg_cnt;
    private int left_red_pack;
    private String tip_msg;

    public boolean getHas_permission() {
        return has_permission;
    }

    public int getLeft_msg_cnt() {
        return left_msg_cnt;
    }

    public int getPer_red_pack_msg_cnt() {
        return per_red_pack_msg_cnt;
    }

    public int getLeft_red_pack() {
        return left_red_pack;
    }

    public String getTip_msg() {
        return tip_msg;
    }
}
