package cn.lannenia.maybe.message.group.ui;

import cn.lannenia.base.activity.BaseActivity;

/**
 * The group chat screen.
 */
public class GroupChatActivity extends BaseActivity {
}
