package app.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

/**
 * Opens the app's links: a route path ("/me/vip/buy") or a scheme link
 * ("wlmaybe://me/vip/buy?key=value", its query parameters added to the bundle as strings; uid and
 * group_id, which the screens read as numbers, as longs).
 */
public class RouteHelper {
    public static final String SCHEME = "wlmaybe";
    private static final List<String> LONG_KEYS = Arrays.asList("uid", "group_id");

    /** Opens link; false when it names no screen. */
    public static boolean open(Context context, String link, Bundle bundle) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        if (link.startsWith("/")) {
            return ChatRouter.navigate(context, link, bundle);
        }
        Uri uri = Uri.parse(link);
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        Bundle extras = bundle != null ? new Bundle(bundle) : new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            if (LONG_KEYS.contains(key) && value.matches("\\d+")) extras.putLong(key, Long.parseLong(value));
            else extras.putString(key, value);
        }
        return ChatRouter.navigate(context, "/" + uri.getHost() + uri.getPath(), extras);
    }

    public static boolean open(String link, Bundle bundle) {
        return open(null, link, bundle);
    }

    public static boolean navigate(String path, Bundle bundle) {
        return ChatRouter.navigate(path, bundle);
    }

    public static boolean openLink(String link, Bundle bundle) {
        return open(link, bundle);
    }

    public static boolean handleLink(String link, Bundle bundle) {
        return open(link, bundle);
    }

    public static boolean openScheme(String link) {
        return open(link, null);
    }

    public static boolean openSchema(String link) {
        return open(link, null);
    }

    /** The single chat with a user (uid, IM account, nick, avatar); source tells where it was opened. */
    public static boolean startSingleChat(long uid, Object avatar, String account, String nick, String source) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("avatar", avatar == null ? "" : avatar.toString());
        bundle.putString("nim_id", account);
        bundle.putString("nick", nick);
        bundle.putString("chat_source", source);
        return navigate("/chat/single", bundle);
    }

    /** The server's links, under the names their callers use. */
    public static boolean openUrl(String link, Bundle bundle) {
        return open(link, bundle);
    }

    public static boolean handleSchema(String link, Bundle bundle) {
        return open(link, bundle);
    }

    public static boolean handleScheme(String link) {
        return open(link, null);
    }

    public static boolean jumpTo(String link) {
        return open(link, null);
    }

    /** Tells whether the room to enter is the one the user is in. */
    public interface CurrentRoomChecker {
        boolean isCurrentRoom();
    }

    /** Enters the room, unless the user is in it already. */
    public static void enterVoiceRoom(VoiceRoomCombineInfo info, long inviterUid, CurrentRoomChecker checker) {
        ChatRouter.enterVoiceRoom(info, inviterUid, new ChatRouter.GroupEnterCallback() {
            @Override
            public boolean interceptEnter() {
                return checker != null && checker.isCurrentRoom();
            }
        });
    }
}
