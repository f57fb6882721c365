package cn.lannenia.im.ui;

import cn.lannenia.base.activity.BaseActivity;

/**
 * Base of the single chat screen.
 */
public class SingleChatActivity extends BaseActivity {
}
