package cn.lannenia.maybe.my.recharge;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The recharge screen.
 */
public class RechargeActivity extends BaseActivity {
}
