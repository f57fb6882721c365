/*
 * Gives typed access to the views of popup_av_call_guide, so callers can reach the profile block,
 * the tip texts and the audio and video call rows without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves each child by id, in the same order
 * as the fields, and then builds the instance, or throws on the first child it cannot find. An
 * instance only holds references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.lannenia.common.image.NetImageView;

import cn.moyu.chat.R;

/**
 * Binding for popup_av_call_guide: the call guide popup: profile, tips and the audio and video call buttons.
 */
public final class PopupAvCallGuideBinding {
  /**
   * This is the layout root as bind received it. bind casts it to FrameLayout after all nine
   * lookups pass, so a layout whose top element is not a FrameLayout fails there with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;
  @NonNull public final LinearLayout contentLl;
  @NonNull public final ConstraintLayout profileView;
  @NonNull public final NetImageView avatarImg;
  @NonNull public final NetImageView realAuthImg;
  @NonNull public final TextView nickTxt;
  @NonNull public final TextView tipTxt;
  @NonNull public final TextView majorTipsIv;
  @NonNull public final LinearLayout callAudioLl;
  @NonNull public final LinearLayout callVideoLl;

  /**
   * Stores the references as given and checks none of them; only bind ensures that each one is
   * non-null.
   */
  public PopupAvCallGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLl, @NonNull ConstraintLayout profileView, @NonNull NetImageView avatarImg, @NonNull NetImageView realAuthImg, @NonNull TextView nickTxt, @NonNull TextView tipTxt, @NonNull TextView majorTipsIv, @NonNull LinearLayout callAudioLl, @NonNull LinearLayout callVideoLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.profileView = profileView;
    this.avatarImg = avatarImg;
    this.realAuthImg = realAuthImg;
    this.nickTxt = nickTxt;
    this.tipTxt = tipTxt;
    this.majorTipsIv = majorTipsIv;
    this.callAudioLl = callAudioLl;
    this.callVideoLl = callVideoLl;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAvCallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAvCallGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Passing parent still
    // lets it build fitting LayoutParams for the root, and attaching here would make the inflater
    // return the parent instead of the popup's root, which bind needs.
    View root = inflater.inflate(R.layout.popup_av_call_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view throws NullPointerException naming its field. */
  @NonNull
  public static PopupAvCallGuideBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to a field name just before each lookup, so a break out of this labelled
    // block leaves the name of the view that was not found. Lookups stop at the first miss: if
    // tip_txt is absent, the message ends in "tipTxt" and the last three ids are never looked up.
    missingId: {
      missingId = "contentLl";
      LinearLayout contentLl = rootView.findViewById(R.id.content_ll);
      if (contentLl == null) {
        break missingId;
      }
      missingId = "profileView";
      ConstraintLayout profileView = rootView.findViewById(R.id.profile_view);
      if (profileView == null) {
        break missingId;
      }
      missingId = "avatarImg";
      NetImageView avatarImg = rootView.findViewById(R.id.avatar_img);
      if (avatarImg == null) {
        break missingId;
      }
      missingId = "realAuthImg";
      NetImageView realAuthImg = rootView.findViewById(R.id.real_auth_img);
      if (realAuthImg == null) {
        break missingId;
      }
      missingId = "nickTxt";
      TextView nickTxt = rootView.findViewById(R.id.nick_txt);
      if (nickTxt == null) {
        break missingId;
      }
      missingId = "tipTxt";
      TextView tipTxt = rootView.findViewById(R.id.tip_txt);
      if (tipTxt == null) {
        break missingId;
      }
      missingId = "majorTipsIv";
      TextView majorTipsIv = rootView.findViewById(R.id.major_tips_iv);
      if (majorTipsIv == null) {
        break missingId;
      }
      missingId = "callAudioLl";
      LinearLayout callAudioLl = rootView.findViewById(R.id.call_audio_ll);
      if (callAudioLl == null) {
        break missingId;
      }
      missingId = "callVideoLl";
      LinearLayout callVideoLl = rootView.findViewById(R.id.call_video_ll);
      if (callVideoLl == null) {
        break missingId;
      }
      // This return is reached only when all nine lookups have found their views.
      return new PopupAvCallGuideBinding((FrameLayout) rootView, contentLl, profileView, avatarImg, realAuthImg, nickTxt, tipTxt, majorTipsIv, callAudioLl, callVideoLl);
    }
    // This line can only be reached through a break, so missingId always names a view that was
    // really missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
