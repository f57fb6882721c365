package lib.im.state;

/** Tells the chat whether the user is busy elsewhere (e.g. in a voice room), so no voice is recorded. */
public interface ChatStateChecker {
    boolean isBusy();
}
