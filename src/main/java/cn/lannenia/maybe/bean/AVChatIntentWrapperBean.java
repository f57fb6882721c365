/*
 * Value holder passed whole to the audio/video chat screen. Every field is public and is set in
 * one constructor, which copies its eight arguments in order.
 */
package cn.lannenia.maybe.bean;

import java.io.Serializable;

import cn.lannenia.im.bean.keep.InvitedEventBean;

/** What the audio/video chat screen opens with: an outgoing call to a user or an incoming invite. */
public class AVChatIntentWrapperBean implements Serializable {

    /**
     * Declared as Object, so Java serialization of this bean succeeds only when the object put
     * here is itself Serializable.
     */
    public Object user;
    public InvitedEventBean invitedEvent;
    public boolean isVideo;
    public String videoFlag;
    public String source;
    public String successType;
    public boolean isMatch;
    public boolean isCallback;

    public AVChatIntentWrapperBean(Object user, InvitedEventBean invitedEvent, boolean isVideo, String videoFlag,
                                   String source, String successType, boolean isMatch, boolean isCallback) {
        this.user = user;
        this.invitedEvent = invitedEvent;
        this.isVideo = isVideo;
        this.videoFlag = videoFlag;
        this.source = source;
        this.successType = successType;
        this.isMatch = isMatch;
        this.isCallback = isCallback;
    }
}
