package app.im.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Local message history of a session. */
public class MessageHistory {

    /** Up to limit messages of the anchor's session at or before the anchor's time, latest first. */
    public static List<IMMessage> queryHistory(String account, IMMessage anchor, int limit) {
        return NIMClient.getService(MsgService.class).queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, limit, false);
    }
}
