/*
 * Builds a plain RecyclerView as the fragment's view, loads the mine data once the view exists,
 * and on success builds a fresh adapter from the rows. Rows are the server's items, followed, in
 * the game version only, by one wrapped funds row per ranking entry. Item taps route a
 * MineItemData row by its URL. Child taps on header views open the own profile or VIP screen, or
 * copy the user's ID to the clipboard.
 */
package app.core.feature.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.base.ui.BaseFragment;
import app.core.common.http.api.ResponseType;
import app.core.main.api.ApiUrls;
import app.core.rx.request.lifecycle.RequestManager;
import app.mine.provider.CheckInProvider;
import app.mine.provider.GameEntranceProvider;
import app.mine.provider.GameEntranceUnlockProvider;
import app.mine.provider.ManorFundsProvider;
import app.mine.provider.MineBaseInfoProvider;
import app.mine.provider.MineFixedEntryProvider;
import app.mine.provider.MineTabProvider;
import app.mine.provider.TabItemProvider;
import app.mine.provider.UserInfoProvider;
import app.profile.ui.MineItemData;
import app.quarirex.CommonUtils;
import app.router.ChatRouter;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.my.model.bean.ManorFundsCombineBean;
import cn.moyu.chat.R;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/**
 * The mine tab: the user's mine rows (MINE_TAB), each shown by the provider of its type. The game
 * version (unlock_qy 1) has the MineBaseInfoProvider header and the manor funds ranking after the
 * rows, in place of the UserInfoProvider row. Taps open the entries' routes.
 */
public class ProfileFragment extends BaseFragment {
    /**
     * Created in onCreateView; showRows sets its adapter, so a load must finish after the view
     * exists.
     */
    public RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on every successful load; null until the first one.
     */
    public MineAdapter adapter;

    /** The server's mine data. */
    public static class MineData {
        /**
         * May be null; showRows then adds no item rows.
         */
        public List<MineItemData> items;
        /**
         * Read only in the game version; null adds no funds rows.
         */
        public List<ManorFundsCombineBean.FundsBean> manor_funds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is the whole view; no layout resource is inflated.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setBackgroundResource(R.color.color_f6f6f6);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after onCreateView, so the result finds the list already created.
        loadMine();
    }

    public void loadMine() {
        // No query parameters are sent, and only onNext is overridden, so a failed load does not
        // touch the list here.
        RequestManager.subscribe(this, ApiClient.getInstance().get(ApiUrls.MINE_TAB, null,
                new ResponseType<>(MineData.class)), new ResultObserver<MineData>() {
            @Override
            public void onNext(MineData data) {
                showRows(data);
            }
        });
    }

    private void showRows(MineData data) {
        // Read from the stored user info at each load, so a change of unlock_qy takes effect on
        // the next load.
        boolean gameVersion = AccountManager.getUserInfo().unlock_qy == 1;
        List<Object> rows = new ArrayList<>();
        if (data.items != null) {
            rows.addAll(data.items);
        }
        // For example, two items and three funds entries give five rows in the game version and
        // two rows otherwise.
        if (gameVersion && data.manor_funds != null) {
            for (ManorFundsCombineBean.FundsBean funds : data.manor_funds) {
                // Each funds entry is wrapped in its own combine bean, which getViewType maps to
                // type 0.
                ManorFundsCombineBean row = new ManorFundsCombineBean();
                row.fundsBean = funds;
                rows.add(row);
            }
        }
        // A new adapter is built for each load. The game flag chooses whether ManorFundsProvider
        // or UserInfoProvider is registered first.
        adapter = new MineAdapter(rows, gameVersion);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Only MineItemData rows route; a wrapped funds row does nothing on tap.
            Object row = adapter.getItem(position);
            if (row instanceof MineItemData) {
                ChatRouter.route(((MineItemData) row).getUrl());
            }
        });
        adapter.setOnItemChildClickListener((a, v, position) -> onChildClick(v));
        recyclerView.setAdapter(adapter);
    }

    /** The header's own profile, VIP and ID copy; other entries have no screen in the app. */
    private void onChildClick(View v) {
        int id = v.getId();
        // These three header views open the user's own info screen, passing the signed-in uid
        // under "uid".
        if (id == R.id.tv_user_name || id == R.id.avatar_view || id == R.id.mine_click_view) {
            Bundle uid = new Bundle();
            uid.putLong("uid", AccountManager.getUid());
            ChatRouter.navigate(getContext(), "/me/info", uid);
        } else if (id == R.id.vip_cs) {
            ChatRouter.navigate(getContext(), "/me/vip/buy", null);
        } else if (id == R.id.copy_iv || id == R.id.tv_maybe_id) {
            // Copies the maybe_id field of the stored user info as plain text, then confirms with
            // a toast.
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("maybe_id", AccountManager.getUserInfo().maybe_id));
            CommonUtils.showToast(getContext(), "ID已复制");
        }
    }

    /** The mine rows by view type: MineItemData by its type, a manor funds row 0. */
    public static class MineAdapter extends MultipleItemRvAdapter<Object, DefaultViewHolder> {
        /**
         * Fixed per adapter and read by registerItemProvider.
         */
        private final boolean gameVersion;

        public MineAdapter(List<Object> data, boolean gameVersion) {
            super(data);
            this.gameVersion = gameVersion;
            // The library's finishInitialize calls registerItemProvider, so it must come after
            // gameVersion is set. Run from the super constructor, it would see the flag still
            // false.
            finishInitialize();
        }

        @Override
        protected int getViewType(Object row) {
            // Any row that is not a MineItemData, such as a wrapped funds row, gets view type 0; a
            // MineItemData row gets its server-given type.
            return row instanceof MineItemData ? ((MineItemData) row).type : 0;
        }

        @Override
        public void registerItemProvider() {
            // Each provider's own view type decides which rows it draws; the game flag swaps only
            // the first provider.
            BaseItemProvider[] providers = {gameVersion ? new ManorFundsProvider() : new UserInfoProvider(),
                    new CheckInProvider(), new TabItemProvider(), new GameEntranceProvider(), new MineTabProvider(),
                    new MineFixedEntryProvider(), new MineBaseInfoProvider(), new GameEntranceUnlockProvider()};
            // Each provider is registered, in array order, into the library's provider delegate.
            for (BaseItemProvider provider : providers) {
                mProviderDelegate.registerProvider(provider);
            }
        }
    }
}
