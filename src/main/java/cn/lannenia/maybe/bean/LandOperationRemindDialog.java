package cn.lannenia.maybe.bean;

/** The choices the server gives for reminding a friend about a land operation. */
public class LandOperationRemindDialog {
    public String title;
    public String content;
    public String confirm_text;
    /** The operate type sent when the user confirms. */
    public String confirm_type;
}
