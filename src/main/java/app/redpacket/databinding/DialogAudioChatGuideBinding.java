/*
 * Holds typed references to the views of the dialog_audio_chat_guide layout, so the dialog code
 * can reach them without lookups of its own. A binding is made either by inflate, which inflates
 * the layout and hands the root to bind, or by bind on a root inflated elsewhere. bind finds each
 * view by id in field order and builds the binding only when all nineteen child views are found.
 * The first missing one ends the search and is reported by its field name.
 */
package app.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.lannenia.common.image.NetImageView;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.opensource.svgaplayer.SVGAImageView;

import cn.moyu.chat.R;

/**
 * Binding for dialog_audio_chat_guide: the chat guide dialog: the caller's clip and cover, tips, pick-up, accept and close.
 */
public final class DialogAudioChatGuideBinding {
  /**
   * The layout's root itself, not a looked-up child; getRoot returns it for setContentView or
   * addView.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull public final VideoView videoView;
  @NonNull public final NetImageView ivCover;
  @NonNull public final NetImageView realAuthIv;
  @NonNull public final TextView tvNick;
  @NonNull public final TextView tvTips;
  @NonNull public final TextView tvConnecting;
  @NonNull public final TextView tvVideoCouponTip;
  @NonNull public final NetImageView ivIconHintText;
  @NonNull public final ConstraintLayout hintTextCl;
  @NonNull public final TextView hintTv;
  @NonNull public final ConstraintLayout hintImageCl;
  @NonNull public final TextView imageContentTv;
  @NonNull public final TextView imageDescTv;
  @NonNull public final LinearLayout pickUpLl;
  @NonNull public final TextView pickUpTv;
  @NonNull public final SVGAImageView pickUpSiv;
  @NonNull public final LinearLayout btnAccept;
  @NonNull public final TextView acceptTv;
  @NonNull public final ImageView btnClose;

  /**
   * Only stores the views and looks nothing up, so callers normally go through bind, which passes
   * them in declaration order.
   */
  public DialogAudioChatGuideBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView, @NonNull NetImageView ivCover, @NonNull NetImageView realAuthIv, @NonNull TextView tvNick, @NonNull TextView tvTips, @NonNull TextView tvConnecting, @NonNull TextView tvVideoCouponTip, @NonNull NetImageView ivIconHintText, @NonNull ConstraintLayout hintTextCl, @NonNull TextView hintTv, @NonNull ConstraintLayout hintImageCl, @NonNull TextView imageContentTv, @NonNull TextView imageDescTv, @NonNull LinearLayout pickUpLl, @NonNull TextView pickUpTv, @NonNull SVGAImageView pickUpSiv, @NonNull LinearLayout btnAccept, @NonNull TextView acceptTv, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.ivCover = ivCover;
    this.realAuthIv = realAuthIv;
    this.tvNick = tvNick;
    this.tvTips = tvTips;
    this.tvConnecting = tvConnecting;
    this.tvVideoCouponTip = tvVideoCouponTip;
    this.ivIconHintText = ivIconHintText;
    this.hintTextCl = hintTextCl;
    this.hintTv = hintTv;
    this.hintImageCl = hintImageCl;
    this.imageContentTv = imageContentTv;
    this.imageDescTv = imageDescTv;
    this.pickUpLl = pickUpLl;
    this.pickUpTv = pickUpTv;
    this.pickUpSiv = pickUpSiv;
    this.btnAccept = btnAccept;
    this.acceptTv = acceptTv;
    this.btnClose = btnClose;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent;
   * the caller adds it, for example through setContentView.
   */
  @NonNull
  public static DialogAudioChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioChatGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is set, so that the binding
    // itself does the single addView below; the parent still supplies the layout params for the
    // root.
    View root = inflater.inflate(R.layout.dialog_audio_chat_guide, parent, false);
    // parent must be non-null here; the only call that passes a null parent, inflate(inflater),
    // also passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a view fails here with the same
    // exception.
    return bind(root);
  }

  /** A missing view throws NullPointerException naming its field. */
  @NonNull
  public static DialogAudioChatGuideBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up; when a lookup returns null, the break
    // leaves it naming that view for the exception below.
    String missingId;
    // A labeled block: each break jumps past the return to the throw, so the first missing view in
    // field order is the one reported, even if later ones are missing too.
    missingId: {
      missingId = "videoView";
      // findViewById searches the root and its descendants; the result type is inferred from the
      // local variable, so a view of another type under this id fails with ClassCastException.
      VideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }
      missingId = "ivCover";
      NetImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }
      missingId = "realAuthIv";
      NetImageView realAuthIv = rootView.findViewById(R.id.real_auth_iv);
      if (realAuthIv == null) {
        break missingId;
      }
      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        break missingId;
      }
      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }
      missingId = "tvConnecting";
      TextView tvConnecting = rootView.findViewById(R.id.tv_connecting);
      if (tvConnecting == null) {
        break missingId;
      }
      missingId = "tvVideoCouponTip";
      TextView tvVideoCouponTip = rootView.findViewById(R.id.tv_video_coupon_tip);
      if (tvVideoCouponTip == null) {
        break missingId;
      }
      missingId = "ivIconHintText";
      NetImageView ivIconHintText = rootView.findViewById(R.id.iv_icon_hint_text);
      if (ivIconHintText == null) {
        break missingId;
      }
      missingId = "hintTextCl";
      ConstraintLayout hintTextCl = rootView.findViewById(R.id.hint_text_cl);
      if (hintTextCl == null) {
        break missingId;
      }
      missingId = "hintTv";
      TextView hintTv = rootView.findViewById(R.id.hint_tv);
      if (hintTv == null) {
        break missingId;
      }
      missingId = "hintImageCl";
      ConstraintLayout hintImageCl = rootView.findViewById(R.id.hint_image_cl);
      if (hintImageCl == null) {
        break missingId;
      }
      missingId = "imageContentTv";
      TextView imageContentTv = rootView.findViewById(R.id.image_content_tv);
      if (imageContentTv == null) {
        break missingId;
      }
      missingId = "imageDescTv";
      TextView imageDescTv = rootView.findViewById(R.id.image_desc_tv);
      if (imageDescTv == null) {
        break missingId;
      }
      missingId = "pickUpLl";
      LinearLayout pickUpLl = rootView.findViewById(R.id.pick_up_ll);
      if (pickUpLl == null) {
        break missingId;
      }
      missingId = "pickUpTv";
      TextView pickUpTv = rootView.findViewById(R.id.pick_up_tv);
      if (pickUpTv == null) {
        break missingId;
      }
      missingId = "pickUpSiv";
      SVGAImageView pickUpSiv = rootView.findViewById(R.id.pick_up_siv);
      if (pickUpSiv == null) {
        break missingId;
      }
      missingId = "btnAccept";
      LinearLayout btnAccept = rootView.findViewById(R.id.btn_accept);
      if (btnAccept == null) {
        break missingId;
      }
      missingId = "acceptTv";
      TextView acceptTv = rootView.findViewById(R.id.accept_tv);
      if (acceptTv == null) {
        break missingId;
      }
      missingId = "btnClose";
      ImageView btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }
      // Reached only when all nineteen lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new DialogAudioChatGuideBinding((ConstraintLayout) rootView, videoView, ivCover, realAuthIv, tvNick, tvTips, tvConnecting, tvVideoCouponTip, ivIconHintText, hintTextCl, hintTv, hintImageCl, imageContentTv, imageDescTv, pickUpLl, pickUpTv, pickUpSiv, btnAccept, acceptTv, btnClose);
    }
    // For example, with no view under pick_up_tv the message ends in pickUpTv, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
