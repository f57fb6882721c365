/*
 * Shows the interactive-notice list screen under the ARouter path "/message/interactive/list",
 * titles it from a string resource and supplies an InteractiveListFragment through the base
 * class's fragment factory.
 */
package cn.lannenia.maybe.message.ui;

import android.os.Bundle;

import cn.moyu.chat.R;
import cn.lannenia.maybe.main.BaseFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.module.base.fragment.BaseMessageFragment;
import app.module.main.message.list.InteractiveListFragment;

/**
 * 互动消息
 */

@Route(path = "/message/interactive/list")
public class InteractiveListActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.interactive_notice));
    }

    @Override
    public BaseMessageFragment createFragment() {
        // Returns a new fragment on each call rather than a cached instance.
        return new InteractiveListFragment();
    }
}
