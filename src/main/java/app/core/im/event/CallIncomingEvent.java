/*
 * Carries an incoming call's details: whether it was canceled, whether it is video, its type, its
 * flags and the invitation event, all set by the constructor.
 */
package app.core.im.event;

import cn.lannenia.im.bean.keep.InvitedEventBean;

public class CallIncomingEvent {
    /**
     * canceled and isVideo are public and can be changed after construction, while the other
     * values can only be read through getters.
     */
    public boolean canceled;
    public boolean isVideo;
    private int callType;
    private String videoFlag;
    private String successType;
    private InvitedEventBean invitedEvent;

    public CallIncomingEvent(boolean canceled, boolean isVideo, int callType, String videoFlag, String successType, InvitedEventBean invitedEvent) {
        this.canceled = canceled;
        this.isVideo = isVideo;
        this.callType = callType;
        this.videoFlag = videoFlag;
        this.successType = successType;
        this.invitedEvent = invitedEvent;
    }

    public int getCallType() { return callType; }

    public String getVideoFlag() { return videoFlag; }

    public String getSuccessType() { return successType; }

    public InvitedEventBean getInvitedEvent() { return invitedEvent; }
}
