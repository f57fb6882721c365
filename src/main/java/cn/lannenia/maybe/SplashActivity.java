package cn.lannenia.maybe;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The splash screen: the launcher icon's badge names it.
 */
public class SplashActivity extends BaseActivity {
}
