package cn.lannenia.maybe.my;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The manor (farm game) screen.
 */
public class ManorActivity extends BaseActivity {
}
