package core.shared.chat.state;

/** What the user's audio/video is busy with (e.g. matching); cleared when that screen ends. */
public class AvStatusManager {
    public enum Status { NONE, MATCHING }

    private static final AvStatusManager INSTANCE = new AvStatusManager();
    private Status status = Status.NONE;

    public static AvStatusManager getInstance() {
        return INSTANCE;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void clearStatus() {
        status = Status.NONE;
    }
}
