/*
 * Title, description and two icons of an entrance, with the countdown that goes with it.
 */
package cn.lannenia.maybe.bean;

public class MysteryPeopleEntranceBean {

    public String title;
    public String desc;
    public String icon;
    public String label_icon;
    /** Milliseconds left. */
    public long count_down_time;
}
