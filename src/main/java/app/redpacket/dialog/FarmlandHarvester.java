package app.redpacket.dialog;

import app.core.feature.avchat.state.AvChatState;

/**
 * Starts a normal audio or video match from the chat guide. The call itself is outside the app's
 * reach here: the state turns to matching and the type is kept.
 */
public class FarmlandHarvester {
    private static final FarmlandHarvester INSTANCE = new FarmlandHarvester();
    public String matchType;
    public boolean withCamera;

    public static FarmlandHarvester getInstance() {
        return INSTANCE;
    }

    public void startMatch(String matchType, boolean withCamera) {
        this.matchType = matchType;
        this.withCamera = withCamera;
        AvChatState.getInstance().setState(AvChatState.MATCHING);
    }
}
