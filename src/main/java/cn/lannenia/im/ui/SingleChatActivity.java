package cn.lannenia.im.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import app.chat.im.session.ChatItem;
import app.core.chat.SessionHelper;
import app.core.chat.model.ReceivedMessage;
import app.core.chat.ui.view.ChatView;
import app.core.im.model.ImMessage2;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.moyu.chat.R;
import lib.im.call.CallStateChecker;
import lib.im.model.SenderInfo;
import lib.im.state.ChatStateChecker;
import lib.im.ui.panel.ChatPanel;

/**
 * Base of the single chat screen: the title bar and the chat page (a ChatPanel, or the fragment of
 * createChatFragment) with the user of the extras "uid" and "nim_id". The IM's messages of the chat
 * reach the page through its ChatView callbacks; command messages (type *_COMMAND) are only handed
 * to onReceiveFilterMsg, custom ones also to onGiftMessage. The hooks below do nothing here.
 */
public class SingleChatActivity extends BaseActivity implements ChatPanel.Host {
    public Context mContext;
    private long targetId;
    private String targetAccount;
    private Fragment chatFragment;
    private final Observer<List<IMMessage>> receiveObserver = this::onMessagesReceived;
    private final Observer<IMMessage> statusObserver = message -> {
        if (isOfChat(message) && chatFragment instanceof ChatView) {
            ((ChatView) chatFragment).onIMMessage(message);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_single_chat);
        targetId = getIntent().getLongExtra("uid", 0L);
        targetAccount = SessionHelper.accountOf(getIntent().getExtras());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_more).setOnClickListener(v -> onShowMoreAction());
        loadChatPage();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }

    public void initWindow() {
    }

    public long getTargetId() {
        return targetId;
    }

    public String getTargetAccount() {
        return targetAccount;
    }

    /** Whether the chat first asks if the two are friends. */
    public boolean needCheckFriend() {
        return false;
    }

    /** A friend chat (the IM panel) or a stranger chat, which shows the add-friend button. */
    public boolean isFriendChat() {
        return true;
    }

    public Fragment createChatFragment() {
        ChatPanel panel = new ChatPanel();
        panel.setArguments(getIntent().getExtras());
        return panel;
    }

    private void loadChatPage() {
        chatFragment = createChatFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, chatFragment).commitNow();
        findViewById(R.id.tv_add_friend).setVisibility(isFriendChat() ? View.GONE : View.VISIBLE);
    }

    /** Before the page may be built again; the page shown stays until reloadChatPage. */
    public void resetChatPage() {
    }

    /** Builds the chat page again (createChatFragment) in place of the one shown. */
    public void reloadChatPage() {
        loadChatPage();
    }

    public Fragment getChatFragment() {
        return chatFragment;
    }

    /** The chat's panel; null while the page is another fragment. */
    public ChatPanel getChatPanel() {
        return chatFragment instanceof ChatPanel ? (ChatPanel) chatFragment : null;
    }

    private boolean isOfChat(IMMessage message) {
        return message.getSessionType() == SessionTypeEnum.P2P && TextUtils.equals(message.getSessionId(), targetAccount);
    }

    public void onMessagesReceived(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            if (!isOfChat(message)) {
                continue;
            }
            ReceivedMessage item = new ReceivedMessage(message);
            IAttachmentBean command = CommandAttachmentUtil.getCommand(message);
            if (command != null) {
                onReceiveFilterMsg(item);
                String type = command.getMsgType();
                if (type != null && type.endsWith("_COMMAND")) {
                    continue;
                }
                onGiftMessage(item, command);
            }
            if (chatFragment instanceof ChatView) {
                ((ChatView) chatFragment).onMessageReceived(item);
            }
        }
    }

    @Override
    public boolean canSendMessage(String msgContent) {
        return true;
    }

    /** Sends a message that costs; here it goes out as it is. */
    @Override
    public void sendPayMessage(IMMessage message) {
        if (getChatPanel() != null) {
            getChatPanel().sendMessage(message);
        }
    }

    @Override
    public SenderInfo getSenderInfo() {
        return new SenderInfo();
    }

    @Override
    public void onMessageSent() {
    }

    @Override
    public void onMessageAction(String action, ImMessage2 msg, View view) {
    }

    @Override
    public void onShowSendGiftDialog(ImMessage2 msg) {
    }

    public void onShowMoreAction() {
    }

    public void onSendQuestionTip() {
    }

    public void onReceiveFilterMsg(ChatItem msg) {
    }

    public void onGiftMessage(ChatItem item, IAttachmentBean command) {
    }

    public void playSvga(String url, String adjustMethod) {
    }

    public void openScheme(String url) {
    }

    public ChatStateChecker getChatStateChecker() {
        return () -> false;
    }

    public CallStateChecker getCallStateChecker() {
        return () -> false;
    }
}
