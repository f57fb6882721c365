/*
 * Sends the two chat red package requests, a GET for its state and a POST that opens it. Each is
 * subscribed through RequestManager with the held fragment, and its result reaches the caller's
 * HttpCallback through toObserver.
 */
package core.module.app.message;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.common.http.api.ResponseType;
import app.core.rx.request.lifecycle.RequestManager;

import cn.lannenia.maybe.bean.ChatRedPackageBean;

import core.kit.common.network.api.ApiClient;
import core.module.common.http.callback.HttpCallback;

import java.util.HashMap;

/**
 * The chat red package of the message tab: its progress, and opening it.
 */
public class ChatRedPackagePresenter {
    private final Fragment fragment;

    public ChatRedPackagePresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void requestChatRedPackage(Context context, HttpCallback<ChatRedPackageBean> callback) {
        RequestManager.subscribe(fragment, ApiClient.getInstance().get("api/red_package/chat", new HashMap<>(),
                new ResponseType<>(ChatRedPackageBean.class)), callback.toObserver());
    }

    /**
     * Sends no parameters and no body, and the reply arrives as a plain String, so a callback such
     * as ConversationClickListener can react to the opening.
     */
    public void openRedPackage(Context context, HttpCallback<String> callback) {
        RequestManager.subscribe(fragment, ApiClient.getInstance().post("api/red_package/chat/open", new HashMap<>(), null,
                new ResponseType<>(String.class)), callback.toObserver());
    }
}
