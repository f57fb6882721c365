/*
 * Binds each chat item to an item_chat_message row. The message direction picks the row's side,
 * and the avatar comes either from a resource id or from a URL. The text comes from textOf, which
 * falls back from plain content to the command's description and then to image or voice labels.
 * Button titles are kept per message uuid in a map that setButtonTitle fills. convert looks them
 * up only for ImMessage2 items, so other ChatItem types never get a title and show no button.
 */
package cn.lannenia.im.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.im.session.ChatItem;
import app.core.chat.session.loader.MessageLoader;
import app.core.im.model.ImMessage2;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.moyu.chat.R;

/**
 * A chat's messages: the sender's avatar and name, the text (or the digest of a custom message)
 * and the message's button when it has a title; the user's own messages stand on the right.
 */
public class CommonMessageListAdapter<T extends ChatItem> extends BaseQuickAdapter<T, DefaultViewHolder> {
    private final MessageLoader messageLoader;
    /**
     * Titles keyed by message uuid. A later setButtonTitle for the same uuid replaces the earlier
     * title, and no entry is ever removed.
     */
    private final Map<String, String> buttonTitles = new HashMap<>();

    public CommonMessageListAdapter(List<T> data, MessageLoader messageLoader) {
        super(R.layout.item_chat_message, data);
        this.messageLoader = messageLoader;
    }

    /**
     * Only stores the title. Rows already drawn keep their old button state until the adapter
     * binds them again, for example after notifyItemChanged.
     */
    public void setButtonTitle(String uuid, String title) {
        buttonTitles.put(uuid, title);
    }

    /** What a message shows as its text. */
    public static CharSequence textOf(ChatItem item) {
        // Text wins: a message with non-empty content never shows its command description.
        if (!TextUtils.isEmpty(item.getContent())) {
            return item.getContent();
        }
        // Reached only when content is null or empty. A recognised command's full description,
        // getDesc(true), then becomes the text.
        IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
        if (command != null) {
            return command.getDesc(true);
        }
        MsgAttachment attachment = item.getAttachment();
        // Last fallback: image and audio attachments get their fixed labels, and anything else,
        // including no attachment, gets an empty string.
        return attachment instanceof ImageAttachment ? "[图片]" : attachment instanceof AudioAttachment ? "[语音]" : "";
    }

    @Override
    protected void convert(DefaultViewHolder helper, T item) {
        // out is true for messages the user sent. RTL then mirrors the row so the avatar and
        // bubble sit on the right.
        boolean out = item.getDirect() == MsgDirectionEnum.Out.getValue();
        helper.itemView.setLayoutDirection(out ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        Object avatar = item.getAvatar();
        NetImageView avatarView = helper.getView(R.id.iv_avatar);
        // An Integer avatar is used as a drawable resource id. Anything else is loaded as a URL
        // string, with null turned into "" and the default avatar drawable passed along.
        if (avatar instanceof Integer) {
            avatarView.setImageResource((Integer) avatar);
        } else {
            avatarView.load(avatar == null ? "" : avatar.toString(), R.drawable.icon_avatar_default);
        }
        helper.setText(R.id.tv_nick, item.getNickName());
        helper.setText(R.id.tv_content, textOf(item));
        // Only ImMessage2 carries the uuid used as the key, so other items get a null title. The
        // title's emptiness alone then decides whether tv_button is visible.
        String title = item instanceof ImMessage2 ? buttonTitles.get(((ImMessage2) item).getUuid()) : null;
        helper.setGone(R.id.tv_button, !TextUtils.isEmpty(title));
        helper.setText(R.id.tv_button, title);
    }
}
