package app.core.feature.avchat;

/**
 * The timers of a running call; release stops them. No call runs here, so there is none to stop.
 */
public class AvChatTimerManager {
    private static final AvChatTimerManager INSTANCE = new AvChatTimerManager();

    public static AvChatTimerManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
