/*
 * A quick chat phrase listed in ChatInfo.quick_chat_words: a message id and its text.
 */
package cn.lannenia.maybe.bean;

public class QuickChatBean {

    public long msg_id;
    public String content;
}
