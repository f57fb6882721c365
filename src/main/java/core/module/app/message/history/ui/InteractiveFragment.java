package core.module.app.message.history.ui;

import app.chat.home.record.list.InteractFragment;

/** 互动过 page of the message tab. */
public class InteractiveFragment extends InteractFragment {
}
