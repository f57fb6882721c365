package cn.lannenia.maybe.message.voiceroom;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The voice room screen.
 */
public class VoiceRoomActivity extends BaseActivity {
}
