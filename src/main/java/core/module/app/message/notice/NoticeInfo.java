/*
 * Holds an unread count, exposed only through getUnreadNum; nothing here sets it.
 */
package core.module.app.message.notice;

public class NoticeInfo {

    private int unread_num;

    public int getUnreadNum() {
        return unread_num;
    }
}
