package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import cn.lannenia.maybe.MainApplication;
import cn.lannenia.maybe.bean.AVChatIntentWrapperBean;
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean;
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

/**
 * The router. ARouter's runtime scans dex files and can't run on the JVM, so each route path maps
 * to the activity whose @Route(path) names it, in ROUTES; a class not in the build is skipped.
 */
public class ChatRouter {
    static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/main/main", "cn.lannenia.maybe.main.MainActivity");
        ROUTES.put("/me/vip/buy", "cn.lannenia.maybe.vip.VipActivity");
        ROUTES.put("/me/recharge", "cn.lannenia.maybe.my.recharge.RechargeActivity");
        ROUTES.put("/me/info", "cn.lannenia.maybe.my.UserProfileCompatActivity");
        ROUTES.put("/live/video_play", "cn.lannenia.maybe.my.VideoPlayActivity");
        ROUTES.put("/setting/privacy/switcher", "cn.lannenia.maybe.my.PrivacySwitcherActivity");
        ROUTES.put("/message/recent_person", "cn.lannenia.maybe.message.ui.RecentPersonListActivity");
        ROUTES.put("/message/system_notice", "cn.lannenia.maybe.message.ui.SystemMessageActivity");
        ROUTES.put("/message/interactive/list", "cn.lannenia.maybe.message.ui.InteractiveListActivity");
        ROUTES.put("/message/group_profile", "cn.lannenia.maybe.message.group.ui.GroupProfileActivity");
        ROUTES.put("/message/group_member_select_list", "cn.lannenia.maybe.message.group.ui.GroupSelectMemberActivity");
        ROUTES.put("/message/group_chat_list", "cn.lannenia.maybe.message.group.ui.OnlineGroupListActivity");
        ROUTES.put("/message/group_wealth_flow", "cn.lannenia.maybe.message.group.ui.GroupWealthFlowActivity");
        ROUTES.put("/message/stranger_list", "cn.lannenia.maybe.message.StrangerListActivity");
        ROUTES.put("/chat/stranger", "cn.lannenia.maybe.message.StrangerChatActivity");
        ROUTES.put("/chat/single", "cn.lannenia.maybe.message.singlechat.SingleChatExActivity");
        ROUTES.put("/me/chat_setting", "cn.lannenia.maybe.my.ChatSettingActivity");
        ROUTES.put("/chat/fast_match", "cn.lannenia.maybe.match.FastMatchActivity");
        ROUTES.put("/chat/av_chat", "cn.lannenia.maybe.match.AVChatActivity");
        ROUTES.put("/message/group_chat", "cn.lannenia.maybe.message.group.ui.GroupChatActivity");
        ROUTES.put("/shake/home", "cn.lannenia.maybe.shake.ShakeHomeActivity");
        ROUTES.put("/web/view", "cn.lannenia.maybe.WebViewActivity");
        ROUTES.put("/voice_room/room", "cn.lannenia.maybe.message.voiceroom.VoiceRoomActivity");
        ROUTES.put("/trade/sell", "cn.lannenia.maybe.trade.TradeActivity");
        ROUTES.put("/trend/publish_trend", "app.chat.trend.TrendPostActivity");
        ROUTES.put("/setting/media_viewer", "lib.media.viewer.MediaViewerActivity");
    }

    /** The activity class of a route path, or null. */
    public static Class<?> find(String path) {
        String name = ROUTES.get(path);
        try {
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Starts the activity of path with bundle as its extras; false if no activity has it. */
    public static boolean navigate(Context context, String path, Bundle bundle) {
        Class<?> target = find(path);
        if (target == null) {
            return false;
        }
        Context from = context != null ? context : MainApplication.getContext();
        Intent intent = new Intent(from, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return true;
    }

    public static boolean navigate(String path, Bundle bundle) {
        return navigate(null, path, bundle);
    }

    /** The call screen for a call (extra "av_chat_info"). */
    public static boolean openAvChat(AVChatIntentWrapperBean info) {
        Bundle b = new Bundle();
        b.putSerializable("av_chat_info", info);
        return navigate("/chat/av_chat", b);
    }

    public static void openSingleChat(String nick, String avatar, String account, long uid, String source) {
        startChat(nick, avatar, account, uid, source);
    }

    /** A web page opens in the web screen, any other link through RouteHelper. */
    public static boolean openUrl(String url) {
        if (url != null && url.startsWith("http")) {
            Bundle b = new Bundle();
            b.putString("url", url);
            return navigate("/web/view", b);
        }
        return RouteHelper.open(url, null);
    }

    /** The shake screen for trigger (e.g. MANUAL_TRIGGER); isDirect "1" shakes at once. */
    public static boolean openShakeMatch(String isDirect, String trigger, String source) {
        Bundle b = new Bundle();
        b.putString("IS_DIRECT", isDirect);
        b.putString("type", trigger);
        b.putString("source", source);
        return navigate("/shake/home", b);
    }

    public static boolean trigger(String type, String trigger, String source) {
        return openShakeMatch(type, trigger, source);
    }

    /** Entering a voice room: interceptEnter true means the entry is handled there. */
    public interface GroupEnterCallback {
        default boolean interceptEnter() {
            return onEnter();
        }

        /** The same question under the callers' other names. */
        default boolean onEnter() {
            return intercept();
        }

        default boolean intercept() {
            return false;
        }
    }

    /** Opens the single chat with a user; from tells where the chat was opened. */
    public static void startChat(String nick, String avatar, String accid, long uid, String from) {
        openChat(nick, avatar, accid, uid, "", from, "");
    }

    /** The single chat with its environment, source and whether it was opened from a game ("1"). */
    public static void openChat(String nick, String avatar, String accid, long uid, String environment, String from, String fromGame) {
        Bundle bundle = new Bundle();
        bundle.putString("nick", nick);
        bundle.putString("avatar", avatar);
        bundle.putString("nim_id", accid);
        bundle.putLong("uid", uid);
        bundle.putString("chat_environment", environment);
        bundle.putString("chat_source", from);
        bundle.putString("from_game", fromGame);
        navigate("/chat/single", bundle);
    }

    public static void openGroupChat(long groupId, String groupName, String groupImId, String groupType, String from) {
        openGroupChat(groupId, groupName, groupImId, groupType, from, false);
    }

    /** autoJoin: join the group on entering. */
    public static void openGroupChat(long groupId, String groupName, String groupImId, String groupType, String from,
        boolean autoJoin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("auto_join", autoJoin);
        bundle.putLong("group_id", groupId);
        bundle.putString("group_name", groupName);
        bundle.putString("group_im_id", groupImId);
        bundle.putString("GROUP_TYPE", groupType);
        bundle.putString("from", from);
        navigate("/message/group_chat", bundle);
    }

    public static void enterVoiceRoom(VoiceRoomCombineInfo info, long inviterUid, GroupEnterCallback callback) {
        if (info == null || info.voice_room == null || (callback != null && callback.interceptEnter())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("voice_room_id", info.voice_room.voice_room_id);
        bundle.putLong("inviter_uid", inviterUid);
        navigate("/voice_room/room", bundle);
    }

    /** intercept answers true when the entry is handled there. */
    public static void enterVoiceRoom(VoiceRoomCombineInfo info, long inviterUid, kotlin.jvm.functions.Function0<Boolean> intercept) {
        enterVoiceRoom(info, inviterUid, new GroupEnterCallback() {
            @Override
            public boolean intercept() {
                return intercept.invoke();
            }
        });
    }

    /** Opens a link (route path or scheme link) handed out by the server. */
    public static boolean handle(String link, Bundle bundle) {
        return RouteHelper.open(link, bundle);
    }

    /** Opens a link the app hands out (route path or scheme link). */
    public static boolean route(String url) {
        return RouteHelper.open(url, null);
    }

    /** A user's home page (their profile screen). */
    public static boolean openUserHome(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        return navigate("/me/info", bundle);
    }

    public static boolean openUserProfile(long uid) {
        return openUserHome(uid);
    }

    public static boolean openProfile(long uid) {
        return openUserHome(uid);
    }

    public static boolean toUserPage(long uid) {
        return openUserHome(uid);
    }

    /** Recharging, for a group's treasury (groupId; 0 for the user's own). */
    public static boolean openRecharge(long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("group_id", groupId);
        return navigate("/me/recharge", bundle);
    }

    /**
     * Picks members of a group (isRedPack: one, for a red packet); the choice comes back to
     * activity's onActivityResult under requestCode, as "group_data_bean".
     */
    public static boolean startGroupMemberSelect(Activity activity, long groupId, GroupMemberSelectListBean selected,
                                                 boolean isRedPack, int requestCode) {
        Class<?> target = find("/message/group_member_select_list");
        if (target == null) {
            return false;
        }
        activity.startActivityForResult(new Intent(activity, target).putExtra("group_id", groupId)
                .putExtra("group_data_bean", selected).putExtra("IS_RED_PACK", isRedPack), requestCode);
        return true;
    }
}
