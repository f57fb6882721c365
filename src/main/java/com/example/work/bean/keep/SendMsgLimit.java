package com.example.work.bean.keep;

public class SendMsgLimit {

    public int left_msg_cnt;
    /** "DIALOG" shows a dialog, any other a tip. */
    public String remind_method;
    public String remind_tip;
}
