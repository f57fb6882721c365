package core.shared.chat.state;

import app.core.feature.avchat.state.AvChatState;
import core.module.app.avmatch.AVMatchManager;

/** What the user's audio/video is busy with (e.g. matching), as the call state holds it; cleared when that screen ends. */
public class AvStatusManager {
    public enum Status { NONE, MATCHING }

    private static final AvStatusManager INSTANCE = new AvStatusManager();

    public static AvStatusManager getInstance() {
        return INSTANCE;
    }

    public Status getStatus() {
        return AvChatState.getInstance().isMatching() ? Status.MATCHING : Status.NONE;
    }

    public void setStatus(Status status) {
        AvChatState.getInstance().setState(status == Status.MATCHING ? AvChatState.MATCHING : AvChatState.IDLE);
    }

    public void clearStatus() {
        AVMatchManager.Companion.getInstance().endMatch();
    }
}
