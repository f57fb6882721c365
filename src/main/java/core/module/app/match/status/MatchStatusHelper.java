package core.module.app.match.status;

/** Whether a video match is running. */
public class MatchStatusHelper {
    private static final MatchStatusHelper instance = new MatchStatusHelper();
    private boolean matching;

    public static MatchStatusHelper getInstance() {
        return instance;
    }

    public boolean isMatching() {
        return matching;
    }

    public void setMatching(boolean matching) {
        this.matching = matching;
    }
}
