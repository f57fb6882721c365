package cn.lannenia.maybe.message.group.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The group chat screen: shows the group it was opened for (the chat itself comes with the
 * group chat part).
 */
@Route(path = "/message/group_chat")
public class GroupChatActivity extends BaseActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("group_name"));
        setContentView(title);
    }
}
