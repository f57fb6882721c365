package cn.lannenia.maybe.my.model.bean;

/** A gift on a user's wish list. */
public class WishGiftItemBean {

    public long gift_id;
    public String icon;
    public String name;
}
