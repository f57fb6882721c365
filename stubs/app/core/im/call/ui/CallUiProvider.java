// Stand-in for the audio/video call kit's UI hooks (the call kit's CallUiProvider, here under the
// app's package name): the screens and icons the kit would use for a call.
package app.core.im.call.ui;

public interface CallUiProvider {
    Class getVideoCallActivity();

    Class getAudioCallActivity();

    Class getGroupCallActivity();

    int getNotificationIcon();

    int getNotificationSmallIcon();
}
