package cn.lannenia.maybe.match;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.core.im.event.CustomCommandEvent;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.im.custom.command.VideoStopMsgAttachment;
import cn.lannenia.maybe.bean.AVChatIntentWrapperBean;

/**
 * The audio/video call screen. The call itself (camera, microphone, media) is outside reach here:
 * the screen shows which call it is and the call's commands; a stop ends it.
 */
@Route(path = "/chat/av_chat")
public class AVChatActivity extends BaseActivity {
    public TextView statusView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);
        AVChatIntentWrapperBean info = (AVChatIntentWrapperBean) getIntent().getSerializableExtra("av_chat_info");
        if (info != null) statusView.setText((info.isVideo ? "视频通话 " : "语音通话 ") + info.videoFlag);
    }

    public void onEvent(CustomCommandEvent event) {
        statusView.setText(event.getCommand().getDesc(true));
        if (event.getCommand().getData() instanceof VideoStopMsgAttachment) finish();
    }
}
