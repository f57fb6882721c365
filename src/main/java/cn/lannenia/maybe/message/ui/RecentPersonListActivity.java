/*
 * Shows the recent-person list screen under the ARouter path "/message/recent_person", titles it
 * from a string resource, and supplies both a RecentPersonListFragment and its own request
 * parameters.
 */
package cn.lannenia.maybe.message.ui;

import android.os.Bundle;

import cn.moyu.chat.R;
import cn.lannenia.maybe.main.BaseFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.module.base.fragment.BaseMessageFragment;
import app.module.common.request.RequestParamsBuilder;
import app.module.main.message.list.RecentPersonListFragment;

import org.json.JSONObject;

/**
 * 最近的人
 */

@Route(path = "/message/recent_person")
public class RecentPersonListActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.recent_person));
    }

    @Override
    public BaseMessageFragment createFragment() {
        return new RecentPersonListFragment();
    }


    @Override
    public JSONObject getRequestParams() {
        // Builds the parameters from the fixed arguments -2L and 2; unlike the interactive screen,
        // this class overrides getRequestParams instead of inheriting it.
        return RequestParamsBuilder.build(-2L, 2);
    }

}
