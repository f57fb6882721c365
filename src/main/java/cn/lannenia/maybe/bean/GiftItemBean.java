/*
 * Gift wall entry that travels in Intents as JSON through its CREATOR. It carries id, name, icon,
 * received count, a can_give flag and two tips.
 */
package cn.lannenia.maybe.bean;

/** A gift of a user's gift wall. */
public class GiftItemBean extends GsonParcelable {

    public static final Creator<GiftItemBean> CREATOR = creator(GiftItemBean.class);

    public long id;
    public String name;
    public String icon;
    public int receive_gift_num;
    public boolean can_give;
    public String give_dialog_tip;
    public String forbidden_give_tip;
}
