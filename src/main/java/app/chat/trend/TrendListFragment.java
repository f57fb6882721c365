/*
 * Shows the first page of trends of one type and handles taps on a row's child views. The type is
 * kept in the fragment arguments, and onViewCreated requests page 1 and replaces the adapter data.
 * onTrendTap dispatches by view id either to navigation or to send, whose callback edits the
 * tapped TrendBean in place and redraws its row. Trends and comments share one multi-type adapter,
 * but only trend items react to taps.
 */
package app.chat.trend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.ui.BaseFragment;
import app.core.base.net.request.RequestHelper;
import app.core.common.http.api.ResponseType;
import app.core.feature.net.HttpParams;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.quarirex.CommonUtils;
import app.redpacket.dialog.CommentDialog;
import app.router.ChatRouter;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.TrendBean;
import cn.lannenia.maybe.bean.TrendCommentBean;
import cn.moyu.chat.R;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import weli.trend.adapter.TrendCommentItemProvider;
import weli.trend.adapter.TrendItemProvider;

/** One tab of the trend tab: the first page of trends of its type ("follow" or "all"). */
public class TrendListFragment extends BaseFragment {
    public TrendAdapter adapter;

    /**
     * Lets the framework recreate the fragment; the type then comes back from the saved arguments.
     */
    public TrendListFragment() {
    }

    public TrendListFragment(String type) {
        Bundle args = new Bundle();
        // Stored in the arguments rather than a field, so it survives recreation.
        args.putString("type", type);
        setArguments(args);
    }

    public String getType() {
        // An empty string when the fragment has no arguments or no type.
        return getArguments() == null ? "" : getArguments().getString("type", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // A fixed id lets the framework save and restore the list's state.
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TrendAdapter();
        adapter.setOnItemChildClickListener((a, view, position) -> onTrendTap(view.getId(), position));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, Object> params = new HashMap<>();
        params.put("type", getType());
        // Only the first page is ever requested here.
        params.put("page", 1);
        RequestManager.subscribe(this, ApiClient.getInstance().get(ApiUrls.TREND_LIST, params,
                new ResponseType<List<TrendBean>>(new TypeToken<List<TrendBean>>() { }.getType())), new ResultObserver<List<TrendBean>>() {
            @Override
            public void onNext(List<TrendBean> trends) {
                // A fresh mutable copy, so a null reply becomes an empty list and the adapter owns
                // its own list.
                adapter.setNewData(trends == null ? new ArrayList<>() : new ArrayList<>(trends));
            }

            @Override
            public void onError(ApiException e) {
                toast(e);
            }
        });
    }

    private void toast(ApiException e) {
        // An error without a message shows the generic net_error text.
        CommonUtils.showToast(getContext(), TextUtils.isEmpty(e.getMessage()) ? getString(R.string.net_error) : e.getMessage());
    }

    /** The row taps with a target: the user's profile, praise, comment and the chat action. */
    private void onTrendTap(int id, int position) {
        // Comment rows and positions without an item stop here, so only TrendBean rows react.
        if (!(adapter.getItem(position) instanceof TrendBean)) {
            return;
        }
        TrendBean trend = (TrendBean) adapter.getItem(position);
        if (id == R.id.cs_user) {
            ChatRouter.openUserHome(trend.uid);
        } else if (id == R.id.lottie_view_action || id == R.id.iv_view_action) {
            ChatRouter.startChat(trend.nick, trend.avatar, "", trend.uid, "TREND");
        } else if (id == R.id.cs_praise) {
            // type 1 praises, 0 takes the praise back
            send(ApiUrls.TREND_PRAISE, new HttpParams.Builder().put("trend_id", trend.id).put("type", trend.is_praise ? 0 : 1), () -> {
                // The delta reads is_praise before it flips. Example: praising at 5 gives 6 and
                // is_praise true, and undoing gives 5 again. Nothing changes until the server
                // accepts, so a failed request leaves the row as it was.
                trend.praise_count += trend.is_praise ? -1 : 1;
                trend.is_praise = !trend.is_praise;
                adapter.notifyItemChanged(position);
            });
        } else if (id == R.id.tv_comment_count) {
            // The dialog hands back the typed text; the count rises by one only after the comment
            // post succeeds.
            CommentDialog.Companion.show(getChildFragmentManager(), null, message -> send(ApiUrls.TREND_COMMENT,
                    new HttpParams.Builder().put("trend_id", trend.id).put("content", message), () -> {
                        trend.comment_count++;
                        adapter.notifyItemChanged(position);
                    }));
        }
    }

    /** Posts params to path; done runs on success, an error toasts its message. */
    private void send(String path, RequestParams.Builder params, Runnable done) {
        // Unlike the list load, this goes through RequestHelper, with an empty map as the third
        // post argument.
        RequestHelper.request(this, ApiClient.getInstance().post(path, params.build(getContext()), new HashMap<>(),
                new ResponseType<>(Object.class)), new ResultObserver<Object>() {
            @Override
            public void onNext(Object o) {
                done.run();
            }

            @Override
            public void onError(ApiException e) {
                toast(e);
            }
        });
    }

    /** Trend rows (view type 100) and comment rows (101). */
    public static class TrendAdapter extends MultipleItemRvAdapter<Object, DefaultViewHolder> {

        public TrendAdapter() {
            super(new ArrayList<>());
            // finishInitialize calls registerItemProvider, so it must come after super.
            finishInitialize();
        }

        @Override
        protected int getViewType(Object item) {
            // Anything that is not a TrendCommentBean, including a TrendBean, is treated as a
            // trend row.
            return item instanceof TrendCommentBean ? 101 : 100;
        }

        @Override
        public void registerItemProvider() {
            mProviderDelegate.registerProvider(new TrendItemProvider());
            mProviderDelegate.registerProvider(new TrendCommentItemProvider());
        }
    }
}
