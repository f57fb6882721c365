/*
 * Holds one like status as an Integer, so it can be null.
 */
package cn.lannenia.maybe.bean;

public class LikeStatusBean {

    public Integer like_status;
}
