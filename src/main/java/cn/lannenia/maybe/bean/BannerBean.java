/*
 * One banner entry: its id, the image to show and its link.
 */
package cn.lannenia.maybe.bean;

public class BannerBean {

    public long id;
    public String image;
    public String link;
}
