/*
 * The gift wall: a concrete ArrayList of GiftItemBean entries, null until set.
 */
package cn.lannenia.maybe.bean;

import java.util.ArrayList;

public class GiftWallBean {

    public ArrayList<GiftItemBean> gifts;
}
