/*
 * A comment on a trend: the commenter, the nick replied to, and a relation typed by
 * TrendBean.Relation.
 */
package cn.lannenia.maybe.bean;

public class TrendCommentBean {

    public long uid;
    public String nick;
    public String avatar;
    public int sex;
    public String content;
    public String reply_nick;
    public long create_time;
    public TrendBean.Relation relation;
}
