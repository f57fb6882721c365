package core.module.app.message.friend.ui;

import app.chat.home.friend.list.FriendListFragment;

/** 密友 and 星标 pages of the message tab (argument "type"). */
public class IntimateFriendFragment extends FriendListFragment {
}
