/*
 * Serializable holder for a call invite's channel, request, extension data and caller account id.
 * Setters exist for those four fields. videoFlag and successType have getters only, so a bean
 * built through the setters leaves them null.
 */
package cn.lannenia.im.bean.keep;

import java.io.Serializable;

/** An incoming call invite as the call notification carries it. */
public class InvitedEventBean implements Serializable {

    private String channelId;
    private String requestId;
    private String ext;
    private String fromAccountId;
    private String videoFlag;
    private String successType;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getVideoFlag() {
        return videoFlag;
    }

    public String getSuccessType() {
        return successType;
    }
}
