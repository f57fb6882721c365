/*
 * Binds the recent-contact header layout to a holder with its banner, two recycler views, close
 * icon, title, three LinearLayout containers and a nested binding for the included group-chat
 * entry. Both inflate overloads end in bind, which resolves children in a fixed order and throws
 * on the first missing one. The included entry is bound inside this bind by handing its root view
 * to GroupChatEnterBinding.bind, so one call yields both holders. Fields are final and point at
 * the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.base.view.banner.Banner;

public final class RecentContactHeaderBinding {
    public final ConstraintLayout root;
    public final Banner banner;
    public final ConstraintLayout clRecyclerLayout;
    public final RecyclerView combineRecyclerView;
    public final ImageView ivClose;
    /**
     * Holds a binding object rather than a View; the entry's own children are reached through it,
     * not through this class.
     */
    public final GroupChatEnterBinding layoutGroupChatEnter;
    public final LinearLayout llChatRoomContainer;
    public final LinearLayout llGroupChatContainer;
    public final LinearLayout llMeetRoomContainer;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * Takes the eleven parts with no checks, including the already-built nested binding, so direct
     * callers must build that first.
     */
    public RecentContactHeaderBinding(ConstraintLayout constraintLayout, Banner banner2, ConstraintLayout constraintLayout2, RecyclerView recyclerView2, ImageView imageView, GroupChatEnterBinding groupChatEnterBinding, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView3, TextView textView) {
        this.root = constraintLayout;
        this.banner = banner2;
        this.clRecyclerLayout = constraintLayout2;
        this.combineRecyclerView = recyclerView2;
        this.ivClose = imageView;
        this.layoutGroupChatEnter = groupChatEnterBinding;
        this.llChatRoomContainer = linearLayout;
        this.llGroupChatContainer = linearLayout2;
        this.llMeetRoomContainer = linearLayout3;
        this.recyclerView = recyclerView3;
        this.tvTitle = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecentContactHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used for layout params only, with attach false, and the view is added by hand
     * when z is true; z true with a null parent fails at addView.
     */
    public static RecentContactHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_rencent_contact_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookup order is banner, cl_recycler_layout, combine_recycler_view, iv_close, the included
     * entry, the three containers, recycler_view and tv_title; the first miss ends the search and
     * names that field in the message.
     */
    public static RecentContactHeaderBinding bind(View view) {
        Banner banner2 = (Banner) view.findViewById(R.id.banner);
        String str;
        if (banner2 != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_recycler_layout);
            if (constraintLayout != null) {
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.combine_recycler_view);
                if (recyclerView2 != null) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                    if (imageView != null) {
                        // The included root is fetched as a plain View, so any view type under
                        // this id passes the null check before it is handed on.
                        View findViewById = view.findViewById(R.id.layout_group_chat_enter);
                        if (findViewById != null) {
                            // Runs before the three container lookups, so any exception
                            // GroupChatEnterBinding.bind throws leaves bind without a holder and
                            // without searching the views after it.
                            GroupChatEnterBinding groupChatEnterBinding = GroupChatEnterBinding.bind(findViewById);
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_chat_room_container);
                            if (linearLayout != null) {
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_group_chat_container);
                                if (linearLayout2 != null) {
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_meet_room_container);
                                    if (linearLayout3 != null) {
                                        RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.recycler_view);
                                        if (recyclerView3 != null) {
                                            TextView textView = (TextView) view.findViewById(R.id.tv_title);
                                            if (textView != null) {
                                                return new RecentContactHeaderBinding((ConstraintLayout) view, banner2, constraintLayout, recyclerView2, imageView, groupChatEnterBinding, linearLayout, linearLayout2, linearLayout3, recyclerView3, textView);
                                            }
                                            str = "tvTitle";
                                        } else {
                                            str = "recyclerView";
                                        }
                                    } else {
                                        str = "llMeetRoomContainer";
                                    }
                                } else {
                                    str = "llGroupChatContainer";
                                }
                            } else {
                                str = "llChatRoomContainer";
                            }
                        } else {
                            // Reached when the first four children resolve but
                            // layout_group_chat_enter finds nothing, so the nested bind is never
                            // called.
                            str = "layoutGroupChatEnter";
                        }
                    } else {
                        str = "ivClose";
                    }
                } else {
                    str = "combineRecyclerView";
                }
            } else {
                str = "clRecyclerLayout";
            }
        } else {
            str = "banner";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
