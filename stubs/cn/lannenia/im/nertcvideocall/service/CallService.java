// Stand-in for the audio/video call kit's background service (its CallService): start is accepted
// and remembered; nothing runs.
package cn.lannenia.im.nertcvideocall.service;

import android.content.Context;

public class CallService {
    private static boolean started;

    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
