/*
 * Binds the chat-room top container layout to a holder with typed references to its avatar,
 * background, button text and message views. Both inflate overloads end in bind, which can also be
 * called on a view built elsewhere. The holder is created only when all four children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class ChatRoomTopContainerBinding {
    public final ConstraintLayout root;
    public final NetImageView ivAvatar;
    public final ImageView ivBg;
    public final TextView tvButton;
    public final TextView tvMessage;

    public ChatRoomTopContainerBinding(ConstraintLayout constraintLayout, NetImageView netImageView, ImageView imageView, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.ivAvatar = netImageView;
        this.ivBg = imageView;
        this.tvButton = textView;
        this.tvMessage = textView2;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChatRoomTopContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it can still shape layout
     * params, and the view is added by hand only when z is true; z true with a null parent fails
     * at addView.
     */
    public static ChatRoomTopContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_chat_room_to_voice_room_top_container_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order and the first miss stops them: if avatar and background resolve
     * but tv_button does not, the message ends in tvButton and tv_message is never searched.
     */
    public static ChatRoomTopContainerBinding bind(View view) {
        NetImageView netImageView = (NetImageView) view.findViewById(R.id.iv_avatar);
        String str;
        if (netImageView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
            if (imageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_button);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_message);
                    if (textView2 != null) {
                        return new ChatRoomTopContainerBinding((ConstraintLayout) view, netImageView, imageView, textView, textView2);
                    }
                    str = "tvMessage";
                } else {
                    str = "tvButton";
                }
            } else {
                str = "ivBg";
            }
        } else {
            str = "ivAvatar";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
