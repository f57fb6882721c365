package app.chat.home.record.list;

import app.chat.home.friend.list.FriendListFragment;

/**
 * 通话记录: the users of the recent calls, as the server lists them.
 */
public class CallRecordFragment extends FriendListFragment {
    @Override
    public String getApiPath() {
        return "api/message/call_record";
    }
}
