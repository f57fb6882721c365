package core.module.app.match.status;

import app.core.feature.avchat.state.AvChatState;

/** Whether a match is running: the call state's. */
public class MatchStatusHelper {
    private static final MatchStatusHelper instance = new MatchStatusHelper();

    public static MatchStatusHelper getInstance() {
        return instance;
    }

    public boolean isMatching() {
        return AvChatState.getInstance().isMatching();
    }
}
