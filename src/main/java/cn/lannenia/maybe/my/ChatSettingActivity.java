package cn.lannenia.maybe.my;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.lannenia.base.activity.BaseActivity;

/** The chat settings (voice and video call switches), opened from the call invitations; shows its title. */
@Route(path = "/me/chat_setting")
public class ChatSettingActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("聊天设置");
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
