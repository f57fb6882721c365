/*
 * Captures typed references to the twenty-four child views of an inflated layout with a
 * ConstraintLayout root, so the rest of the program can use them as fields. The views include a
 * constraint Barrier, a Lottie animation view and a video view. bind runs every lookup from the
 * given root in constructor order and breaks out at the first id that finds nothing, reporting
 * that field's name in a NullPointerException. When all views are found, it casts the root and
 * builds the binding. The tree must already be inflated before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Fields are final and assigned once, so an instance describes exactly one tree; holding an
 * instance keeps every referenced view, and so that tree, reachable.
 */
public final class MatchAcceptBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against other views, but it is still a
   * View with an id, so it is looked up and required like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout countDownMatchCs;

  @NonNull
  public final TextView delayMatchCountDownTv;

  /**
   * Typed as AppCompatTextView rather than TextView, so bind fails with ClassCastException if the
   * view under this id is not an AppCompatTextView instance.
   */
  @NonNull
  public final AppCompatTextView delayMatchTipsTv;

  @NonNull
  public final ImageView ivAcceptCancel;

  @NonNull
  public final ImageView ivAcceptMask;

  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final NetImageView ivCover;

  /**
   * Declared as ConstraintLayout, and bind reads it into a ConstraintLayout local, so the view
   * with this id must be of that class.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LottieAnimationView lottieAccept;

  @NonNull
  public final ImageView pickUpTipsIv;

  @NonNull
  public final LinearLayout pickUpTipsLl;

  @NonNull
  public final TextView pickUpTipsTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final NetImageView realAuthIv;

  /**
   * Declared as the ExoMedia VideoView, so the view with this id must be that class; bind only
   * finds it and starts no playback.
   */
  @NonNull
  public final VideoView surfaceView;

  @NonNull
  public final TextView tagsTv;

  @NonNull
  public final TextView tvAcceptMask;

  @NonNull
  public final TextView tvAcceptTip;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvCostNotice;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTips;

  /**
   * Copies each reference into its field with no checks; bind is the normal caller and passes only
   * non-null views.
   */
  public MatchAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout countDownMatchCs, @NonNull TextView delayMatchCountDownTv,
      @NonNull AppCompatTextView delayMatchTipsTv, @NonNull ImageView ivAcceptCancel,
      @NonNull ImageView ivAcceptMask, @NonNull NetImageView ivAvatar,
      @NonNull ImageView ivAvatarBorder, @NonNull NetImageView ivCover,
      @NonNull ConstraintLayout llInfo, @NonNull LottieAnimationView lottieAccept,
      @NonNull ImageView pickUpTipsIv, @NonNull LinearLayout pickUpTipsLl,
      @NonNull TextView pickUpTipsTv, @NonNull ProgressBar progressbar,
      @NonNull NetImageView realAuthIv, @NonNull VideoView surfaceView, @NonNull TextView tagsTv,
      @NonNull TextView tvAcceptMask, @NonNull TextView tvAcceptTip,
      @NonNull TextView tvConnecting, @NonNull TextView tvCostNotice, @NonNull TextView tvNick,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.countDownMatchCs = countDownMatchCs;
    this.delayMatchCountDownTv = delayMatchCountDownTv;
    this.delayMatchTipsTv = delayMatchTipsTv;
    this.ivAcceptCancel = ivAcceptCancel;
    this.ivAcceptMask = ivAcceptMask;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivCover = ivCover;
    this.llInfo = llInfo;
    this.lottieAccept = lottieAccept;
    this.pickUpTipsIv = pickUpTipsIv;
    this.pickUpTipsLl = pickUpTipsLl;
    this.pickUpTipsTv = pickUpTipsTv;
    this.progressbar = progressbar;
    this.realAuthIv = realAuthIv;
    this.surfaceView = surfaceView;
    this.tagsTv = tagsTv;
    this.tvAcceptMask = tvAcceptMask;
    this.tvAcceptTip = tvAcceptTip;
    this.tvConnecting = tvConnecting;
    this.tvCostNotice = tvCostNotice;
    this.tvNick = tvNick;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root ConstraintLayout that bind searched and cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the whole subtree under rootView, the root included, so nesting depth
   * does not matter, only that the id is present somewhere beneath it.
   */
  @NonNull
  public static MatchAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing
    String missingId;
    // break missingId exits this block straight to the throw, skipping the remaining lookups and
    // the constructor call.
    missingId: {
      id = R.id.barrier;
      missingId = "barrier";
      // The generic findViewById result is checked against Barrier when stored, so a different
      // view class under this id raises ClassCastException instead of yielding null.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.count_down_match_cs;
      missingId = "countDownMatchCs";
      ConstraintLayout countDownMatchCs = rootView.findViewById(id);
      if (countDownMatchCs == null) {
        break missingId;
      }

      id = R.id.delay_match_count_down_tv;
      missingId = "delayMatchCountDownTv";
      TextView delayMatchCountDownTv = rootView.findViewById(id);
      if (delayMatchCountDownTv == null) {
        break missingId;
      }

      id = R.id.delay_match_tips_tv;
      missingId = "delayMatchTipsTv";
      AppCompatTextView delayMatchTipsTv = rootView.findViewById(id);
      if (delayMatchTipsTv == null) {
        break missingId;
      }

      id = R.id.iv_accept_cancel;
      missingId = "ivAcceptCancel";
      ImageView ivAcceptCancel = rootView.findViewById(id);
      if (ivAcceptCancel == null) {
        break missingId;
      }

      id = R.id.iv_accept_mask;
      missingId = "ivAcceptMask";
      ImageView ivAcceptMask = rootView.findViewById(id);
      if (ivAcceptMask == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      NetImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      missingId = "ivAvatarBorder";
      ImageView ivAvatarBorder = rootView.findViewById(id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      missingId = "ivCover";
      NetImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_info;
      missingId = "llInfo";
      ConstraintLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.lottie_accept;
      missingId = "lottieAccept";
      LottieAnimationView lottieAccept = rootView.findViewById(id);
      if (lottieAccept == null) {
        break missingId;
      }

      id = R.id.pick_up_tips_iv;
      missingId = "pickUpTipsIv";
      ImageView pickUpTipsIv = rootView.findViewById(id);
      if (pickUpTipsIv == null) {
        break missingId;
      }

      id = R.id.pick_up_tips_ll;
      missingId = "pickUpTipsLl";
      LinearLayout pickUpTipsLl = rootView.findViewById(id);
      if (pickUpTipsLl == null) {
        break missingId;
      }

      id = R.id.pick_up_tips_tv;
      missingId = "pickUpTipsTv";
      TextView pickUpTipsTv = rootView.findViewById(id);
      if (pickUpTipsTv == null) {
        break missingId;
      }

      // The ProgressBar is only found, not configured; its progress and visibility stay as the
      // layout set them until the caller changes them.
      id = R.id.progressbar;
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.real_auth_iv;
      missingId = "realAuthIv";
      NetImageView realAuthIv = rootView.findViewById(id);
      if (realAuthIv == null) {
        break missingId;
      }

      id = R.id.surface_view;
      missingId = "surfaceView";
      VideoView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tags_tv;
      missingId = "tagsTv";
      TextView tagsTv = rootView.findViewById(id);
      if (tagsTv == null) {
        break missingId;
      }

      id = R.id.tv_accept_mask;
      missingId = "tvAcceptMask";
      TextView tvAcceptMask = rootView.findViewById(id);
      if (tvAcceptMask == null) {
        break missingId;
      }

      id = R.id.tv_accept_tip;
      missingId = "tvAcceptTip";
      TextView tvAcceptTip = rootView.findViewById(id);
      if (tvAcceptTip == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      missingId = "tvConnecting";
      TextView tvConnecting = rootView.findViewById(id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_cost_notice;
      missingId = "tvCostNotice";
      TextView tvCostNotice = rootView.findViewById(id);
      if (tvCostNotice == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast of rootView happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all twenty-four children were found.
      return new MatchAcceptBinding((ConstraintLayout) rootView, barrier, countDownMatchCs,
          delayMatchCountDownTv, delayMatchTipsTv, ivAcceptCancel, ivAcceptMask, ivAvatar,
          ivAvatarBorder, ivCover, llInfo, lottieAccept, pickUpTipsIv, pickUpTipsLl, pickUpTipsTv,
          progressbar, realAuthIv, surfaceView, tagsTv, tvAcceptMask, tvAcceptTip, tvConnecting,
          tvCostNotice, tvNick, tvTips);
    }
    // Only the first missing view is named; for example, a layout lacking both tv_nick and tv_tips
    // reports "tvNick", the earlier of the two in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
