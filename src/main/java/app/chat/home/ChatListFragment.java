/*
 * Builds the message tab's list from three separately loaded parts: conversation rows from the
 * server, an optional mystery-people entrance, and the IM sessions from RecentContactManager. Each
 * part is stored in its own field as its answer arrives, and every arrival calls showRows, which
 * joins the three into one list for the adapter. IM session changes and deletions reload only the
 * sessions. Late user profiles redraw the matching row in place. Taps route by row type: a chat, a
 * route or scheme, or the entrance dialog.
 */
package app.chat.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.home.scheme.SchemeRouter;
import app.chat.im.session.ChatItem;
import app.chat.im.session.UserChatItem;
import app.chat.message.ConversationItem;
import app.common.DataCallback;
import app.core.common.http.api.ResponseType;
import app.core.rx.request.lifecycle.RequestManager;
import app.im.user.UserInfoCache;
import app.quarirex.CommonUtils;
import app.redpacket.dialog.BaseListFragment;
import app.redpacket.dialog.MysteryPeopleDialog;
import app.router.ChatRouter;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.statistics.ETADLayout;
import cn.lannenia.maybe.bean.CombineBean;
import cn.lannenia.maybe.bean.MysteryPeopleEntranceBean;
import cn.lannenia.maybe.bean.MysteryPeopleInfo;
import cn.lannenia.maybe.message.adapter.RecentContactMultipleAdapter;
import cn.moyu.chat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import core.EmptyStateView;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import im.session.ChatListView;
import im.session.ChatMessageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * The session list of the message tab: the server's conversation rows (system notice, trend
 * recommend, interactive, not replied ...), the mystery-people entrance, then the IM sessions,
 * latest first. An IM session change reloads the sessions.
 */
public class ChatListFragment extends BaseListFragment<Object, DefaultViewHolder> implements ChatListView {

    /**
     * Static, so other code can reach the list's adapter; onDestroy clears it only while it is
     * still this fragment's own, so a newer fragment's adapter survives an older fragment's
     * teardown.
     */
    public static BaseQuickAdapter adapter;
    private BaseQuickAdapter ownAdapter;

    /**
     * The three parts shown by showRows, in this order; conversations and contacts start empty and
     * mysteryEntrance null until their loads answer.
     */
    public List<Object> conversations = new ArrayList<>();
    public MysteryPeopleEntranceBean mysteryEntrance;
    public List<Object> contacts = new ArrayList<>();

    @Override
    public BaseQuickAdapter<Object, DefaultViewHolder> createAdapter() {
        RecentContactMultipleAdapter listAdapter = new RecentContactMultipleAdapter(null, "");
        adapter = listAdapter;
        ownAdapter = listAdapter;
        return listAdapter;
    }

    @Override
    public EmptyStateView createEmptyView() {
        return new EmptyStateView(mContext, "暂无消息");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are registered before the first refresh, and onDestroyView removes both again.
        ChatMessageHelper.register(this, true);
        UserInfoCache.addObserver(this);
        startRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatMessageHelper.register(this, false);
        UserInfoCache.deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter == ownAdapter) adapter = null;
    }

    @Override
    public void loadData(boolean isLoadMore, int requestNum, boolean needLoadCache) {
        // The paging and cache arguments are ignored: every load fetches all parts again, and
        // because each part calls showRows on its own answer, one load can redraw the list up to
        // three times.
        loadConversations();
        loadContacts();
    }

    public void loadConversations() {
        RequestManager.subscribe(this, ApiClient.getInstance().get("api/message/combine", new HashMap<>(),
                new ResponseType<List<CombineBean>>(new TypeToken<List<CombineBean>>() {}.getType())),
                new ResultObserver<List<CombineBean>>() {
                    @Override
                    public void onNext(List<CombineBean> beans) {
                        // A new list is built on each answer, so rows from an earlier response
                        // never remain.
                        conversations = new ArrayList<>();
                        for (CombineBean bean : beans) {
                            conversations.add(new ConversationItem(bean, bean.type));
                        }
                        showRows();
                    }
                });
        RequestManager.subscribe(this, ApiClient.getInstance().get("api/message/mystery_people/entrance", new HashMap<>(),
                new ResponseType<>(MysteryPeopleEntranceBean.class)),
                new ResultObserver<MysteryPeopleEntranceBean>() {
                    @Override
                    public void onNext(MysteryPeopleEntranceBean entrance) {
                        // Kept until the next answer; while it is null, showRows leaves the
                        // entrance out.
                        mysteryEntrance = entrance;
                        showRows();
                    }
                });
    }

    public void loadContacts() {
        RecentContactManager.getInstance().loadRecentContacts(false, new DataCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> data) {
                contacts = data;
                showRows();
            }

            @Override
            public void onError() {
                // Only a session load failure shows the error state; the two server requests
                // report failure only through ResultObserver's own handling.
                showLoadError();
            }
        });
    }

    /**
     * Example: two conversation rows, an entrance and five sessions give eight rows, with the
     * entrance at index 2 and the sessions from index 3.
     */
    public void showRows() {
        List<Object> rows = new ArrayList<>(conversations);
        if (mysteryEntrance != null) rows.add(mysteryEntrance);
        rows.addAll(contacts);
        onDataLoaded(rows, false, false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view instanceof ETADLayout) {
            ((ETADLayout) view).reportClick();
        }
        onItemClick(adapter, view, position);
    }

    /** A user session opens its chat, a conversation row its route (or scheme), the entrance its dialog. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = getItem(position);
        // Only UserChatItem sessions open a chat; a row of any other type that matches no branch
        // does nothing.
        if (item instanceof UserChatItem) {
            ChatItem chat = (ChatItem) item;
            ChatRouter.startChat(chat.getNickName(), String.valueOf(chat.getAvatar()), chat.getContactId(), chat.getUid(), "MESSAGE_LIST");
        } else if (item instanceof ConversationItem) {
            ConversationItem conversation = (ConversationItem) item;
            // The unread count is cleared locally and the row redrawn before leaving. A contact id
            // takes priority over a scheme, and a row with neither only loses its unread mark.
            conversation.clearUnread();
            notifyItemChanged(position);
            if (!TextUtils.isEmpty(conversation.getContactId())) {
                ChatRouter.navigate(mContext, conversation.getContactId(), null);
            } else if (!TextUtils.isEmpty(conversation.getScheme())) {
                SchemeRouter.open(conversation.getScheme());
            }
        } else if (item instanceof MysteryPeopleEntranceBean) {
            openMysteryPeople();
        }
    }

    public void openMysteryPeople() {
        // The info is fetched anew on each tap; on failure, the toast falls back to the
        // server_error string when the exception has no message.
        RequestManager.subscribe(this, ApiClient.getInstance().get("api/message/mystery_people/info", new HashMap<>(),
                new ResponseType<>(MysteryPeopleInfo.class)),
                new ResultObserver<MysteryPeopleInfo>() {
                    @Override
                    public void onNext(MysteryPeopleInfo info) {
                        new MysteryPeopleDialog(requireActivity()).showInfo(info);
                    }

                    @Override
                    public void onError(ApiException e) {
                        CommonUtils.showToast(ChatListFragment.this, e.getMessage() != null ? e.getMessage() : getString(R.string.server_error));
                    }
                });
    }

    @Override
    public void onRecentContactChange(List<RecentContact> changed) {
        // Any change reloads the whole session list rather than patching single rows.
        loadContacts();
    }

    @Override
    public void onRecentContactDeleted(RecentContact contact) {
        loadContacts();
    }

    /** A user profile that arrived later fills its session's row. */
    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof NimUserInfo)) return;
        // The session is found by account in the manager's sessionMap. indexOf finds the row only
        // if that same item is in the shown list, and a session not on screen is updated without a
        // redraw.
        ChatItem item = RecentContactManager.getInstance().sessionMap.get(((NimUserInfo) arg).getAccount());
        if (item == null) return;
        item.setUserInfo((NimUserInfo) arg);
        int index = getDataList().indexOf(item);
        if (index >= 0) notifyItemChanged(index);
    }

    @Override
    public void onReceiveMessage(ChatItem item) {
    }

    @Override
    public void onReceiveReceipt(List<MessageReceipt> receipts) {
    }

    @Override
    public void closeUI() {
    }

    @Override
    public String getChatID() {
        return null;
    }
}
