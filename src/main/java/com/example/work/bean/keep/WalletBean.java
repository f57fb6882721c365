package com.example.work.bean.keep;

/** The wallet after a payment. */
public class WalletBean {

    public long diamond;
    public String msg_id;
    public String chat_coupon_tips;
    public Object reward_info;
}
