/*
 * Issues two GET requests through the shared API client. Each request's parameters are built from
 * the stored context with no extra keys. The parsed body goes to the caller's observer, and the
 * owner argument passes straight to RequestHelper with the request.
 */
package app.core.feature.guide;

import android.content.Context;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import cn.lannenia.maybe.bean.ChatGuideBean;
import cn.lannenia.maybe.bean.PublicBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Loads the guides of the home screen: the chat guide (a call invitation) and the newbie tasks.
 */
public class GuideHelper {
    /**
     * In this class it is used only to build the request parameters.
     */
    private final Context context;

    public GuideHelper(Context context) {
        this.context = context;
    }

    public void loadChatGuide(Object owner, ResultObserver<ChatGuideBean> observer) {
        RequestHelper.request(owner, ApiClient.getInstance().get(ApiUrls.CHAT_GUIDE,
            new HttpParams.Builder().build(context), new ResponseType<>(ChatGuideBean.class)), observer);
    }

    public void loadGuideTasks(Object owner, ResultObserver<PublicBean> observer) {
        RequestHelper.request(owner, ApiClient.getInstance().get(ApiUrls.GUIDE_TASKS,
            new HttpParams.Builder().build(context), new ResponseType<>(PublicBean.class)), observer);
    }
}
