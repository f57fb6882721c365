/*
 * Binds the voice-room online-user list dialog layout to a holder with its content container,
 * empty view, close icon, pull-refresh layout, recycler view and two text views. Only the
 * three-argument inflate is present, and it passes the new view to bind. bind looks children up in
 * a fixed order and builds the holder only when all seven are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.pullrefresh.PullRefreshLayout;
import cn.lannenia.maybe.view.EmptyView;

public final class VoiceRoomOnlineUserListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final EmptyView emptyView;
    public final ImageView ivClose;
    public final PullRefreshLayout pullRefresh;
    public final RecyclerView rvList;
    public final TextView tvSendGift;
    public final TextView tvTitle;

    public VoiceRoomOnlineUserListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EmptyView emptyView2, ImageView imageView, PullRefreshLayout pullRefreshLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.emptyView = emptyView2;
        this.ivClose = imageView;
        this.pullRefresh = pullRefreshLayout;
        this.rvList = recyclerView;
        this.tvSendGift = textView;
        this.tvTitle = textView2;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No one-argument overload here, so callers pass a parent and a flag; null with false gives a
     * detached view, while z true needs a non-null parent or addView fails.
     */
    public static VoiceRoomOnlineUserListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_voice_room_online_user_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static VoiceRoomOnlineUserListBinding bind(View view) {
        // The container is found by the csContent id but stored in the field contentLayout, so the
        // error text, which uses csContent, differs from the field name a caller sees.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.csContent);
        String str;
        if (constraintLayout != null) {
            EmptyView emptyView2 = (EmptyView) view.findViewById(R.id.emptyView);
            if (emptyView2 != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.ivClose);
                if (imageView != null) {
                    PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.pull_refresh);
                    if (pullRefreshLayout != null) {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
                        if (recyclerView != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tv_send_gift);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_title);
                                if (textView2 != null) {
                                    // Reached only when csContent, emptyView, ivClose,
                                    // pull_refresh, rv_list, tv_send_gift and tv_title all
                                    // resolved; a root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new VoiceRoomOnlineUserListBinding((ConstraintLayout) view, constraintLayout, emptyView2, imageView, pullRefreshLayout, recyclerView, textView, textView2);
                                }
                                str = "tvTitle";
                            } else {
                                str = "tvSendGift";
                            }
                        } else {
                            str = "rvList";
                        }
                    } else {
                        str = "pullRefresh";
                    }
                } else {
                    str = "ivClose";
                }
            } else {
                str = "emptyView";
            }
        } else {
            // The first lookup failing gives "Missing required view with ID: csContent", and none
            // of the six later ids are searched.
            str = "csContent";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
