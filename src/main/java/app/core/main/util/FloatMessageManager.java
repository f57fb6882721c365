/*
 * Fetches a floating-screen message from the server and hands its ten string fields to every
 * registered listener. One shared instance holds the listener list and a received flag. start()
 * may run repeatedly: the first successful answer goes to onReceived and every later one to
 * onUpdated, while a failed request calls onFailed on each listener. Nothing is kept or replayed,
 * so a listener registered after an answer arrives hears only later answers.
 */
package app.core.main.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.common.http.api.ResponseType;
import app.core.main.api.ApiUrls;
import app.core.rx.request.lifecycle.RequestManager;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/**
 * The floating-screen message: start() asks the server for it and hands it to the listeners,
 * onReceived the first time and onUpdated after, or onFailed.
 */
public class FloatMessageManager {
    private static final FloatMessageManager INSTANCE = new FloatMessageManager();
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Set on the first successful answer and never cleared, so every later answer counts as an
     * update.
     */
    private boolean received;

    public interface Listener {
        void onReceived(String nickImg, String name, String paint, String uid, String chatTimes, String message, String wish, String location, String birthday, String level);

        void onUpdated(String nickImg, String name, String paint, String uid, String chatTimes, String message, String wish, String location, String birthday, String level);

        void onFailed();
    }

    public static FloatMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Duplicates are refused, so a listener registered twice is still called once per answer.
     */
    public void registerListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(Listener listener) {
        listeners.remove(listener);
    }

    public void start() {
        // A null owner binds the request to no lifecycle, so it runs to completion even after a
        // screen closes. Its result arrives on the main thread.
        RequestManager.subscribe(null, ApiClient.getInstance().get(ApiUrls.FLOAT_MESSAGE, new HashMap<>(),
                new ResponseType<Map<String, String>>(new TypeToken<Map<String, String>>() { }.getType())), new ResultObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> m) {
                boolean first = !received;
                received = true;
                // A listener may unregister itself while it is called.
                for (Listener l : new ArrayList<>(listeners)) {
                    if (first) {
                        // A key missing from the map reaches the listener as a null argument.
                        l.onReceived(m.get("nick_img"), m.get("name"), m.get("paint"), m.get("uid"), m.get("chat_times"), m.get("message"), m.get("wish"), m.get("location"), m.get("birthday"), m.get("level"));
                    } else {
                        l.onUpdated(m.get("nick_img"), m.get("name"), m.get("paint"), m.get("uid"), m.get("chat_times"), m.get("message"), m.get("wish"), m.get("location"), m.get("birthday"), m.get("level"));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onFailed();
                }
            }
        });
    }
}
