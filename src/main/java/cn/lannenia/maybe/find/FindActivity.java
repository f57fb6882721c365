package cn.lannenia.maybe.find;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The find (discover) screen.
 */
public class FindActivity extends BaseActivity {
}
