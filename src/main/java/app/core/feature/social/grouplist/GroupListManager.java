/*
 * Keeps the user's group list in a process-wide singleton. attach sends a GET tied to the given
 * owner and stores the parsed list when it arrives, and detach clears it.
 */
package app.core.feature.social.grouplist;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import cn.lannenia.maybe.message.group.bean.GroupListBean;
import core.net.observer.ResultObserver;
import core.kit.common.network.api.ApiClient;

/**
 * The user's groups, loaded when the main screen attaches; null until they are loaded.
 */
public class GroupListManager {
    private static final GroupListManager INSTANCE = new GroupListManager();
    /**
     * Null before the first response arrives and after detach, so every reader must check for
     * null.
     */
    public List<GroupListBean> groups;

    public static GroupListManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, Object owner) {
        // The TypeToken keeps the list's element type, which a plain class literal would lose to
        // erasure.
        RequestHelper.request(owner, ApiClient.getInstance().get(ApiUrls.GROUP_LIST,
            new HttpParams.Builder().build(activity), new ResponseType<List<GroupListBean>>(
                new TypeToken<List<GroupListBean>>() {}.getType())), new ResultObserver<List<GroupListBean>>() {
            @Override public void onNext(List<GroupListBean> value) {
                groups = value;
            }
        });
    }

    public void detach() {
        groups = null;
    }
}
