/*
 * Holds other users' IM profiles in a process-wide map that is filled in two ways. getUserInfo
 * reads through to the SDK's local lookup and keeps what it finds. prefetch asks the server only
 * for the accounts not yet held and pushes each returned profile to the registered observers. The
 * map is concurrent because the fetch callback can write to it while callers read. clear empties
 * the map but keeps the observers.
 */
package app.im.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM profiles of other users. prefetch fetches the ones not held yet and hands each that
 * arrives to the observers (java.util.Observer#update with the NimUserInfo).
 */
public class UserInfoCache {

    private static final Map<String, NimUserInfo> cache = new ConcurrentHashMap<>();
    /**
     * Observable notifies only after setChanged, so this override marks it changed on every call;
     * without it no observer would hear of a fetched profile.
     */
    private static final Observable observers = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    public static NimUserInfo getUserInfo(String account) {
        if (account == null) return null;
        NimUserInfo info = cache.get(account);
        // A miss is not cached: the SDK's null is returned and looked up again on the next call.
        if (info == null) {
            info = NIMClient.getService(UserService.class).getUserInfo(account);
            if (info != null) cache.put(account, info);
        }
        return info;
    }

    public static void prefetch(List<String> accounts) {
        List<String> missing = new ArrayList<>();
        for (String account : accounts) {
            // Null accounts and accounts already held are dropped, and missing.contains removes
            // repeats, so ["a", "a", null] asks for ["a"] once.
            if (account != null && !cache.containsKey(account) && !missing.contains(account)) missing.add(account);
        }
        // With nothing to fetch, no request is made and no observer is notified.
        if (missing.isEmpty()) return;
        NIMClient.getService(UserService.class).fetchUserInfo(missing).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> result) {
                for (NimUserInfo info : result) {
                    cache.put(info.getAccount(), info);
                    observers.notifyObservers(info);
                }
            }

            // On failure nothing is cached or notified, so a later prefetch asks for the same
            // accounts again.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public static void addObserver(Observer observer) {
        observers.addObserver(observer);
    }

    public static void deleteObserver(Observer observer) {
        observers.deleteObserver(observer);
    }

    /** Forgets the held profiles, as after a logout. */
    public static void clear() {
        cache.clear();
    }
}
