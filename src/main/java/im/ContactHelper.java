package im;

import android.content.Context;
import android.text.TextUtils;

import cn.lannenia.im.custom.CommandAttachmentUtil;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Which IM sessions the session lists leave out.
 */
public class ContactHelper {

    /** Sessions other than P2P and team, and those whose last message deletes the friend. */
    public static boolean isFiltered(Context context, RecentContact contact) {
        if (contact.getSessionType() != SessionTypeEnum.P2P && contact.getSessionType() != SessionTypeEnum.Team) {
            return true;
        }
        return TextUtils.equals(CommandAttachmentUtil.getCommandMsgType(contact), "CHAT_DELETE_FRIEND_COMMAND");
    }
}
