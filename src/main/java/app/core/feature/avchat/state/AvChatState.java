/*
 * A single process-wide holder of the call state as one of five int constants. setState stores any
 * value unchecked, and each is* method tests for exactly one state.
 */
package app.core.feature.avchat.state;

/**
 * Where the user's audio/video call stands: idle, matching, calling out, waiting to answer or
 * chatting.
 */
public class AvChatState {
    /**
     * IDLE has no is* query; it is the starting state and the one a stopped call returns to.
     */
    public static final int IDLE = 0;
    public static final int MATCHING = 1;
    public static final int CALLING = 2;
    public static final int WAITING_ANSWER = 3;
    public static final int CHATTING = 4;
    private static final AvChatState INSTANCE = new AvChatState();
    private int state = IDLE;

    public static AvChatState getInstance() {
        return INSTANCE;
    }

    /**
     * Values outside 0 to 4 are stored too, and they make every is* method return false.
     */
    public void setState(int state) {
        this.state = state;
    }

    public boolean isMatching() {
        return state == MATCHING;
    }

    public boolean isCalling() {
        return state == CALLING;
    }

    public boolean isWaitingAnswer() {
        return state == WAITING_ANSWER;
    }

    public boolean isChatting() {
        return state == CHATTING;
    }
}
