package cn.lannenia.maybe.bean;

/** A message of a stranger chat kept on the device. */
public class StrangerHistory {

    public long from;
    public String nickname;
    public String avatar;
    public String content;
    public long create_time;
}
