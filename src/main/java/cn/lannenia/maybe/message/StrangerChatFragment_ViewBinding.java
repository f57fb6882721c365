/*
 * Fills the fragment's view fields from the inflated layout and routes clicks on the send and
 * video views to onViewClicked through debouncing listeners. unbind reverses all of this and may
 * run only once.
 */
package cn.lannenia.maybe.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;
import cn.lannenia.im.utils.emoji.EmoticonPickerView;

public class StrangerChatFragment_ViewBinding implements Unbinder {

	public StrangerChatFragment target;
	public View sendView;
	public View videoView;

	public StrangerChatFragment_ViewBinding(final StrangerChatFragment fragment, View view) {
		target = fragment;
		fragment.mEtMessage = Utils.findRequiredViewAsType(view, R.id.et_message, "field 'mEtMessage'",
			EditText.class);
		// The send view serves as both the mTvSend field and a click target; the description text
		// goes into the error raised when the view is missing.
		View sendView = Utils.findRequiredView(view, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
		fragment.mTvSend = Utils.castView(sendView, R.id.tv_send, "field 'mTvSend'",
			TextView.class);
		this.sendView = sendView;
		sendView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				fragment.onViewClicked(view);
			}
		});
		fragment.mViewEmpty = Utils.findRequiredView(view, R.id.view_empty, "field 'mViewEmpty'");
		fragment.mEmotionView = Utils.findRequiredViewAsType(view, R.id.view_emotion, "field 'mEmotionView'",
			EmoticonPickerView.class);
		View itemView = Utils.findRequiredView(view, R.id.iv_video, "method 'onViewClicked'");
		this.videoView = itemView;
		itemView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				fragment.onViewClicked(view);
			}
		});
	}

	@Override
	public void unbind() {
		StrangerChatFragment fragment = target;
		if (fragment == null) {
			// target is nulled on the first call, so a second unbind throws.
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		fragment.mEtMessage = null;
		fragment.mTvSend = null;
		fragment.mViewEmpty = null;
		fragment.mEmotionView = null;

		// Clearing the listeners stops the views from holding references to the fragment after
		// unbind.
		sendView.setOnClickListener(null);
		sendView = null;

		videoView.setOnClickListener(null);
		videoView = null;
	}
}
