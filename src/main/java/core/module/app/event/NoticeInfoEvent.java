/*
 * An event carrying a NoticeInfo, whose unread count subscribers can read.
 */
package core.module.app.event;

import core.module.app.message.notice.NoticeInfo;

public class NoticeInfoEvent {
    public NoticeInfo noticeInfo;

    public NoticeInfoEvent(NoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }
}
