package app.chat.home.voiceroom;

import cn.lannenia.im.voiceroom.model.VoiceRoomSeat;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The voice room the user is in (room id 0: none).
 */
public class VoiceRoomManager {
    private static final VoiceRoomManager instance = new VoiceRoomManager();
    /** For Java callers that reach it as Kotlin's companion. */
    public static final Companion Companion = new Companion();

    public long roomId;

    public static VoiceRoomManager getInstance() {
        return instance;
    }

    /** Entering the room the user is already in is handled here (true): nothing more opens. */
    public boolean handleEnterRoom(Activity activity, long voiceRoomId) {
        return roomId != 0 && roomId == voiceRoomId;
    }

    public boolean checkEnterRoom(Activity activity, long voiceRoomId) {
        return handleEnterRoom(activity, voiceRoomId);
    }

    public boolean handleEnter(Activity activity, long voiceRoomId) {
        return handleEnterRoom(activity, voiceRoomId);
    }

    private VoiceRoomCombineInfo roomInfo;
    private boolean pendingJoin;
    private boolean reconnecting;
    private final List<Function1<Boolean, Unit>> inRoomListeners = new ArrayList<>();

    public boolean isInRoom() {
        return roomId != 0;
    }

    /** Whether the user holds a seat (is on the mic) of the room they are in. */
    public boolean onMic;

    public boolean isOnMic() {
        return isInRoom() && onMic;
    }

    public VoiceRoomCombineInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isPendingJoin() {
        return pendingJoin;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    /** The room the user is now in (null: left); listeners hear whether they are in one. */
    public void setRoom(VoiceRoomCombineInfo info) {
        roomInfo = info;
        roomId = info == null || info.voice_room == null ? 0 : info.voice_room.voice_room_id;
        for (Function1<Boolean, Unit> listener : new ArrayList<>(inRoomListeners)) {
            listener.invoke(isInRoom());
        }
    }

    public void addInRoomListener(Function1<Boolean, Unit> listener) {
        inRoomListeners.add(listener);
    }

    public void removeInRoomListener(Function1<Boolean, Unit> listener) {
        inRoomListeners.remove(listener);
    }

    /** As handleEnterRoom: true when the room is the one the user is in. */
    public boolean joinRoom(Activity activity, long voiceRoomId) {
        return handleEnterRoom(activity, voiceRoomId);
    }

    /** Leaves the room the user is in; closeFloat: the room's bubble goes too. */
    public void leaveRoom(Activity activity, boolean showTip, boolean closeFloat) {
        if (isInRoom()) setRoom(null);
    }

    /** The room's IM status changed (0: the room was closed). */
    public void onStatusChanged(int status) {
        if (status == 0) setRoom(null);
    }

    /** Asks for a seat (index -1: any free one); result hears the outcome as text. */
    public void applySeat(Activity activity, VoiceRoomSeat seat, boolean invited, Function1<String, Unit> result) {
        result.invoke(isInRoom() ? "已申请上麦" : "你不在语音房中");
    }

    public static final class Companion {
        public VoiceRoomManager getInstance() {
            return instance;
        }
    }
}
