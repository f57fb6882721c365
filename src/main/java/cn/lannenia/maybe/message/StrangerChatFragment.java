/*
 * Shows a one-to-one chat with a stranger. onCreate reads the uid and IM id from the arguments;
 * onViewCreated registers the session, builds the message controller and editor listeners, then
 * loads data. Outgoing text goes out as an HTTP POST, not through the IM SDK. A success either
 * hands control to the host activity, when the server reports the pair as friends, or appends a
 * local copy of the message. Incoming and loaded messages arrive through the ChatView callbacks,
 * and onDestroyView undoes the watcher and session registration.
 */
package cn.lannenia.maybe.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.bean.keep.SingleChatInfo;
import cn.lannenia.im.ui.adapter.CommonMessageListAdapter;
import cn.lannenia.im.utils.emoji.EmoticonPickerView;
import cn.lannenia.maybe.bean.StrangerHistory;
import cn.lannenia.maybe.bean.StrangerResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core.base.mvp.presenter.NetworkPresenter;
import app.core.base.ui.BaseListFragment;
import app.core.chat.SessionHelper;
import app.core.chat.model.MessageItem;
import app.core.chat.model.ReceivedMessage;
import app.core.chat.session.ChatSession;
import app.core.chat.session.emoji.EmojiSpanUtils;
import app.core.chat.session.emoji.EmoticonListener;
import app.core.chat.session.loader.MessageLoader;
import app.core.chat.ui.view.ChatView;
import app.core.common.JsonParams;
import app.core.common.StringUtils;
import lib.core.common.net.callback.ResponseCallback;
import lib.core.common.net.error.ApiError;
import core.kit.common.network.api.ApiClient;
import app.core.common.net.request.TypeRequest;
import lib.core.common.toast.ToastUtils;
import app.core.main.account.UserManager;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;

import widget.chat.input.controller.MessageController;
import widget.chat.input.controller.listener.callback.ChatLoadListener;
import widget.chat.input.controller.model.item.LoadItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StrangerChatFragment extends BaseListFragment<MessageItem, DefaultViewHolder> implements
		ChatView {

	@BindView(R.id.et_message)
	public EditText mEtMessage;
	@BindView(R.id.tv_send)
	public TextView mTvSend;
	@BindView(R.id.view_empty)
	public View mViewEmpty;
	@BindView(R.id.view_emotion)
	public EmoticonPickerView mEmotionView;

	public TextWatcher textWatcher;
	public MessageLoader messageLoader;
	public MessageController controller;
	public ChatSession session;
	public long strangerUid;
	public String nimId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	@Override
	public boolean canLoadMore() {
		// Stays false until initEditor has built the controller, so no load-more is offered before
		// the view exists.
		return controller != null && controller.hasMore();
	}

	/**
	 * When nim_id is missing or empty, nimId falls back to the decimal uid, e.g. uid 1234 gives
	 * "1234". With no bundle, strangerUid stays 0, and sendMessage then does nothing.
	 */
	public final void readArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			strangerUid = bundle.getLong("uid", 0);
			nimId = bundle.getString("nim_id", "");
			bundle.getString("nick", "");
			bundle.getString("avatar", "");
			if (TextUtils.isEmpty(nimId) && strangerUid != 0) {
				nimId = String.valueOf(strangerUid);
			}
		}
	}

	@Override
	public void onUpFetch() {
		// Each up-fetch gesture reloads through the base list's loadData.
		super.onUpFetch();
		loadData();
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_stranger_chat;
	}

	public final void initEditor() {
		MessageController.Builder builder = new MessageController.Builder(this);
		builder.setOnDataChanged((hasMore, added) -> {
			if (hasMore) {
				scrollToBottom(false);
			}
			// The empty view and the scroll both follow the first flag passed to the data-changed
			// callback.
			mViewEmpty.setVisibility(hasMore ? View.VISIBLE : View.GONE);
		});
		builder.setListener(new ChatLoadListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(LoadItem item, boolean state, int type, int value, int totalValue, int totalServer) {
			}

			@Override
			public void onError(LoadItem item) {
				mViewEmpty.setVisibility(View.VISIBLE);
				StrangerChatFragment.this.scrollToBottom(false);
			}

			@Override
			public void onEmpty() {
				mViewEmpty.setVisibility(View.VISIBLE);
				StrangerChatFragment.this.scrollToBottom(false);
			}
		});
		controller = builder.build();
		textWatcher = new TextWatcher() {

			// afterTextChanged gets no changed range, so onTextChanged stores it here; pasting 3
			// characters at index 5 leaves start 5 and count 3, and only that span is handed to
			// EmojiSpanUtils.apply.
			private int start;
			private int count;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				this.start = start;
				this.count = count;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable == null) {
					return;
				}
				// The send button is hidden whenever the field is empty.
				updateSendVisibility(TextUtils.isEmpty(editable.toString()));
				EmojiSpanUtils.apply(mContext, editable, start, count);
			}
		};
		mEtMessage.addTextChangedListener(textWatcher);
		mEmotionView.setEmoticonListener(new EmoticonListener() {
			@Override
			public void onEmoticonSelected(String emoticon) {
				if (mEtMessage == null) {
					return;
				}
				Editable text = mEtMessage.getText();
				// The picker's "/DEL" entry becomes a backspace key event, so deletion follows the
				// field's own cursor and selection handling.
				if (emoticon.equals("/DEL")) {
					mEtMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				} else {
					int start = mEtMessage.getSelectionStart();
					int end = mEtMessage.getSelectionEnd();
					// getSelectionStart and getSelectionEnd are -1 when the field has no cursor,
					// so the emoticon is inserted at position 0.
					start = Math.max(start, 0);
					end = Math.max(end, 0);
					// Replacing the selected range overwrites any selection; with start equal to
					// end it is a plain insert.
					text.replace(start, end, emoticon);
				}
			}

			@Override
			public void onDelete() {
				if (mEtMessage != null) {
					mEtMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}
			}
		});
	}

	public final void updateSendVisibility(boolean isEmpty) {
		if (isEmpty) {
			mTvSend.setVisibility(View.GONE);
		} else {
			mTvSend.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public BaseQuickAdapter<MessageItem, DefaultViewHolder> createAdapter() {
		// The adapter receives whatever messageLoader holds at the moment createAdapter runs.
		return new CommonMessageListAdapter(null, messageLoader);
	}

	@Override
	public void onLoadServerMessages(boolean isFirst, int count, boolean isOnlyNim2) {
		if (messageLoader != null) {
			messageLoader.request("load_message_server");
		}
	}

	@OnClick({R.id.tv_send, R.id.iv_video})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_send:
			if (mEtMessage != null) {
				// The text is trimmed first, so input made only of whitespace is never sent.
				CharSequence message = StringUtils.trim(mEtMessage.getText());
				if (message.length() != 0) {
					sendMessage(message);
				}
			}
			break;
		case R.id.iv_video:
			// The video button only shows a toast; no call is started from this screen.
			ToastUtils.show(mContext, "成为好友才可以拨打视频电话哦");
			break;
		default:
			break;
		}
	}

	public final void sendMessage(final CharSequence message) {
		// A missing uid returns before the button is disabled, so the screen stays usable.
		if (strangerUid == 0) {
			return;
		}
		// Disabling the button blocks duplicate sends until the response arrives. It is re-enabled
		// on failure and on a non-friend success, but stays disabled on the friend path.
		mTvSend.setEnabled(false);
		Map<String, Object> headerParams = new RequestParams.RequestParamsBuilder().build(mContext);
		JsonParams params = JsonParams.create();
		params.put("content", message);
		params.put("stranger_uid", strangerUid);
		JSONObject json = params.toJson();
		NetworkPresenter.bind(this, ApiClient.getInstance()
			.post(ApiUrls.SEND_STRANGER_MESSAGE, json.toString(), headerParams, new TypeRequest(StrangerResult.class)),
			new ResponseCallback<StrangerResult>() {
			@Override
			public void onSuccess(StrangerResult strangerResult) {
				super.onSuccess(strangerResult);
				// A friend flag of 1 skips the local echo; if the host is a StrangerChatActivity
				// it is told to switch mode instead.
				if (strangerResult.friend == 1) {
					FragmentActivity activity = getActivity();
					if (activity instanceof StrangerChatActivity) {
						((StrangerChatActivity) activity).updateStrangerMode(true);
					}
				} else {
					mTvSend.setEnabled(true);
					mEtMessage.setText("");
					// The local echo is built from the current user's profile and the device
					// clock, so it appears without a reload.
					StrangerHistory history = new StrangerHistory();
					history.avatar = UserManager.getAvatar();
					history.nickname = UserManager.getNickname();
					history.from = UserManager.getUserId();
					history.create_time = System.currentTimeMillis();
					history.content = message.toString();
					StrangerChatFragment.this.addItem(history);
					StrangerChatFragment.this.scrollToBottom(true);
				}
			}

			@Override
			public void onFailure(ApiError error) {
				super.onFailure(error);
				mTvSend.setEnabled(true);
				ToastUtils.show(mContext, error.getMessage());
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registration happens before the editor and the first load, and is paired with the
		// unregister in onDestroyView.
		SessionHelper.register(mContext, session);
		initEditor();
		loadData();
	}

	@Override
	public void onChatInfo(SingleChatInfo chatInfo) {

	}

	@Override
	public void onIMMessage(IMMessage message) {

	}

	@Override
	public void onMessageReceived(ReceivedMessage message) {
		// Live messages are appended at the end and scrolled into view with animation.
		addItem(message);
		scrollToBottom(true);
	}

	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	public void onMessagesLoaded(List<MessageItem> messageItems, boolean firstBatch) {
		// Reading the time before updateData means 0 signals a list that was empty before this
		// batch. Only then does it jump to the bottom, so a first load into an empty list scrolls,
		// while an older page added later does not.
		long lastMessageTime = getLastMessageTime();
		if (messageItems != null) {
			updateData(messageItems, true, true, firstBatch);
		}
		if (lastMessageTime == 0) {
			scrollToBottom(false);
		}
		if (mAdapter != null) {
			// Up-fetch stays enabled only while the delivered batch is the first one.
			mAdapter.setUpFetchEnable(firstBatch);
		}
	}

	@Override
	public long getLastMessageTime() {
		// Uses the last item's time, or 0 for an empty list, which onMessagesLoaded treats as
		// "nothing shown yet".
		if (getDataList().isEmpty()) {
			return 0;
		} else {
			return  kotlin.collections.CollectionsKt.last(getDataList()).getMessageTime();
		}
	}

	@Override
	public void onDestroyView() {
		// The watcher is null when initEditor never ran; otherwise it is detached while mEtMessage
		// is still set.
		if (textWatcher != null) {
			mEtMessage.removeTextChangedListener(textWatcher);
		}
		super.onDestroyView();
		// Unregistering runs after super, mirroring the register in onViewCreated.
		SessionHelper.unregister(mContext, session);
	}

	@Override
	public void setMessageLoader(MessageLoader messageLoader) {
		this.messageLoader = messageLoader;
	}
}
