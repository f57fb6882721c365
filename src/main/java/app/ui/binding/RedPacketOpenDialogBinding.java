/*
 * Gives typed access to the nine child views of dialog_red_packet_open. Unlike the other bindings,
 * bind goes straight to the private constructor, which fills each field through find. find throws
 * NullPointerException with the field's name for the first id the layout lacks, so no half-built
 * binding escapes. inflate inflates the layout, may attach it to a parent, and binds its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lannenia.common.image.NetImageView;
import cn.moyu.chat.R;

/** Binding for dialog_red_packet_open, the red packet that a chat member opens. */
public final class RedPacketOpenDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NetImageView ivBg;
    @NonNull
    public final ConstraintLayout csTop;
    @NonNull
    public final NetImageView ivAvatar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final ImageView ivLuckyPack;
    @NonNull
    public final ImageView ivClose;

    /**
     * Fields are filled in declaration order. A missing view aborts the constructor at its find
     * call, and the names in the calls are what the exception message reports.
     */
    private RedPacketOpenDialogBinding(View root) {
        // The cast is done before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before the children are checked.
        rootView = (ConstraintLayout) root;
        ivBg = find(root, R.id.iv_bg, "ivBg");
        csTop = find(root, R.id.cs_top, "csTop");
        ivAvatar = find(root, R.id.iv_avatar, "ivAvatar");
        tvTitle = find(root, R.id.tv_title, "tvTitle");
        tvMessage = find(root, R.id.tv_message, "tvMessage");
        ivOpen = find(root, R.id.iv_open, "ivOpen");
        tvDetails = find(root, R.id.tv_details, "tvDetails");
        ivLuckyPack = find(root, R.id.iv_lucky_pack, "ivLuckyPack");
        ivClose = find(root, R.id.iv_close, "ivClose");
    }

    /**
     * T is inferred from the field being assigned, so a view of another type fails with
     * ClassCastException at that assignment, not here.
     */
    private static <T extends View> T find(View root, int id, String name) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return view;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketOpenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the value bound is the dialog's own root.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_red_packet_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketOpenDialogBinding bind(@NonNull View rootView) {
        // All lookups and their failures happen inside the constructor.
        return new RedPacketOpenDialogBinding(rootView);
    }
}
