/*
 * Base for the message-list tabs. It builds a plain RecyclerView in code and binds each
 * CombineBean row to the recent-contact layout. On view creation it sends one GET to the
 * subclass's getApiPath, carrying the host activity's request parameters and bound to this
 * fragment through RequestManager. The result replaces the adapter's data; an empty list or an
 * error shows an empty-state view. Subclasses supply only the path.
 */
package app.module.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.chat.common.time.TimeFormatUtils;
import app.chat.home.scheme.SchemeRouter;
import app.core.common.http.api.ResponseType;
import app.core.rx.request.lifecycle.RequestManager;

import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.CombineBean;
import cn.moyu.chat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import core.EmptyStateView;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A message list of a BaseFragmentActivity: the rows the server gives for getApiPath with the
 * host's request parameters; a tap opens the row's scheme.
 */
public abstract class BaseMessageFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, so it is null until the view exists. onViewCreated relies on that
     * order.
     */
    public BaseQuickAdapter<CombineBean, DefaultViewHolder> adapter;

    public abstract String getApiPath();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BaseQuickAdapter<CombineBean, DefaultViewHolder>(R.layout.layout_item_recent_contact) {
            @Override
            protected void convert(DefaultViewHolder helper, CombineBean item) {
                helper.setText(R.id.tv_nick_name, item.title);
                helper.setText(R.id.tv_message, item.content);
                // A create_time of 0 or less means no time and shows empty text instead of a
                // formatted date.
                helper.setText(R.id.tv_time, item.create_time > 0 ? TimeFormatUtils.format(item.create_time) : "");
                ((NetImageView) helper.getView(R.id.iv_avatar)).loadImage(item.icon, R.drawable.icon_avatar_default);
            }
        };
        // Reads the row at the tapped position and opens its scheme through SchemeRouter.
        adapter.setOnItemClickListener((a, view, position) -> SchemeRouter.open(adapter.getItem(position).scheme));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies each top-level key of the activity's JSON parameters into the query map as it
        // stands, so a nested object goes in as a JSONObject value.
        Map<String, Object> params = new HashMap<>();
        // Any failure here is swallowed, including a host that is not a BaseActivity or a null
        // JSON. The request then goes out with whatever keys were copied so far, possibly none.
        try {
            JSONObject json = ((BaseActivity) requireActivity()).getRequestParams();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.get(key));
            }
        } catch (Exception ignored) {
        }
        RequestManager.subscribe(this, ApiClient.getInstance().get(getApiPath(), params,
                new ResponseType<List<CombineBean>>(new TypeToken<List<CombineBean>>() {}.getType())),
                new ResultObserver<List<CombineBean>>() {
                    @Override
                    public void onNext(List<CombineBean> rows) {
                        adapter.setNewData(rows);
                        // The empty view is set only when the new list is empty; setNewData has
                        // already replaced the earlier rows.
                        if (rows.isEmpty()) adapter.setEmptyView(new EmptyStateView(mContext, "暂无消息"));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The rows already loaded are left as they are; only the empty view
                        // changes to the failure text.
                        adapter.setEmptyView(new EmptyStateView(mContext, "加载失败"));
                    }
                });
    }
}
