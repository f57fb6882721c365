/*
 * Plain data holder of three public strings, with no methods.
 */
package cn.lannenia.im.bean.keep;

public class QuestionEmojiBean {

    public String content;
    public String image;
    public String ani_url;
}
