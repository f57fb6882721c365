/*
 * Runs a one-to-one chat's list and input inside a list fragment. onViewCreated wires the send
 * button, the action row and the emoticon picker, replays headers queued earlier, registers with
 * SessionHelper, builds the MessageController and starts loading. Batches arrive through
 * onMessagesLoaded, new messages through onMessageReceived and status changes through onIMMessage.
 * Sent text must pass the host's check, then goes either to the host's paid path or to
 * sendMessage, which adds the sender profile and lists the message. Rows are found by uuid in the
 * data list, and adapter positions add the header count.
 */
package lib.im.ui.panel;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chat.im.session.ChatItem;
import app.core.base.ui.BaseListFragment;
import app.core.chat.SessionHelper;
import app.core.chat.model.MessageItem;
import app.core.chat.model.ReceivedMessage;
import app.core.chat.session.emoji.EmoticonListener;
import app.core.chat.session.loader.MessageLoader;
import app.core.chat.ui.view.ChatView;
import app.core.common.StringUtils;
import app.core.im.model.ImMessage2;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.bean.EmoticonBean;
import cn.lannenia.im.bean.keep.SingleChatInfo;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.BirthdayCardAttachment;
import cn.lannenia.im.custom.command.GiftAttachment;
import cn.lannenia.im.custom.command.GiftChatRoomAttachment;
import cn.lannenia.im.ui.adapter.CommonMessageListAdapter;
import cn.lannenia.im.utils.emoji.EmoticonPickerView;
import cn.moyu.chat.R;
import lib.im.message.MessageUtils;
import lib.im.message.VoiceInput;
import lib.im.model.SenderInfo;
import widget.chat.input.controller.MessageController;

/**
 * A single chat's message list and input. Text goes out through the IM once the host allows it,
 * through the host's payment while the chat costs; the action row hands its action to the host.
 * Header views stand above the messages in the order of their slots.
 */
public class ChatPanel extends BaseListFragment<ChatItem, DefaultViewHolder> implements ChatView {
    /** The input's actions and their labels. */
    public static final String[][] ACTIONS = {{"action_image", "图片"}, {"action_voice", "语音"},
            {"action_gift", "礼物"}, {"action_video", "视频"}, {"action_audio", "通话"}};

    /** The chat screen around the panel. */
    public interface Host {
        /**
         * Called before every text send with the text. When it returns false nothing is sent, and
         * the input keeps its text because it is cleared only afterwards.
         */
        boolean canSendMessage(String msgContent);

        /**
         * Receives text messages while isPayRequired is true, already tagged TYPE=CHAT_PAY; the
         * panel neither sends nor lists these itself.
         */
        void sendPayMessage(IMMessage message);

        /**
         * sendMessage calls toJson on the result with no null check whenever the message has no
         * "info" extension yet.
         */
        SenderInfo getSenderInfo();

        /**
         * Called after each sendMessage, once the message has been handed to the IM service and
         * added to the list.
         */
        void onMessageSent();

        /**
         * Action-row clicks pass one of the ACTIONS keys, a null message and the clicked view.
         */
        void onMessageAction(String action, ImMessage2 msg, View view);

        /**
         * Called from onItemClick for gift, chat-room gift and birthday card messages.
         */
        void onShowSendGiftDialog(ImMessage2 msg);
    }

    /**
     * Header views with their slots. Before the adapter exists it only queues them, in call order;
     * afterwards it records those added, and the slot values decide where new headers go.
     */
    private final Map<View, Integer> headers = new LinkedHashMap<>();
    private EditText etMessage;
    private VoiceInput voiceInput;
    private MessageLoader messageLoader;
    private MessageController controller;
    private SingleChatInfo chatInfo;
    private List<EmoticonBean> emoticons;
    private boolean auditMode;
    private String userTag;

    @Override
    public int getLayoutId() {
        return R.layout.layout_chat_panel;
    }

    @Override
    public BaseQuickAdapter<ChatItem, DefaultViewHolder> createAdapter() {
        // The adapter gets whatever messageLoader holds at this moment; a loader set later does
        // not reach an adapter that already exists.
        return new CommonMessageListAdapter<>(null, messageLoader);
    }

    private Host host() {
        // Null when the activity is not a Host or the fragment is detached, so every caller checks
        // it first.
        return getActivity() instanceof Host ? (Host) getActivity() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etMessage = view.findViewById(R.id.et_message);
        // Voice mode swaps the tv_voice_input view in for the text field.
        voiceInput = new VoiceInput(view.findViewById(R.id.tv_voice_input), etMessage);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> sendText());
        LinearLayout actions = view.findViewById(R.id.ll_actions);
        // One clickable label is made per ACTIONS entry, in array order. Its key becomes the
        // view's tag and is what the host receives.
        for (String[] action : ACTIONS) {
            TextView item = new TextView(getContext());
            item.setText(action[1]);
            item.setTag(action[0]);
            // These paddings are raw pixels and are not scaled by density.
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> {
                // host() is looked up at click time, so the click follows the activity the
                // fragment is attached to then.
                if (host() != null) host().onMessageAction(action[0], null, v);
            });
            actions.addView(item);
        }
        ((EmoticonPickerView) view.findViewById(R.id.view_emotion)).setEmoticonListener(new EmoticonListener() {
            @Override
            public void onEmoticonSelected(String emoticon) {
                // The picker's "/DEL" entry acts as a delete key instead of inserting text.
                if ("/DEL".equals(emoticon)) {
                    onDelete();
                } else {
                    Editable text = etMessage.getText();
                    // Replaces the selection, or inserts at the cursor when start equals end.
                    // max(…, 0) turns a -1 (no cursor) into position 0.
                    text.replace(Math.max(etMessage.getSelectionStart(), 0), Math.max(etMessage.getSelectionEnd(), 0), emoticon);
                }
            }

            @Override
            public void onDelete() {
                // A DEL key-down lets the field delete the way a backspace would.
                etMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // Replays headers queued before the adapter existed, in queue order. The loop runs over a
        // copy because the map changes inside it.
        for (Map.Entry<View, Integer> header : new ArrayList<>(headers.entrySet())) {
            // Each header leaves the map before addHeaderView, so its own slot is not counted when
            // working out its position.
            headers.remove(header.getKey());
            addHeaderView(header.getKey(), header.getValue());
        }
        // Paired with the unregister call in onDestroyView.
        SessionHelper.register(getActivity(), null);
        // The controller is built with this panel as its view, and canLoadMore stays false until
        // it exists.
        controller = new MessageController.Builder(this).build();
        // Loading starts last, after the input, headers and controller are set up.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SessionHelper.unregister(getActivity(), null);
    }

    public String getAccount() {
        return SessionHelper.accountOf(getArguments());
    }

    /** Missing chat info counts as a paid chat. */
    public boolean isPayRequired() {
        // need_pay 1 means paid, and any other value means free.
        return chatInfo == null || chatInfo.need_pay == 1;
    }

    private void sendText() {
        CharSequence text = StringUtils.trim(etMessage.getText());
        Host host = host();
        // Stops on empty text, on a missing host, or when the host refuses.
        if (text.length() == 0 || host == null || !host.canSendMessage(text.toString())) {
            return;
        }
        IMMessage message = MessageUtils.createTextMessage(getAccount(), text.toString(), SessionTypeEnum.P2P);
        // The field is cleared only after the host has allowed the send, and before either sending
        // path runs.
        etMessage.setText("");
        if (isPayRequired()) {
            // A paid message gets a new extension holding only TYPE=CHAT_PAY, and this path does
            // not add the "info" profile itself.
            Map<String, Object> extension = new HashMap<>();
            extension.put("TYPE", "CHAT_PAY");
            message.setRemoteExtension(extension);
            host.sendPayMessage(message);
        } else {
            sendMessage(message);
        }
    }

    /** Sends through the IM with the sender's profile under "info", and lists the message. */
    public void sendMessage(IMMessage message) {
        // The extension is copied, so the message's own map is not changed in place; a null
        // extension starts empty.
        Map<String, Object> extension = message.getRemoteExtension() == null ? new HashMap<>()
                : new HashMap<>(message.getRemoteExtension());
        Host host = host();
        // An existing "info" key is kept, and with no host no profile is added.
        if (!extension.containsKey("info") && host != null) {
            extension.put("info", host.getSenderInfo().toJson());
        }
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The message is listed at once as a MessageItem, without waiting for the send's result.
        addMessage(new MessageItem(message));
        if (host != null) {
            host.onMessageSent();
        }
    }

    public void addMessage(ChatItem item) {
        addItem(item);
        // Used for sent messages and also for received ones through onMessageReceived.
        scrollToBottom(true);
    }

    /**
     * Scans data indexes, which exclude headers, and skips items that are not ImMessage2. It
     * returns the first match, or -1.
     */
    private int indexOf(String uuid) {
        List<ChatItem> data = getDataList();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ImMessage2 && ((ImMessage2) data.get(i)).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    public void removeMessage(String uuid) {
        int index = indexOf(uuid);
        if (index >= 0) {
            // Takes the data index exactly as indexOf gives it.
            mAdapter.remove(index);
        }
    }

    /** Shows the message again. */
    public void refreshMessage(ImMessage2 msg) {
        // A null message or an unknown uuid does nothing.
        int index = msg == null ? -1 : indexOf(msg.getUuid());
        if (index >= 0) {
            // Adapter positions count header views first, so data index 2 with one header becomes
            // notifyItemChanged(3).
            mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
        }
    }

    public void updateMessage(ImMessage2 msg) {
        refreshMessage(msg);
    }

    public void updateMessageStatus(ImMessage2 msg, String type) {
        refreshMessage(msg);
    }

    public void setMessageButtonTitle(ImMessage2 msg, String title) {
        // Only a CommonMessageListAdapter stores the title, keyed by uuid, and the row is redrawn
        // afterwards. A null message or any other adapter does nothing.
        if (msg != null && mAdapter instanceof CommonMessageListAdapter) {
            ((CommonMessageListAdapter<?>) mAdapter).setButtonTitle(msg.getUuid(), title);
            refreshMessage(msg);
        }
    }

    /** Puts view above the messages, after the headers of lower or equal slots; once only. */
    public void addHeaderView(View view, int slot) {
        // Before the adapter exists the view is only queued. Adding the same view again replaces
        // its slot, because the view is the map key.
        if (mAdapter == null) {
            headers.put(view, slot);
            return;
        }
        // A view that already has a parent is ignored, which makes each header go in only once.
        if (view.getParent() != null) {
            return;
        }
        // The index is the number of recorded headers whose slot is at most the new one: with
        // slots {1, 3, 3}, slot 3 goes to index 3 and slot 2 to index 1.
        int index = 0;
        for (int s : headers.values()) {
            if (s <= slot) index++;
        }
        // The view is recorded after the count, so it never counts itself.
        headers.put(view, slot);
        mAdapter.addHeaderView(view, index);
    }

    public VoiceInput getVoiceInput() {
        return voiceInput;
    }

    public void setChatInfo(SingleChatInfo info) {
        onChatInfo(info);
    }

    public SingleChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setEmoticons(List<EmoticonBean> emoticons) {
        this.emoticons = emoticons;
    }

    public List<EmoticonBean> getEmoticons() {
        return emoticons;
    }

    public void setAuditMode(boolean auditMode) {
        this.auditMode = auditMode;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    @Override
    public void onChatInfo(SingleChatInfo chatInfo) {
        // A null value makes isPayRequired return true.
        this.chatInfo = chatInfo;
    }

    @Override
    public void onIMMessage(IMMessage message) {
        // Refreshes the row of a message that is already listed; an unknown uuid is ignored, not
        // added.
        int index = indexOf(message.getUuid());
        if (index >= 0) {
            mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onMessageReceived(ReceivedMessage message) {
        addMessage(message);
    }

    /** A gift or birthday card message opens the gift panel. */
    @Override
    public void onItemClick(View view, int position) {
        // Reads position as an index into the data list.
        ChatItem item = getDataList().get(position);
        // A message that is not a command gives a result none of the checks below match, so
        // nothing opens.
        IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
        if (host() != null && item instanceof ImMessage2 && (command instanceof GiftAttachment
                || command instanceof GiftChatRoomAttachment || command instanceof BirthdayCardAttachment)) {
            host().onShowSendGiftDialog((ImMessage2) item);
        }
    }

    @Override
    public void onMessagesLoaded(List<MessageItem> messageItems, boolean firstBatch) {
        // A copy of the batch is handed to updateData, and only the first batch scrolls to the
        // bottom.
        updateData(new ArrayList<>(messageItems), true, true, firstBatch);
        if (firstBatch) {
            scrollToBottom(false);
        }
    }

    @Override
    public long getLastMessageTime() {
        List<ChatItem> data = getDataList();
        // The time of the newest item, or 0 for an empty list.
        return data.isEmpty() ? 0 : data.get(data.size() - 1).getTime();
    }

    @Override
    public void setMessageLoader(MessageLoader messageLoader) {
        this.messageLoader = messageLoader;
    }

    @Override
    public void onLoadServerMessages(boolean isFirst, int count, boolean isOnlyNim2) {
        // Nothing happens until a loader is set; the request asks it for server messages.
        if (messageLoader != null) {
            messageLoader.request(MessageLoader.LOAD_MESSAGE_SERVER);
        }
    }

    @Override
    public boolean canLoadMore() {
        // False until onViewCreated has built the controller.
        return controller != null && controller.hasMore();
    }

    @Override
    public void onUpFetch() {
        super.onUpFetch();
        // Runs after the base fetch, so the base class handles the pull first.
        loadData();
    }
}
