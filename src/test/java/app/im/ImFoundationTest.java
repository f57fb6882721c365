/*
 * Robolectric tests for the IM layer against a fake IM server. They cover login with the account
 * taken from the saved user info, the sender profile carried in a message's ext map, which custom
 * messages count as unread, profile prefetch with observer notification, and the session item
 * built from a recent contact. The fake server, the profile cache and the login state are all
 * static, so setUp resets all three before each test.
 */
package app.im;

import static org.junit.Assert.*;

import app.account.AccountManager;
import app.core.im.ImAccount;
import app.core.im.ImManager;
import app.core.im.helper.LoginCallback;
import app.chat.im.session.UserChatItem;
import app.core.im.model.ImMessage2;
import app.im.user.UserInfoCache;
import chatkit.panel.MessageHelper;
import cn.lannenia.im.bean.keep.IMUserInfo;
import cn.lannenia.im.custom.command.ChatGuessAttachment;
import com.example.work.bean.keep.UserInfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImFoundationTest {

    /**
     * The callback appends one entry per outcome, so the list records the order of successive
     * login results.
     */
    private final List<String> results = new ArrayList<>();
    private final LoginCallback callback = new LoginCallback() {
        @Override public void onSuccess() { results.add("ok"); }

        @Override public void onFailed() { results.add("failed"); }
    };

    /**
     * Static state would otherwise leak between tests in the same JVM: delivered messages, cached
     * profiles and a logged-in account.
     */
    @Before
    public void setUp() {
        NimServer.reset();
        UserInfoCache.clear();
        LoginManager.logout();
    }

    @Test
    public void imLoginUsesTheAccountTheServerGaveTheUser() {
        // No user info has been saved yet, so there is no IM account, and login reports failed and
        // stays logged out.
        ImManager.login(callback);
        assertFalse(ImManager.isLoggedIn());
        UserInfo user = new UserInfo();
        user.im_account = new IMUserInfo.ImAccount();
        user.im_account.accid = "me";
        AccountManager.saveUserInfo(user);
        // Once the saved user carries im_account.accid "me", the same call succeeds. That leaves
        // results as ["failed", "ok"], with "me" as the current account.
        ImManager.login(callback);
        assertEquals(Arrays.asList("failed", "ok"), results);
        assertTrue(ImManager.isLoggedIn());
        assertEquals("me", ImAccount.getCurrent());
    }

    @Test
    public void senderProfileTravelsInInfoAndFlagsDecideTheUnreadCount() {
        ImMessage2 sender = new ImMessage2();
        sender.setUid(42);
        sender.setNickName("小明");
        Map<String, Object> ext = new HashMap<>();
        // The sender's map travels under the "info" key of the ext, and building an ImMessage2
        // from the received message reads uid 42 and the nickname back from it.
        ext.put("info", sender.getMap());
        IMMessage counted = MessageHelper.createCustomMessageWithExt("peer", "[动画表情]", new ChatGuessAttachment(), ext, SessionTypeEnum.P2P, 3);
        NimServer.deliver(counted, "peer");
        // Two messages are delivered, one built with 3 and one with 2 as the last argument. Only
        // the one built with 3 is counted, which gives the unread total of 1 below.
        NimServer.deliver(MessageHelper.createCustomMessage("peer", "tip", new ChatGuessAttachment(), SessionTypeEnum.P2P, 2), "peer");

        ImMessage2 received = new ImMessage2(counted);
        assertEquals(42, received.getUid());
        assertEquals("小明", received.getNickName());
        assertEquals(1, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void prefetchHandsOnlyFetchedProfilesToTheObservers() {
        NimServer.putUser(new NimUserInfo("a", "阿花", "", GenderEnum.FEMALE, null));
        List<Object> seen = new ArrayList<>();
        // The observer gets the fetched NimUserInfo as its argument and records its name.
        java.util.Observer observer = (o, arg) -> seen.add(((NimUserInfo) arg).getName());
        UserInfoCache.addObserver(observer);
        // The list holds a duplicate and an id the fake server does not know. Together with the
        // second call for "a", the observer still sees exactly one name, so the unknown id
        // produces nothing and "a" is announced only once across both calls.
        UserInfoCache.prefetch(Arrays.asList("a", "unknown", "a"));
        UserInfoCache.prefetch(Arrays.asList("a"));
        UserInfoCache.deleteObserver(observer);
        assertEquals(Arrays.asList("阿花"), seen);
    }

    @Test
    public void userSessionShowsTheLastMessageAndWhetherItWasAnswered() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        // The extension JSON supplies the uid 7 and the online status that the item reads.
        NimUserInfo peer = new NimUserInfo("peer", "阿花", "a.png", GenderEnum.FEMALE, "{\"uid\":7,\"online_status\":\"ONLINE\"}");
        NimServer.deliver(MessageBuilder.createTextMessage("peer", SessionTypeEnum.P2P, "你好"), "peer");
        // recentContacts(0).get(0) is the session with the peer that was just created by the
        // delivery.
        UserChatItem item = new UserChatItem(NimServer.recentContacts(0).get(0), peer, null);
        assertEquals("你好", item.getContent().toString());
        assertEquals(MsgDirectionEnum.In.getValue(), item.getDirect());
        assertEquals(1, item.getUnreadCount());
        assertEquals(7, item.getUid());
        assertTrue(item.isOnline());
        // For an incoming last message, isUnReply is true only when it is asked with true.
        assertTrue(item.getExtension().isUnReply(true));
        assertFalse(item.getExtension().isUnReply(false));

        // Sending a custom message makes it the session's last message. The item then shows its
        // summary text and an Out direction, counts as an interaction and is no longer unanswered.
        msgService.sendMessage(MessageHelper.createCustomMessage("peer", "", new ChatGuessAttachment(), SessionTypeEnum.P2P, 3), false);
        UserChatItem answered = new UserChatItem(NimServer.recentContacts(0).get(0), peer, null);
        assertEquals("[动画表情]", answered.getContent().toString());
        assertEquals(MsgDirectionEnum.Out.getValue(), answered.getDirect());
        assertTrue(answered.getExtension().isInteract());
        assertFalse(answered.getExtension().isUnReply(true));
        // The two items compare equal even though their last message, direction and flags differ.
        assertEquals(item, answered);
    }
}
