/*
 * Current intimacy and whether images may be sent, with a tip about sending images.
 */
package cn.lannenia.maybe.bean.func;

public class IntimacyCheckBean {

    public float current_intimacy;
    public boolean can_send_img;
    public String send_img_tip;
}
