package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import cn.lannenia.maybe.MainApplication;
import cn.lannenia.maybe.bean.AVChatIntentWrapperBean;

/**
 * The router. ARouter's runtime scans dex files and can't run on the JVM, so each route path maps
 * to the activity whose @Route(path) names it, in ROUTES; a class not in the build is skipped.
 */
public class ChatRouter {
    static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/main/main", "cn.lannenia.maybe.main.MainActivity");
        ROUTES.put("/me/vip/buy", "cn.lannenia.maybe.vip.VipActivity");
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
        ROUTES.put("/chat/fast_match", "cn.lannenia.maybe.match.FastMatchActivity");
        ROUTES.put("/chat/av_chat", "cn.lannenia.maybe.match.AVChatActivity");
        ROUTES.put("/message/group_chat", "cn.lannenia.maybe.message.group.ui.GroupChatActivity");
        ROUTES.put("/shake/home", "cn.lannenia.maybe.shake.ShakeHomeActivity");
        ROUTES.put("/web/view", "cn.lannenia.maybe.WebViewActivity");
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

    public static boolean openGroupChat(long groupId, String groupName, String groupImId, String type, String source) {
        return openGroupChat(groupId, groupName, groupImId, type, source, false);
    }

    /** autoJoin: join the group on entering. */
    public static boolean openGroupChat(long groupId, String groupName, String groupImId, String type, String source,
        boolean autoJoin) {
        Bundle b = new Bundle();
        b.putLong("group_id", groupId);
        b.putString("group_name", groupName);
        b.putString("group_im_id", groupImId);
        b.putString("type", type);
        b.putString("source", source);
        b.putBoolean("auto_join", autoJoin);
        return navigate("/message/group_chat", b);
    }

    public static boolean openSingleChat(String nick, String avatar, String account, long uid, String source) {
        return RouteHelper.startSingleChat(uid, avatar, account, nick, source);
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

    /** The shake screen, starting a match of type (1: shake) for trigger (e.g. MANUAL_TRIGGER). */
    public static boolean openShakeMatch(String type, String trigger, String source) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("trigger", trigger);
        b.putString("source", source);
        return navigate("/shake/home", b);
    }

    public static boolean trigger(String type, String trigger, String source) {
        return openShakeMatch(type, trigger, source);
    }

    /** Opens a link (route path or scheme link) handed out by the server. */
    public static boolean handle(String link, Bundle bundle) {
        return RouteHelper.open(link, bundle);
    }

    /** Opens a link the app hands out (route path or scheme link). */
    public static boolean route(String url) {
        return RouteHelper.open(url, null);
    }
}
