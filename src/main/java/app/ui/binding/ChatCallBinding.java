/*
 * Holds direct, typed references to the forty child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach each view through a field instead of searching the tree
 * again. The static bind method does all the searching. It looks up each id under the given root
 * in a fixed order and stops at the first one that is absent. Otherwise it hands every found view,
 * plus the root, to the constructor. The class inflates nothing itself, so the caller must already
 * have a view built from the matching layout before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the view tree
 * it was built from; binding a new tree needs a new instance from bind.
 */
public final class ChatCallBinding {
  /**
   * The same object that was passed to bind, stored under its ConstraintLayout type; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csActionLeft;

  @NonNull
  public final ConstraintLayout csChatBottom;

  @NonNull
  public final ConstraintLayout csLocalVideoMask;

  @NonNull
  public final ConstraintLayout csOutDiamondTip;

  @NonNull
  public final FrameLayout flLocalVideoContainer;

  @NonNull
  public final TextView gameEntryTipsTv;

  @NonNull
  public final ImageView gameModeBeautySettingIv;

  @NonNull
  public final LottieAnimationView gameModeLottieChatGift;

  @NonNull
  public final NetImageView ivCallingAvatar;

  @NonNull
  public final ImageView ivCallingAvatarBorder;

  @NonNull
  public final ImageView ivChatBeautySetting;

  @NonNull
  public final ImageView ivChatCancel;

  @NonNull
  public final ImageView ivChatGame;

  @NonNull
  public final ImageView ivChatMini;

  @NonNull
  public final ImageView ivChatReport;

  @NonNull
  public final ImageView ivChatSpeaker;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final ImageView ivTopics;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LottieAnimationView lottieChatGift;

  @NonNull
  public final ConstraintLayout oneKeyGiftCs;

  @NonNull
  public final NetImageView oneKeyGiftImg;

  @NonNull
  public final TextView oneKeyGiftTxt;

  @NonNull
  public final ConstraintLayout redPackageCs;

  @NonNull
  public final ImageView redPackageIv;

  @NonNull
  public final TextView redPackageRewardTipsTv;

  @NonNull
  public final TextView redPackageStatusTv;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final FrameLayout truthOrDareGameVs;

  @NonNull
  public final TextView tvCallingNick;

  @NonNull
  public final TextView tvCallingTips;

  @NonNull
  public final TextView tvChatGame;

  @NonNull
  public final TextView tvChatGift;

  @NonNull
  public final TextView tvChatSpeaker;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvDiamondLessTip;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTopic;

  public ChatCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csActionLeft, @NonNull ConstraintLayout csChatBottom,
      @NonNull ConstraintLayout csLocalVideoMask, @NonNull ConstraintLayout csOutDiamondTip,
      @NonNull FrameLayout flLocalVideoContainer, @NonNull TextView gameEntryTipsTv,
      @NonNull ImageView gameModeBeautySettingIv,
      @NonNull LottieAnimationView gameModeLottieChatGift, @NonNull NetImageView ivCallingAvatar,
      @NonNull ImageView ivCallingAvatarBorder, @NonNull ImageView ivChatBeautySetting,
      @NonNull ImageView ivChatCancel, @NonNull ImageView ivChatGame, @NonNull ImageView ivChatMini,
      @NonNull ImageView ivChatReport, @NonNull ImageView ivChatSpeaker, @NonNull ImageView ivMask,
      @NonNull ImageView ivTopCover, @NonNull ImageView ivTopics, @NonNull LinearLayout llTopic,
      @NonNull LottieAnimationView lottieChatGift, @NonNull ConstraintLayout oneKeyGiftCs,
      @NonNull NetImageView oneKeyGiftImg, @NonNull TextView oneKeyGiftTxt,
      @NonNull ConstraintLayout redPackageCs, @NonNull ImageView redPackageIv,
      @NonNull TextView redPackageRewardTipsTv, @NonNull TextView redPackageStatusTv,
      @NonNull RecyclerView rvEmotion, @NonNull FrameLayout truthOrDareGameVs,
      @NonNull TextView tvCallingNick, @NonNull TextView tvCallingTips, @NonNull TextView tvChatGame,
      @NonNull TextView tvChatGift, @NonNull TextView tvChatSpeaker, @NonNull TextView tvChatTime,
      @NonNull TextView tvDiamondLessTip, @NonNull TextView tvRecharge, @NonNull TextView tvReward,
      @NonNull TextView tvTopic) {
    // Plain reference copies: the binding shares the views with the tree, so changes made through
    // a field, such as visibility or text, act on the views on screen.
    this.rootView = rootView;
    this.csActionLeft = csActionLeft;
    this.csChatBottom = csChatBottom;
    this.csLocalVideoMask = csLocalVideoMask;
    this.csOutDiamondTip = csOutDiamondTip;
    this.flLocalVideoContainer = flLocalVideoContainer;
    this.gameEntryTipsTv = gameEntryTipsTv;
    this.gameModeBeautySettingIv = gameModeBeautySettingIv;
    this.gameModeLottieChatGift = gameModeLottieChatGift;
    this.ivCallingAvatar = ivCallingAvatar;
    this.ivCallingAvatarBorder = ivCallingAvatarBorder;
    this.ivChatBeautySetting = ivChatBeautySetting;
    this.ivChatCancel = ivChatCancel;
    this.ivChatGame = ivChatGame;
    this.ivChatMini = ivChatMini;
    this.ivChatReport = ivChatReport;
    this.ivChatSpeaker = ivChatSpeaker;
    this.ivMask = ivMask;
    this.ivTopCover = ivTopCover;
    this.ivTopics = ivTopics;
    this.llTopic = llTopic;
    this.lottieChatGift = lottieChatGift;
    this.oneKeyGiftCs = oneKeyGiftCs;
    this.oneKeyGiftImg = oneKeyGiftImg;
    this.oneKeyGiftTxt = oneKeyGiftTxt;
    this.redPackageCs = redPackageCs;
    this.redPackageIv = redPackageIv;
    this.redPackageRewardTipsTv = redPackageRewardTipsTv;
    this.redPackageStatusTv = redPackageStatusTv;
    this.rvEmotion = rvEmotion;
    this.truthOrDareGameVs = truthOrDareGameVs;
    this.tvCallingNick = tvCallingNick;
    this.tvCallingTips = tvCallingTips;
    this.tvChatGame = tvChatGame;
    this.tvChatGift = tvChatGift;
    this.tvChatSpeaker = tvChatSpeaker;
    this.tvChatTime = tvChatTime;
    this.tvDiamondLessTip = tvDiamondLessTip;
    this.tvRecharge = tvRecharge;
    this.tvReward = tvReward;
    this.tvTopic = tvTopic;
  }

  /**
   * Returns the root of the bound tree, the view under which bind ran every lookup, for example to
   * hand to a parent or to set as content.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an already inflated tree. findViewById checks the root and then its
   * descendants, so an id can match at any depth. Each result is assigned to a local of the
   * field's type, so a view of another class under that id fails with a ClassCastException at that
   * assignment.
   */
  @NonNull
  public static ChatCallBinding bind(@NonNull View rootView) {
    // Holds the resource id of the current lookup; it only feeds findViewById and is not part of
    // the error message.
    int id;
    // Field name of the view being looked up, reported if it is missing
    String missingId;
    // The labeled block turns each failed lookup into a jump: break missingId skips the remaining
    // lookups and the return, landing on the throw below with missingId still naming the view that
    // was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first absent
      // view is reported; a layout missing both csChatBottom and tvTopic produces a message about
      // csChatBottom alone.
      id = R.id.cs_action_left;
      missingId = "csActionLeft";
      // Each step records id and missingId before it searches, so the name is already set when the
      // null check breaks out.
      ConstraintLayout csActionLeft = rootView.findViewById(id);
      // findViewById returns null when neither the root nor any descendant carries this id; that
      // is the only failure this check detects.
      if (csActionLeft == null) {
        break missingId;
      }

      id = R.id.cs_chat_bottom;
      missingId = "csChatBottom";
      ConstraintLayout csChatBottom = rootView.findViewById(id);
      if (csChatBottom == null) {
        break missingId;
      }

      id = R.id.cs_local_video_mask;
      missingId = "csLocalVideoMask";
      ConstraintLayout csLocalVideoMask = rootView.findViewById(id);
      if (csLocalVideoMask == null) {
        break missingId;
      }

      id = R.id.cs_out_diamond_tip;
      missingId = "csOutDiamondTip";
      ConstraintLayout csOutDiamondTip = rootView.findViewById(id);
      if (csOutDiamondTip == null) {
        break missingId;
      }

      id = R.id.fl_local_video_container;
      missingId = "flLocalVideoContainer";
      FrameLayout flLocalVideoContainer = rootView.findViewById(id);
      if (flLocalVideoContainer == null) {
        break missingId;
      }

      id = R.id.game_entry_tips_tv;
      missingId = "gameEntryTipsTv";
      TextView gameEntryTipsTv = rootView.findViewById(id);
      if (gameEntryTipsTv == null) {
        break missingId;
      }

      id = R.id.game_mode_beauty_setting_iv;
      missingId = "gameModeBeautySettingIv";
      ImageView gameModeBeautySettingIv = rootView.findViewById(id);
      if (gameModeBeautySettingIv == null) {
        break missingId;
      }

      id = R.id.game_mode_lottie_chat_gift;
      missingId = "gameModeLottieChatGift";
      LottieAnimationView gameModeLottieChatGift = rootView.findViewById(id);
      if (gameModeLottieChatGift == null) {
        break missingId;
      }

      id = R.id.iv_calling_avatar;
      missingId = "ivCallingAvatar";
      // Library widget classes such as this one are looked up the same way as platform widgets;
      // only the declared type of the local changes.
      NetImageView ivCallingAvatar = rootView.findViewById(id);
      if (ivCallingAvatar == null) {
        break missingId;
      }

      id = R.id.iv_calling_avatar_border;
      missingId = "ivCallingAvatarBorder";
      ImageView ivCallingAvatarBorder = rootView.findViewById(id);
      if (ivCallingAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_chat_beauty_setting;
      missingId = "ivChatBeautySetting";
      ImageView ivChatBeautySetting = rootView.findViewById(id);
      if (ivChatBeautySetting == null) {
        break missingId;
      }

      id = R.id.iv_chat_cancel;
      missingId = "ivChatCancel";
      ImageView ivChatCancel = rootView.findViewById(id);
      if (ivChatCancel == null) {
        break missingId;
      }

      id = R.id.iv_chat_game;
      missingId = "ivChatGame";
      ImageView ivChatGame = rootView.findViewById(id);
      if (ivChatGame == null) {
        break missingId;
      }

      id = R.id.iv_chat_mini;
      missingId = "ivChatMini";
      ImageView ivChatMini = rootView.findViewById(id);
      if (ivChatMini == null) {
        break missingId;
      }

      id = R.id.iv_chat_report;
      missingId = "ivChatReport";
      ImageView ivChatReport = rootView.findViewById(id);
      if (ivChatReport == null) {
        break missingId;
      }

      id = R.id.iv_chat_speaker;
      missingId = "ivChatSpeaker";
      ImageView ivChatSpeaker = rootView.findViewById(id);
      if (ivChatSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      missingId = "ivMask";
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_top_cover;
      missingId = "ivTopCover";
      ImageView ivTopCover = rootView.findViewById(id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.iv_topics;
      missingId = "ivTopics";
      ImageView ivTopics = rootView.findViewById(id);
      if (ivTopics == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      missingId = "llTopic";
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.lottie_chat_gift;
      missingId = "lottieChatGift";
      // This is one of two LottieAnimationView references, the other being gameModeLottieChatGift;
      // they come from different ids, so each field points at its own view.
      LottieAnimationView lottieChatGift = rootView.findViewById(id);
      if (lottieChatGift == null) {
        break missingId;
      }

      id = R.id.one_key_gift_cs;
      missingId = "oneKeyGiftCs";
      ConstraintLayout oneKeyGiftCs = rootView.findViewById(id);
      if (oneKeyGiftCs == null) {
        break missingId;
      }

      id = R.id.one_key_gift_img;
      missingId = "oneKeyGiftImg";
      NetImageView oneKeyGiftImg = rootView.findViewById(id);
      if (oneKeyGiftImg == null) {
        break missingId;
      }

      id = R.id.one_key_gift_txt;
      missingId = "oneKeyGiftTxt";
      TextView oneKeyGiftTxt = rootView.findViewById(id);
      if (oneKeyGiftTxt == null) {
        break missingId;
      }

      // Containers and the views inside them are all searched from the same root, not from each
      // other. Each id must therefore be reachable from rootView, and if two views share an id,
      // findViewById returns the first one it meets.
      id = R.id.red_package_cs;
      missingId = "redPackageCs";
      ConstraintLayout redPackageCs = rootView.findViewById(id);
      if (redPackageCs == null) {
        break missingId;
      }

      id = R.id.red_package_iv;
      missingId = "redPackageIv";
      ImageView redPackageIv = rootView.findViewById(id);
      if (redPackageIv == null) {
        break missingId;
      }

      id = R.id.red_package_reward_tips_tv;
      missingId = "redPackageRewardTipsTv";
      TextView redPackageRewardTipsTv = rootView.findViewById(id);
      if (redPackageRewardTipsTv == null) {
        break missingId;
      }

      id = R.id.red_package_status_tv;
      missingId = "redPackageStatusTv";
      TextView redPackageStatusTv = rootView.findViewById(id);
      if (redPackageStatusTv == null) {
        break missingId;
      }

      id = R.id.rv_emotion;
      missingId = "rvEmotion";
      // The RecyclerView is only located here; this class attaches no adapter to it.
      RecyclerView rvEmotion = rootView.findViewById(id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.truth_or_dare_game_vs;
      missingId = "truthOrDareGameVs";
      FrameLayout truthOrDareGameVs = rootView.findViewById(id);
      if (truthOrDareGameVs == null) {
        break missingId;
      }

      id = R.id.tv_calling_nick;
      missingId = "tvCallingNick";
      TextView tvCallingNick = rootView.findViewById(id);
      if (tvCallingNick == null) {
        break missingId;
      }

      id = R.id.tv_calling_tips;
      missingId = "tvCallingTips";
      TextView tvCallingTips = rootView.findViewById(id);
      if (tvCallingTips == null) {
        break missingId;
      }

      id = R.id.tv_chat_game;
      missingId = "tvChatGame";
      TextView tvChatGame = rootView.findViewById(id);
      if (tvChatGame == null) {
        break missingId;
      }

      id = R.id.tv_chat_gift;
      missingId = "tvChatGift";
      TextView tvChatGift = rootView.findViewById(id);
      if (tvChatGift == null) {
        break missingId;
      }

      id = R.id.tv_chat_speaker;
      missingId = "tvChatSpeaker";
      TextView tvChatSpeaker = rootView.findViewById(id);
      if (tvChatSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      missingId = "tvChatTime";
      TextView tvChatTime = rootView.findViewById(id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_diamond_less_tip;
      missingId = "tvDiamondLessTip";
      TextView tvDiamondLessTip = rootView.findViewById(id);
      if (tvDiamondLessTip == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      missingId = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      missingId = "tvReward";
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      missingId = "tvTopic";
      // Last lookup; reaching the return below means every required view was found.
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A tree whose root is
      // another class therefore throws ClassCastException here, not the NullPointerException
      // below, even though every child was present.
      return new ChatCallBinding((ConstraintLayout) rootView, csActionLeft, csChatBottom,
          csLocalVideoMask, csOutDiamondTip, flLocalVideoContainer, gameEntryTipsTv,
          gameModeBeautySettingIv, gameModeLottieChatGift, ivCallingAvatar, ivCallingAvatarBorder,
          ivChatBeautySetting, ivChatCancel, ivChatGame, ivChatMini, ivChatReport, ivChatSpeaker,
          ivMask, ivTopCover, ivTopics, llTopic, lottieChatGift, oneKeyGiftCs, oneKeyGiftImg,
          oneKeyGiftTxt, redPackageCs, redPackageIv, redPackageRewardTipsTv, redPackageStatusTv,
          rvEmotion, truthOrDareGameVs, tvCallingNick, tvCallingTips, tvChatGame, tvChatGift,
          tvChatSpeaker, tvChatTime, tvDiamondLessTip, tvRecharge, tvReward, tvTopic);
    }
    // Reached only through a break, when missingId holds a field name such as "ivChatMini" and the
    // message reads "Missing required view with ID: ivChatMini". Throwing instead of returning
    // null means callers of bind never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
