/*
 * Shows the system-notice screen under the ARouter path "/message/system_notice", titles it from a
 * string resource and fills it with a SystemNoticeFragment. Its request parameters come from fixed
 * values, and getRequestParams declares JSONException, so callers must handle that checked
 * exception.
 */
package cn.lannenia.maybe.message.ui;

import android.os.Bundle;

import cn.moyu.chat.R;
import cn.lannenia.maybe.main.BaseFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.module.base.fragment.BaseMessageFragment;
import app.module.common.request.RequestParamsBuilder;
import app.module.main.message.list.SystemNoticeFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统通知
 */

@Route(path = "/message/system_notice")
public class SystemMessageActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.system_notice));
    }

    @Override
    public BaseMessageFragment createFragment() {
        return new SystemNoticeFragment();
    }

    @Override
    public JSONObject getRequestParams() throws JSONException {
        // Uses -124L and 5, distinct from the recent-person screen's -2L and 2.
        return RequestParamsBuilder.build(-124L, 5);
    }
}
