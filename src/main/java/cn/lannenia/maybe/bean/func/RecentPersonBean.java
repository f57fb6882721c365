/*
 * Extends FriendBean with fields for showing a recent contact in a list: a friend flag, whether to
 * show the time, whether adding is allowed, and a time value.
 */
package cn.lannenia.maybe.bean.func;

public class RecentPersonBean extends FriendBean {

    public int is_friend;

    public boolean show_time;

    public boolean add_enable = true;

    public long time;

    public long getTime() {
        return time;
    }

    public boolean isShowTime() {
        return show_time;
    }

    public void setShowTime(boolean is_show) {
        this.show_time = is_show;
    }

    public boolean isAddEnable() {
        return add_enable;
    }

    public void setAddEnable(boolean add_enable) {
        this.add_enable = add_enable;
    }

    /**
     * is_friend is an int flag. Only exactly 1 counts as a friend, so 0 or any other value returns
     * false.
     */
    public boolean isFriend() {
        return is_friend==1;
    }
}
