package lib.im.call;

/** Tells the chat whether a call is going on. */
public interface CallStateChecker {
    boolean isCalling();
}
