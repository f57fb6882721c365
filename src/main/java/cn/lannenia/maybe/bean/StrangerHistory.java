/*
 * Adapts a stored stranger message to MessageItem so it can sit in a chat list. Most getters map
 * one field; the direction and the uuid are derived from the sender and the time.
 */
package cn.lannenia.maybe.bean;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import app.core.chat.model.MessageItem;
import app.account.AccountManager;

/** A message of a stranger chat kept on the device; the user's own ones (from) stand on the right. */
public class StrangerHistory extends MessageItem {

    public long from;
    public String nickname;
    public String avatar;
    public String content;
    public long create_time;

    @Override
    public CharSequence getContent() {
        // A null content becomes an empty string, so callers never get null.
        return content == null ? "" : content;
    }

    @Override
    public long getTime() {
        return create_time;
    }

    @Override
    public Object getAvatar() {
        return avatar;
    }

    @Override
    public String getNickName() {
        return nickname;
    }

    @Override
    public long getUid() {
        return from;
    }

    @Override
    public int getDirect() {
        // Compares the sender with the signed-in uid. Equal gives the Out value; any other uid
        // gives In.
        return (from == AccountManager.getUid() ? MsgDirectionEnum.Out : MsgDirectionEnum.In).getValue();
    }

    @Override
    public String getUuid() {
        // Joins the sender and the time, e.g. from 42 and create_time 1000 give "42_1000". Two
        // messages from one sender with the same time share this id.
        return from + "_" + create_time;
    }
}
