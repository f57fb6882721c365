package core.module.app.message.history.ui;

import app.chat.home.record.list.CallRecordFragment;

/** The call record page of the message tab. */
public class StarMarkFragment extends CallRecordFragment {
}
