package cn.lannenia.im.bean.keep;

import java.util.List;

/** What the single chat panel needs of the chat: pay state, forbidden words, call prices. */
public class SingleChatInfo {

    public int need_pay;
    public boolean has_pay;
    public boolean canViewUnlockUser;
    public int sex;
    public List<ForbiddenWords> forbidden_words;
    public String input_float_tip;
    public boolean isCS;
    public int new_gift_flag;
    public String no_diamond_remind_tip;
    public String chat_interactive;
    public int call_audio;
    public int call_video;
}
