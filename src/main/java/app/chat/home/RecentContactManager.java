package app.chat.home;

import android.text.TextUtils;

import app.common.DataCallback;
import app.core.common.Logger;
import app.common.ThreadUtils;
import app.common.AppContextHolder;
import app.common.json.JsonParser;
import app.im.LoginManager;
import app.im.user.UserInfoCache;
import app.im.message.MessageHistory;
import app.chat.im.session.UserChatItem;
import app.chat.im.session.ChatItem;
import app.account.AccountManager;
import app.chat.event.RecentContactsEvent;
import app.chat.event.UnreadCountEvent;
import app.core.feature.social.grouplist.GroupListManager;

import cn.moyu.chat.R;
import cn.lannenia.im.bean.keep.IMGroupExtension;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.ChatInfoAttachment;
import cn.lannenia.im.custom.command.GuideAVChatAttachment;
import cn.lannenia.im.custom.command.TipActionAttachment;
import cn.lannenia.maybe.message.group.bean.GroupListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecentContactManager {

    public static RecentContactManager instance;

    public Map<String, ChatItem> sessionMap = new HashMap<>();   //最近会话map
    public List<ChatItem> sessionList = new ArrayList<>();


    public List<Friend> friends = null;
    public boolean hasMore;


    public static RecentContactManager getInstance() {
        if (instance == null) {
            instance = new RecentContactManager();
        }
        return instance;
    }

    /*
     寻找未读的 P2P 会话
     优先返回有优先级状态的会话，否则返回第一个未读会话
     */
    public UserChatItem getNextUnread() {
        return findUnreadSessionItem();
    }

    public UserChatItem findUnreadSessionItem() {
        BaseQuickAdapter adapter = ChatListFragment.adapter;
        if (adapter == null) return null;
        List list = adapter.getData();
        if (list.isEmpty()) return null;
        UserChatItem firstItem = null;
        for (Object entity : list) {
            if (!(entity instanceof UserChatItem)) continue;
            UserChatItem item = (UserChatItem) entity;
            if (item.getItemType() != 1) continue;
            if (item.getSessionType() != SessionTypeEnum.P2P) continue;
            if (item.getUnreadCount() <= 0) continue; // 无未读不进入
            if (null == firstItem) firstItem = item;
            // 有优先级状态
            if (item.isPriority()) {
                firstItem = item;
                break;
            }
        }
        return firstItem;
    }

    public void clear2() {
        if (sessionMap != null) {
            sessionMap.clear();
        }
        if (null != sessionList) {
            sessionList.clear();
        }
        if (friends != null) {
            friends.clear();
        }
        BaseQuickAdapter adapter = ChatListFragment.adapter;
        if (adapter != null) {
            adapter.getData().clear();
        }
    }

    public void loadRecentContacts(boolean justUnread, DataCallback<List<Object>> callback) {
        loadRecentContacts(justUnread, false, callback);
    }

    public void loadRecentContacts(boolean justUnread, boolean isNeedUnreply, DataCallback<List<Object>> callback){
        //加载好友
        ThreadUtils.getExecutor().execute(() -> {
            try {
                friends = NIMClient.getService(FriendService.class).getFriends();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        });
        //加载最近会话
        WeakReference<RequestCallback<List<RecentContact>>> weakCallback =
                new WeakReference<>(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recentContacts) {
                hasMore = recentContacts.size() >= 100;
                callback.onSuccess(buildContactList(recentContacts, isNeedUnreply));
            }

            @Override
            public void onFailed(int i) {
                callback.onError();
            }

            @Override
            public void onException(Throwable throwable) {
                callback.onError();
            }
        });
        if (justUnread) {
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(weakCallback.get());
        } else {
            NIMClient.getService(MsgService.class).queryRecentContacts(100).setCallback(weakCallback.get());
        }
    }


    public final List<Object> buildContactList(List<RecentContact> recentContacts, boolean isNeedUnreply) {
        if (recentContacts == null || recentContacts.isEmpty()) {
            EventBus.getDefault().post(new RecentContactsEvent(null,null,null));
            updateUnreadTotal((List<ChatItem>) null);
            return new ArrayList<>();
        }
        List<String> prefetchUserList = new ArrayList<>();
        List<Object> contactList = new ArrayList<>();
        sessionList = new ArrayList<>();
        //互动过
        List<ChatItem> interactList = new ArrayList<>();
        List<ChatItem> unreplyList = new ArrayList<>();
        //本地群
        List<GroupListBean> localGroups = GroupListManager.getInstance().groups;
        for (RecentContact recent : recentContacts) {
            if (recent == null) continue;
            String contactId = recent.getContactId();
            //过滤自己
            LoginInfo loginInfo = LoginManager.getLoginInfo();
            if (loginInfo != null && TextUtils.equals(contactId, loginInfo.getAccount())) continue;
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                //从本地获取到群
                boolean isInLocal = false;
                if (localGroups != null) {
                    for (GroupListBean group : localGroups) {
                        if (TextUtils.equals(group.getGroup_im_id(), recent.getContactId())) {
                            group.setContent(getMessageDigest(recent));
                            group.setUnreadCount(recent.getUnreadCount());
                            group.setMsgTime(recent.getTime());
                            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(recent.getContactId());
                            if (team != null) {
                                group.setMute(team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
                            }
                            contactList.add(group);
                            isInLocal = true;
                            break;
                        }
                    }
                }
                if (!isInLocal) {
                    Team team = NIMClient.getService(TeamService.class).queryTeamBlock(recent.getContactId());
                    if (team != null) {
                        String keep = team.getExtServer();
                        IMGroupExtension groupExtension = null;
                        if (!TextUtils.isEmpty(keep)) {
                            groupExtension = JsonParser.fromJson(keep, IMGroupExtension.class);
                        }
                        if (groupExtension != null) {
                            GroupListBean group = new GroupListBean(
                                    groupExtension.group_id,
                                    team.getName(),
                                    team.getIcon(),
                                    team.getId(),
                                    "",
                                    1,
                                    0,
                                    null,
                                    groupExtension.tag_icon,
                                    "",
                                    null,
                                    "",
                                    team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute,
                                    getMessageDigest(recent),
                                    recent.getUnreadCount(),
                                    recent.getTime(),
                                    false);
                            contactList.add(group);
                        }
                    }
                }
            } else {
                //最近一条为提醒类消息时，取其之前的一条消息
                IAttachmentBean attachBeen = CommandAttachmentUtil.getAttachment(recent);
                List<IMMessage> anchors = null;
                if (attachBeen instanceof TipActionAttachment || attachBeen instanceof GuideAVChatAttachment || (attachBeen instanceof ChatInfoAttachment)) {
                    IMMessage anchor = MessageBuilder.createEmptyMessage(contactId, SessionTypeEnum.P2P, recent.getTime() - 1);
                    anchors = MessageHistory.queryHistory(contactId, anchor, 1);
                }
                prefetchUserList.add(contactId);
                IMMessage anchor = null;
                if (anchors != null && anchors.size() > 0) {
                    anchor = anchors.get(0);
                }
                UserChatItem item = new UserChatItem(recent, UserInfoCache.getUserInfo(contactId), anchor);
                item.setFriend(findFriendByAccount(contactId));
                this.sessionMap.put(contactId, item);
                sessionList.add(item);
                if(item.getExtension() != null){
                    //互动过
                    if(item.getExtension().isInteract()){
                        interactList.add(item);
                    }
                    //未回复
                    if(item.getExtension().isUnReply(AccountManager.isUnReplyEnabled())){
                        unreplyList.add(item);
                        if(!isNeedUnreply){//不需要未回复时不加入列表
                            continue;
                        }
                    }
                }
                contactList.add(item);
            }
        }
        if (prefetchUserList.size() > 0) {
            UserInfoCache.prefetch(prefetchUserList);
        }
        EventBus.getDefault().post(new RecentContactsEvent(interactList,unreplyList,null));
        updateUnreadTotal(unreplyList);
        return contactList;
    }


    public Friend findFriendByAccount(String account) {
        Friend friend = null;
        if (friends != null) {
            for (Friend item : friends) {
                if (TextUtils.equals(item.getAccount(), account)) {
                    friend = item;
                    break;
                }
            }
        }
        if (friend == null) {
            friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        }
        return friend;
    }

    /**
     * 更新总的未读数
     */
    public final void updateUnreadTotal(List<ChatItem> items) {
        int unreadTotal = 0;
        // 计算未读
        if (items != null) {
            for (ChatItem item : items) {
                unreadTotal += item.getUnreadCount();
            }
        }
        // 更新未读数
        EventBus.getDefault().post(new UnreadCountEvent(unreadTotal));
    }

    public List<UserChatItem> getUnreadContacts(int unreadTotal) {
        BaseQuickAdapter adapter = ChatListFragment.adapter;
        if (adapter == null) return null;
        List list = adapter.getData();
        if (list.isEmpty()) return null;
        List<UserChatItem> items = null;
        for (Object entity : list) {
            if (!(entity instanceof UserChatItem)) continue;
            UserChatItem item = (UserChatItem) entity;
            if (item.getItemType() != 1) continue;
            if (item.getSessionType() != SessionTypeEnum.P2P) continue;
            if (item.getUnreadCount() <= 0) continue; // 无未读不进入
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
            if (items.size() >= unreadTotal) {
                break;
            }
        }
        return items;
    }

    /**
     * 获取消息摘要
     */
    public String getMessageDigest(RecentContact r) {
        if (r == null) return "";
        MsgAttachment attachment = r.getAttachment();
        if (attachment instanceof CommandAttachment) {
            CommandAttachment commandAttachment = (CommandAttachment) attachment;
            boolean showAll = (TextUtils.equals(r.getFromAccount(), r.getContactId()) ? MsgDirectionEnum.In : MsgDirectionEnum.Out).getValue() == 0;
            return commandAttachment.getDesc(showAll);
        } else if (attachment instanceof NetCallAttachment) {
            NetCallAttachment netCallAttachment = (NetCallAttachment) attachment;
            if (netCallAttachment.getType() == 1) {
                return AppContextHolder.getContext().getString(R.string.audio_chat_with_bracket);
            } else {
                return AppContextHolder.getContext().getString(R.string.video_chat_with_bracket);
            }
        } else {
            return r.getContent();
        }
    }

}
