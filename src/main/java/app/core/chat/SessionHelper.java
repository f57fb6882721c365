package app.core.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.core.chat.session.ChatSession;

/** The chat open on screen: its messages count as read while it is registered. */
public class SessionHelper {

    /** The IM account of a chat's extras: nim_id, or the decimal uid when it has none. */
    public static String accountOf(Bundle extras) {
        if (extras == null) {
            return "";
        }
        String account = extras.getString("nim_id", "");
        long uid = extras.getLong("uid", 0);
        return TextUtils.isEmpty(account) && uid != 0 ? String.valueOf(uid) : account;
    }

    /** Without a session, the chat of the screen's extras. */
    public static void register(Context context, ChatSession session) {
        String account = session != null ? session.account
                : context instanceof Activity ? accountOf(((Activity) context).getIntent().getExtras()) : null;
        if (!TextUtils.isEmpty(account)) {
            NIMClient.getService(MsgService.class).setChattingAccount(account,
                    session != null ? session.type : SessionTypeEnum.P2P);
        }
    }

    public static void unregister(Context context, ChatSession session) {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }
}
