package cn.lannenia.maybe.bean.func;

public class IntimacyDialogBean {

    public String avatarFrom;
    public String avatarTo;
}
