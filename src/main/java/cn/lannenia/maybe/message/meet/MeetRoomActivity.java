package cn.lannenia.maybe.message.meet;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The meeting room screen.
 */
public class MeetRoomActivity extends BaseActivity {
}
