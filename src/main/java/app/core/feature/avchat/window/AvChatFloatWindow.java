package app.core.feature.avchat.window;

/**
 * The small window that keeps a minimized call on screen; release takes it away. No call runs
 * here, so no window is shown.
 */
public class AvChatFloatWindow {
    private static final AvChatFloatWindow INSTANCE = new AvChatFloatWindow();

    public static AvChatFloatWindow getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
