package cn.lannenia.maybe.message.main.ui;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The game messages screen.
 */
public class GameMessageActivity extends BaseActivity {
}
