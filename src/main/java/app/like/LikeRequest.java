/*
 * Builds the unlock and like POST requests. Each one puts target_uid and its other fields into
 * HttpParams, posts to its ApiUrls path, and hands the parsed bean to the observer through
 * RequestHelper. unlockChat and requestUnlock only pass through to unlock, and LikeRequestHelper
 * only passes through to requestLike. Every unlock or like therefore goes through one of two
 * methods.
 */
package app.like;

import android.content.Context;

import java.util.HashMap;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import cn.lannenia.maybe.bean.LikeStatusBean;
import cn.lannenia.maybe.bean.UnlockDataBean;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * Relation requests: like a user and unlock (pick up) a user, bound to owner's lifecycle when it
 * has one.
 */
public class LikeRequest {

    public static void unlockChat(Context context, long uid, String source, String type, Object owner,
        ResultObserver<UnlockDataBean> observer) {
        unlock(context, uid, source, type, owner, observer);
    }

    public static void unlock(Context context, long uid, String source, String type, Object owner,
        ResultObserver<UnlockDataBean> observer) {
        HttpParams.Builder p = new HttpParams.Builder();
        p.put("target_uid", uid);
        p.put("source", source);
        p.put("type", type);
        // owner is preferred; when owner is null, the context is given to RequestHelper in its
        // place.
        RequestHelper.request(owner != null ? owner : context, ApiClient.getInstance().post(ApiUrls.UNLOCK,
            p.build(context), new HashMap<>(), new ResponseType<>(UnlockDataBean.class)), observer);
    }

    public static void requestUnlock(Context context, long uid, String source, String type, Object owner,
        ResultObserver<UnlockDataBean> observer) {
        unlock(context, uid, source, type, owner, observer);
    }

    /** type 1 likes uid, 0 takes the like back; the answer is the new like status. */
    public static void requestLike(Context context, long uid, int type, Object owner, ResultObserver<LikeStatusBean> observer) {
        // Same shape as unlock without source. type is sent unchecked, so values other than 1 and
        // 0 reach the server as they are.
        HttpParams.Builder p = new HttpParams.Builder();
        p.put("target_uid", uid);
        p.put("type", type);
        RequestHelper.request(owner != null ? owner : context, ApiClient.getInstance().post(ApiUrls.LIKE,
            p.build(context), new HashMap<>(), new ResponseType<>(LikeStatusBean.class)), observer);
    }

    public static class LikeRequestHelper {
        public static void sendLikeRequest(Context context, long uid, int type, Object owner, ResultObserver<LikeStatusBean> observer) {
            requestLike(context, uid, type, owner, observer);
        }
    }
}
