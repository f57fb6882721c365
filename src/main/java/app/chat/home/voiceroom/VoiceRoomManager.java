package app.chat.home.voiceroom;

import android.app.Activity;

/**
 * The voice room the user is in (room id 0: none).
 */
public class VoiceRoomManager {
    private static final VoiceRoomManager instance = new VoiceRoomManager();

    public long roomId;

    public static VoiceRoomManager getInstance() {
        return instance;
    }

    /** Entering the room the user is already in is handled here (true): nothing more opens. */
    public boolean handleEnterRoom(Activity activity, long voiceRoomId) {
        return roomId != 0 && roomId == voiceRoomId;
    }
}
