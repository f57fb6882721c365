/*
 * Issues a group chat's HTTP requests through ApiClient and RequestManager, all tied to the owner
 * given at construction. A LifecycleOwner cancels them when it is destroyed; any other object
 * leaves them unbound. Reads use GET with a group_id map and a typed response, and writes use POST
 * with a String response, except checkIn, which decodes a GroupReputationAdd. Results reach the
 * observer on the main thread, and a failure that isn't an ApiException arrives as code -1.
 */
package app.group.chat.model;

import java.util.Map;

import app.core.common.http.api.ResponseType;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.bean.CommonRedPackageBean;
import cn.lannenia.maybe.message.group.bean.DiversionConfig;
import cn.lannenia.maybe.message.group.bean.GroupChatInfo;
import cn.lannenia.maybe.message.group.bean.GroupChatManageStealBean;
import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean;
import cn.lannenia.maybe.message.group.bean.GroupReputationAdd;
import cn.lannenia.maybe.message.group.bean.GroupWalletBean;
import cn.lannenia.maybe.message.group.bean.PostGroupBody;
import core.kit.common.network.api.ApiClient;
import core.net.observer.ResultObserver;

/** A group chat's requests, bound to owner's lifetime (a screen, or any object: unbound). */
public class GroupChatModel {
    private final Object owner;

    /**
     * If the owner is a LifecycleOwner that is already destroyed, each later request is never
     * subscribed and its observer hears nothing.
     */
    public GroupChatModel(Object owner) {
        this.owner = owner;
    }

    /**
     * Builds the group_id parameter map used by every read and by checkIn, as a fresh map on each
     * call.
     */
    private Map<String, Object> group(long groupId) {
        return new RequestParams.Builder().put("group_id", groupId).build(null);
    }

    /**
     * Shared read path: it decodes the response as the given type and applies the owner binding.
     */
    private <T> void get(String path, Map<String, Object> params, Class<T> type, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().get(path, params, new ResponseType<>(type)), observer);
    }

    /**
     * Shared write path: it sends the body as given, either a map or a string, passes null as the
     * third argument and decodes the response as a String.
     */
    private void post(String path, Object body, ResultObserver<String> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().post(path, body, null, new ResponseType<>(String.class)), observer);
    }

    public void getGroupInfo(long groupId, ResultObserver<GroupChatInfo> observer) {
        get("api/group/info", group(groupId), GroupChatInfo.class, observer);
    }

    /** The members to choose from, by sex. */
    public void loadMembers(long groupId, ResultObserver<GroupMemberSelectListBean> observer) {
        get("api/group/member/select_list", group(groupId), GroupMemberSelectListBean.class, observer);
    }

    public void getManageStealInfo(long groupId, ResultObserver<GroupChatManageStealBean> observer) {
        get("api/group/manage_steal", group(groupId), GroupChatManageStealBean.class, observer);
    }

    /** The members whose land can be visited, in one page. */
    public void getStealList(long groupId, ResultObserver<GroupChatManageStealBean> observer) {
        get("api/group/steal_list", group(groupId), GroupChatManageStealBean.class, observer);
    }

    public void getRewardRedPackage(long groupId, ResultObserver<CommonRedPackageBean> observer) {
        get("api/group/reward_red_pack", group(groupId), CommonRedPackageBean.class, observer);
    }

    public void getDiversionConfig(long groupId, ResultObserver<DiversionConfig> observer) {
        get("api/group/diversion_config", group(groupId), DiversionConfig.class, observer);
    }

    public void getGroupWealth(long groupId, ResultObserver<GroupWalletBean> observer) {
        get("api/group/wealth", group(groupId), GroupWalletBean.class, observer);
    }

    /**
     * Posts like post does but decodes a GroupReputationAdd, so it calls RequestManager directly.
     */
    public void checkIn(long groupId, ResultObserver<GroupReputationAdd> observer) {
        RequestManager.subscribe(owner, ApiClient.getInstance().post("api/group/check_in", group(groupId), null,
                new ResponseType<>(GroupReputationAdd.class)), observer);
    }

    /** body: {"group_id", "mute"}. */
    public void muteAll(String body, ResultObserver<String> observer) {
        // The string is posted exactly as the caller built it.
        post("api/group/mute_all", body, observer);
    }

    public void muteMember(PostGroupBody body, ResultObserver<String> observer) {
        post("api/group/member/mute", body, observer);
    }

    public void donate(long groupId, String money, ResultObserver<String> observer) {
        // money is sent as the given string, with no parsing here.
        post("api/group/donate", new RequestParams.Builder().put("group_id", groupId).put("money", money).build(null), observer);
    }
}
