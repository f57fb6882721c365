/*
 * Wraps the layout_av_chat_mini_entry layout so callers reach eight child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by id and stops at the first one that is absent, throwing
 * with its name; otherwise it builds the binding around the root. A root passed to bind directly
 * must hold all eight ids and be a ConstraintLayout, or the cast in bind fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class AvChatMiniEntryBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; it is not looked up by id, so it is the
   * same object callers attach or display.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioEntryTv;

  @NonNull
  public final ConstraintLayout entryCs;

  @NonNull
  public final ImageView fullscreenIv;

  @NonNull
  public final FrameLayout localVideoEntryFl;

  @NonNull
  public final TextView maskTipTv;

  @NonNull
  public final FrameLayout remoteVideoEntryFl;

  @NonNull
  public final ImageView videoBgIv;

  @NonNull
  public final ConstraintLayout videoEntryCs;

  /**
   * Stores the references as given without checking them; the null checks live in bind, so a
   * caller using this constructor directly must supply real views.
   */
  public AvChatMiniEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioEntryTv, @NonNull ConstraintLayout entryCs,
      @NonNull ImageView fullscreenIv, @NonNull FrameLayout localVideoEntryFl,
      @NonNull TextView maskTipTv, @NonNull FrameLayout remoteVideoEntryFl,
      @NonNull ImageView videoBgIv, @NonNull ConstraintLayout videoEntryCs) {
    this.rootView = rootView;
    this.audioEntryTv = audioEntryTv;
    this.entryCs = entryCs;
    this.fullscreenIv = fullscreenIv;
    this.localVideoEntryFl = localVideoEntryFl;
    this.maskTipTv = maskTipTv;
    this.remoteVideoEntryFl = remoteVideoEntryFl;
    this.videoBgIv = videoBgIv;
    this.videoEntryCs = videoEntryCs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvChatMiniEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvChatMiniEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of the inflate call and done by addView below, while a given parent
    // still supplies layout params for the root; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_av_chat_mini_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvChatMiniEntryBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, so a null result breaks out carrying that view's
    // name. For example, if entry_cs is absent, audioEntryTv passes, missingId becomes "entryCs"
    // and the exception reads "Missing required view with ID: entryCs". Only the first absent view
    // in this order is reported.
    missingId: {
      missingId = "audioEntryTv";
      TextView audioEntryTv = rootView.findViewById(R.id.audio_entry_tv);
      if (audioEntryTv == null) {
        break missingId;
      }

      missingId = "entryCs";
      ConstraintLayout entryCs = rootView.findViewById(R.id.entry_cs);
      if (entryCs == null) {
        break missingId;
      }

      missingId = "fullscreenIv";
      ImageView fullscreenIv = rootView.findViewById(R.id.fullscreen_iv);
      if (fullscreenIv == null) {
        break missingId;
      }

      missingId = "localVideoEntryFl";
      FrameLayout localVideoEntryFl = rootView.findViewById(R.id.local_video_entry_fl);
      if (localVideoEntryFl == null) {
        break missingId;
      }

      missingId = "maskTipTv";
      TextView maskTipTv = rootView.findViewById(R.id.mask_tip_tv);
      if (maskTipTv == null) {
        break missingId;
      }

      missingId = "remoteVideoEntryFl";
      FrameLayout remoteVideoEntryFl = rootView.findViewById(R.id.remote_video_entry_fl);
      if (remoteVideoEntryFl == null) {
        break missingId;
      }

      missingId = "videoBgIv";
      ImageView videoBgIv = rootView.findViewById(R.id.video_bg_iv);
      if (videoBgIv == null) {
        break missingId;
      }

      missingId = "videoEntryCs";
      ConstraintLayout videoEntryCs = rootView.findViewById(R.id.video_entry_cs);
      if (videoEntryCs == null) {
        break missingId;
      }

      return new AvChatMiniEntryBinding((ConstraintLayout) rootView, audioEntryTv, entryCs,
          fullscreenIv, localVideoEntryFl, maskTipTv, remoteVideoEntryFl, videoBgIv, videoEntryCs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
