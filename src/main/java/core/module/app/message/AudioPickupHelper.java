package core.module.app.message;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.common.http.api.ResponseType;
import app.core.rx.request.lifecycle.RequestManager;

import cn.lannenia.maybe.bean.AudioPickupInfoResult;

import core.kit.common.network.api.ApiClient;
import core.module.app.config.PickupTimeManager;
import core.module.common.http.callback.HttpCallback;

import java.util.HashMap;

/**
 * The one-key audio pickup: the users it would greet, and its one-day pause after use.
 */
public class AudioPickupHelper {
    private final Context context;
    private final Fragment fragment;

    public AudioPickupHelper(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void loadPickupInfo(HttpCallback<AudioPickupInfoResult> callback) {
        RequestManager.subscribe(fragment, ApiClient.getInstance().get("api/pickup/audio/info", new HashMap<>(),
                new ResponseType<>(AudioPickupInfoResult.class)), callback.toObserver());
    }

    /** After a pickup: the next one waits a day. */
    public void refresh() {
        PickupTimeManager.setPickupTime(System.currentTimeMillis() + 24 * 3600 * 1000L);
    }
}
