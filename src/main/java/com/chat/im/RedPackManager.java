package com.chat.im;

import android.text.TextUtils;

/** The chat room (IM room id) that the user is in. */
public class RedPackManager {
    private static String roomId;

    public static void enterRoom(String nimRoomId) {
        roomId = nimRoomId;
    }

    /** Leaves the room if it is the one the user is in. */
    public static void exitRoom(String nimRoomId) {
        if (TextUtils.equals(roomId, nimRoomId)) {
            roomId = null;
        }
    }

    public static String getRoomId() {
        return roomId;
    }
}
