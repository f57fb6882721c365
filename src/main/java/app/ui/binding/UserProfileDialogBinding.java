/*
 * Binds the user_profile_dialog layout, giving final fields for its twenty-six child views:
 * containers, text views, NetImageView and TypeFontTextView instances, a TagListView and a plain
 * divider View. inflate builds the tree with attachment deferred to addView. bind then looks up
 * every child by id in field order, and either wraps them with the root cast to ConstraintLayout
 * or throws a NullPointerException naming the first view it could not find. The binding holds only
 * references and sets no text, images or visibility itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.view.TagListView;
import cn.lannenia.maybe.view.TypeFontTextView;

public final class UserProfileDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Charm group: container, level and title text, and the value in a TypeFontTextView; the wealth
   * fields further down mirror this set with the same four view types.
   */
  @NonNull
  public final ConstraintLayout charmCs;

  @NonNull
  public final TextView charmLevelTv;

  @NonNull
  public final TextView charmValueTitleTv;

  /**
   * Declared as TypeFontTextView, so the view under R.id.charm_value_tv must be that class or a
   * subclass; a plain TextView there would fail the cast at the assignment in bind.
   */
  @NonNull
  public final TypeFontTextView charmValueTv;

  /**
   * Found by R.id.cs_wealth_and_charm as a separate lookup from charmCs and wealthCs; bind does
   * not check that it contains them.
   */
  @NonNull
  public final ConstraintLayout csWealthAndCharm;

  @NonNull
  public final ImageView iconCharmIv;

  @NonNull
  public final ImageView iconWealthIv;

  @NonNull
  public final ConstraintLayout idCs;

  /**
   * The avatar and both guard images are NetImageView instances found by id; bind only locates
   * them.
   */
  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final NetImageView ivGuardAvatar;

  @NonNull
  public final NetImageView ivGuardDress;

  /**
   * Typed as TagListView, so the view under R.id.ll_tags must be that class.
   */
  @NonNull
  public final TagListView llTags;

  /**
   * The mute status container and its text are separate lookups, and both must exist for bind to
   * succeed even when the status is not shown.
   */
  @NonNull
  public final LinearLayout muteStatusLl;

  @NonNull
  public final TextView muteTxt;

  @NonNull
  public final NetImageView specialIdIv;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSignature;

  /**
   * Typed as plain View, so any view class under R.id.view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout wealthCs;

  @NonNull
  public final TextView wealthLevelTv;

  @NonNull
  public final TextView wealthValueTitleTv;

  @NonNull
  public final TypeFontTextView wealthValueTv;

  /**
   * Takes twenty-seven parameters: the root followed by the children in the same order as the
   * fields and as bind passes them; swapping two of the same type would still compile but point
   * fields at the wrong views.
   */
  public UserProfileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout charmCs, @NonNull TextView charmLevelTv,
      @NonNull TextView charmValueTitleTv, @NonNull TypeFontTextView charmValueTv,
      @NonNull ConstraintLayout csWealthAndCharm, @NonNull ImageView iconCharmIv,
      @NonNull ImageView iconWealthIv, @NonNull ConstraintLayout idCs,
      @NonNull NetImageView ivAvatar, @NonNull NetImageView ivGuardAvatar,
      @NonNull NetImageView ivGuardDress, @NonNull TagListView llTags,
      @NonNull LinearLayout muteStatusLl, @NonNull TextView muteTxt,
      @NonNull NetImageView specialIdIv, @NonNull TextView tvAt, @NonNull TextView tvId,
      @NonNull TextView tvLike, @NonNull TextView tvNick, @NonNull TextView tvSendGift,
      @NonNull TextView tvSignature, @NonNull View viewDivider, @NonNull ConstraintLayout wealthCs,
      @NonNull TextView wealthLevelTv, @NonNull TextView wealthValueTitleTv,
      @NonNull TypeFontTextView wealthValueTv) {
    this.rootView = rootView;
    this.charmCs = charmCs;
    this.charmLevelTv = charmLevelTv;
    this.charmValueTitleTv = charmValueTitleTv;
    this.charmValueTv = charmValueTv;
    this.csWealthAndCharm = csWealthAndCharm;
    this.iconCharmIv = iconCharmIv;
    this.iconWealthIv = iconWealthIv;
    this.idCs = idCs;
    this.ivAvatar = ivAvatar;
    this.ivGuardAvatar = ivGuardAvatar;
    this.ivGuardDress = ivGuardDress;
    this.llTags = llTags;
    this.muteStatusLl = muteStatusLl;
    this.muteTxt = muteTxt;
    this.specialIdIv = specialIdIv;
    this.tvAt = tvAt;
    this.tvId = tvId;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
    this.tvSendGift = tvSendGift;
    this.tvSignature = tvSignature;
    this.viewDivider = viewDivider;
    this.wealthCs = wealthCs;
    this.wealthLevelTv = wealthLevelTv;
    this.wealthValueTitleTv = wealthValueTitleTv;
    this.wealthValueTv = wealthValueTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.user_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its view's name in missingId, so the break carries the right name
    // out of the block. Across the 26 sequential lookups, a missing tv_nick is reported as
    // "tvNick" only if every earlier view, from charmCs through tvLike, was found.
    missingId: {
      missingId = "charmCs";
      ConstraintLayout charmCs = rootView.findViewById(R.id.charm_cs);
      if (charmCs == null) {
        break missingId;
      }

      missingId = "charmLevelTv";
      TextView charmLevelTv = rootView.findViewById(R.id.charm_level_tv);
      if (charmLevelTv == null) {
        break missingId;
      }

      missingId = "charmValueTitleTv";
      TextView charmValueTitleTv = rootView.findViewById(R.id.charm_value_title_tv);
      if (charmValueTitleTv == null) {
        break missingId;
      }

      missingId = "charmValueTv";
      TypeFontTextView charmValueTv = rootView.findViewById(R.id.charm_value_tv);
      if (charmValueTv == null) {
        break missingId;
      }

      missingId = "csWealthAndCharm";
      ConstraintLayout csWealthAndCharm = rootView.findViewById(R.id.cs_wealth_and_charm);
      if (csWealthAndCharm == null) {
        break missingId;
      }

      missingId = "iconCharmIv";
      ImageView iconCharmIv = rootView.findViewById(R.id.icon_charm_iv);
      if (iconCharmIv == null) {
        break missingId;
      }

      missingId = "iconWealthIv";
      ImageView iconWealthIv = rootView.findViewById(R.id.icon_wealth_iv);
      if (iconWealthIv == null) {
        break missingId;
      }

      missingId = "idCs";
      ConstraintLayout idCs = rootView.findViewById(R.id.id_cs);
      if (idCs == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      NetImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivGuardAvatar";
      NetImageView ivGuardAvatar = rootView.findViewById(R.id.iv_guard_avatar);
      if (ivGuardAvatar == null) {
        break missingId;
      }

      missingId = "ivGuardDress";
      NetImageView ivGuardDress = rootView.findViewById(R.id.iv_guard_dress);
      if (ivGuardDress == null) {
        break missingId;
      }

      missingId = "llTags";
      TagListView llTags = rootView.findViewById(R.id.ll_tags);
      if (llTags == null) {
        break missingId;
      }

      missingId = "muteStatusLl";
      LinearLayout muteStatusLl = rootView.findViewById(R.id.mute_status_ll);
      if (muteStatusLl == null) {
        break missingId;
      }

      missingId = "muteTxt";
      TextView muteTxt = rootView.findViewById(R.id.mute_txt);
      if (muteTxt == null) {
        break missingId;
      }

      missingId = "specialIdIv";
      NetImageView specialIdIv = rootView.findViewById(R.id.special_id_iv);
      if (specialIdIv == null) {
        break missingId;
      }

      missingId = "tvAt";
      TextView tvAt = rootView.findViewById(R.id.tv_at);
      if (tvAt == null) {
        break missingId;
      }

      missingId = "tvId";
      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      missingId = "tvLike";
      TextView tvLike = rootView.findViewById(R.id.tv_like);
      if (tvLike == null) {
        break missingId;
      }

      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        break missingId;
      }

      missingId = "tvSendGift";
      TextView tvSendGift = rootView.findViewById(R.id.tv_send_gift);
      if (tvSendGift == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      // findViewById ignores visibility, so a hidden divider still passes this check; only its
      // absence from the layout makes bind throw.
      missingId = "viewDivider";
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      missingId = "wealthCs";
      ConstraintLayout wealthCs = rootView.findViewById(R.id.wealth_cs);
      if (wealthCs == null) {
        break missingId;
      }

      missingId = "wealthLevelTv";
      TextView wealthLevelTv = rootView.findViewById(R.id.wealth_level_tv);
      if (wealthLevelTv == null) {
        break missingId;
      }

      missingId = "wealthValueTitleTv";
      TextView wealthValueTitleTv = rootView.findViewById(R.id.wealth_value_title_tv);
      if (wealthValueTitleTv == null) {
        break missingId;
      }

      missingId = "wealthValueTv";
      TypeFontTextView wealthValueTv = rootView.findViewById(R.id.wealth_value_tv);
      if (wealthValueTv == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root of the wrong type passes
      // every lookup and fails here with a ClassCastException.
      return new UserProfileDialogBinding((ConstraintLayout) rootView, charmCs, charmLevelTv,
          charmValueTitleTv, charmValueTv, csWealthAndCharm, iconCharmIv, iconWealthIv, idCs,
          ivAvatar, ivGuardAvatar, ivGuardDress, llTags, muteStatusLl, muteTxt, specialIdIv, tvAt,
          tvId, tvLike, tvNick, tvSendGift, tvSignature, viewDivider, wealthCs, wealthLevelTv,
          wealthValueTitleTv, wealthValueTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
