package app.core.feature.social.group.data;

import android.content.Context;

import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import cn.lannenia.maybe.message.group.bean.DiversionRecommend;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * The group requests of a screen (context: the activity they are bound to).
 */
public class GroupRepository {
    private final Context context;

    public GroupRepository(Context context) {
        this.context = context;
    }

    /** The group the server recommends joining, with its red packet. */
    public void loadDiversionRecommend(ResultObserver<DiversionRecommend> observer) {
        RequestHelper.request(context, ApiClient.getInstance().get(ApiUrls.DIVERSION_RECOMMEND,
            new HttpParams.Builder().build(context), new ResponseType<>(DiversionRecommend.class)), observer);
    }
}
