package cn.lannenia.maybe.message.group.bean;

/** The group's wallet that its dialog shows. */
public class GroupWalletBean {
    public String wallet_id;
    public long balance;
}
