/*
 * Holds typed references to the views of the user profile screen layout, taken from one inflated
 * view tree so callers never search by ID themselves. Callers either call inflate, which builds
 * the tree from R.layout.activity_user_profile and then calls bind, or call bind directly on a
 * tree they already have. bind looks up 83 child views by resource ID in a fixed order and passes
 * them, with the root, to the constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that view, so an instance exists only when every lookup succeeded.
 * All fields are final and set once, so a binding stays tied to the tree it was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.common.view.LoadingView;
import cn.lannenia.maybe.view.TypeFontTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.work.view.AvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGView;

/**
 * Final and holding only final fields, so a binding cannot be extended or repointed at another
 * tree once built; rebuilding a screen means calling inflate or bind again for a new instance.
 */
public final class ActivityUserProfileBinding {
  /**
   * The view passed to bind, kept as its CoordinatorLayout type because bind casts it before
   * construction; getRoot returns exactly this reference, and every other field is a view found
   * beneath or at it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final LottieAnimationView audioPlayLottieView;

  @NonNull
  public final AvatarView avatarIv;

  /**
   * Kept like the visible views: bind fails if the layout lacks R.id.barrier, even though a
   * Barrier only guides the placement of other views in its ConstraintLayout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NetImageView bottomBgIv;

  @NonNull
  public final ConstraintLayout charmCs;

  @NonNull
  public final TextView charmLevelTv;

  @NonNull
  public final TextView charmValueTitleTv;

  @NonNull
  public final TypeFontTextView charmValueTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView contentBgIv;

  @NonNull
  public final ConstraintLayout contentCs;

  @NonNull
  public final NetImageView contentTopBgIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ConstraintLayout couplesCs;

  @NonNull
  public final ConstraintLayout csAction;

  @NonNull
  public final LinearLayout csActionLeft;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csWealthAndCharm;

  /**
   * Two PAGView references are kept side by side, fallGleanPag and gleanPag, each bound from its
   * own ID, so code driving one animation never reaches the other through this field.
   */
  @NonNull
  public final PAGView fallGleanPag;

  @NonNull
  public final PAGView gleanPag;

  @NonNull
  public final TextView goCpTv;

  @NonNull
  public final ImageView guardArrowIv;

  @NonNull
  public final ConstraintLayout guardCs;

  @NonNull
  public final TextView guardDescTitleTv;

  @NonNull
  public final TypeFontTextView guardDescTv;

  @NonNull
  public final TextView guardTitleTv;

  /**
   * Held as a plain View, so only the View API (click listeners, visibility) is available here
   * without a cast by the caller.
   */
  @NonNull
  public final View houseClickView;

  @NonNull
  public final NetImageView houseIv;

  @NonNull
  public final ImageView iconCharmIv;

  @NonNull
  public final ImageView iconWealthIv;

  /**
   * Also a plain View; bind checks only that R.id.id_divider exists, not what subclass the layout
   * uses for it.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout indicatorCs;

  @NonNull
  public final IconButtonTextView ivBack;

  @NonNull
  public final NetImageView ivCar;

  @NonNull
  public final ImageView ivCarTag;

  @NonNull
  public final ImageView ivChatAudio;

  @NonNull
  public final ImageView ivChatVideo;

  @NonNull
  public final NetImageView ivGuardAvatar;

  @NonNull
  public final NetImageView ivGuardDress;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final IconButtonTextView ivMore;

  @NonNull
  public final NetImageView ivRecentAchievement;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final NetImageView leftAvatarIv;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llChatOrPickUp;

  /**
   * Bound like every other child, so the loading indicator exists for the whole life of the
   * binding and is shown or hidden by callers rather than created on demand.
   */
  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final ImageView loveIv;

  @NonNull
  public final LinearLayout maybeIdLl;

  @NonNull
  public final TextView maybeIdTv;

  @NonNull
  public final NetImageView medalLabelImg;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are not set by this
   * class and stay the caller's job before items can show.
   */
  @NonNull
  public final RecyclerView mediasRv;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final SVGAImageView plantStateSvga;

  @NonNull
  public final NetImageView prankAvatarIv;

  @NonNull
  public final ConstraintLayout prankCs;

  @NonNull
  public final ImageView prankExpireIv;

  @NonNull
  public final TextView prankExpireTv;

  @NonNull
  public final TextView prankMessageTv;

  @NonNull
  public final NetImageView rightAvatarIv;

  /**
   * Found by R.id.root_view, which is a different lookup from the rootView field; since
   * findViewById also matches the view it is called on, this may be the same object as rootView
   * when the root itself carries that ID.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  /**
   * Like mediasRv, bound without an adapter, so callers must attach one before any list content
   * appears.
   */
  @NonNull
  public final RecyclerView rvVerifyInfo;

  @NonNull
  public final NetImageView specialIdIv;

  @NonNull
  public final ImageView toastIv;

  /**
   * Bound as CollapsingToolbarLayout from R.id.toolbar; the declared type must match the layout,
   * or the assignment inside bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final NetImageView topBgIv;

  @NonNull
  public final ConstraintLayout topContentCs;

  @NonNull
  public final ConstraintLayout topCs;

  @NonNull
  public final TypeFontTextView tvAudioDuration;

  @NonNull
  public final TextView tvChatOrPickUp;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView verifyTitleTv;

  /**
   * This ViewPager is bound alongside the MagicIndicator field; linking the two, and setting the
   * pager's adapter, is left to callers.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * A plain View, so code sizing it (for example, to a status bar height) sets its layout params
   * through the View API.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ConstraintLayout wealthCs;

  @NonNull
  public final TextView wealthLevelTv;

  @NonNull
  public final TextView wealthValueTitleTv;

  @NonNull
  public final TypeFontTextView wealthValueTv;

  /**
   * Stores each argument in the field of the same name without checks; the non-null guarantee
   * comes from bind, which reaches this call only after every lookup succeeded, so direct callers
   * must supply non-null views themselves.
   */
  public ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView audioPlayIv,
      @NonNull LottieAnimationView audioPlayLottieView, @NonNull AvatarView avatarIv,
      @NonNull Barrier barrier, @NonNull NetImageView bottomBgIv,
      @NonNull ConstraintLayout charmCs, @NonNull TextView charmLevelTv,
      @NonNull TextView charmValueTitleTv, @NonNull TypeFontTextView charmValueTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView contentBgIv,
      @NonNull ConstraintLayout contentCs, @NonNull NetImageView contentTopBgIv,
      @NonNull ImageView copyIv, @NonNull ConstraintLayout couplesCs,
      @NonNull ConstraintLayout csAction, @NonNull LinearLayout csActionLeft,
      @NonNull ConstraintLayout csTitle, @NonNull ConstraintLayout csWealthAndCharm,
      @NonNull PAGView fallGleanPag, @NonNull PAGView gleanPag, @NonNull TextView goCpTv,
      @NonNull ImageView guardArrowIv, @NonNull ConstraintLayout guardCs,
      @NonNull TextView guardDescTitleTv, @NonNull TypeFontTextView guardDescTv,
      @NonNull TextView guardTitleTv, @NonNull View houseClickView, @NonNull NetImageView houseIv,
      @NonNull ImageView iconCharmIv, @NonNull ImageView iconWealthIv, @NonNull View idDivider,
      @NonNull TextView idTitleTv, @NonNull MagicIndicator indicator,
      @NonNull ConstraintLayout indicatorCs, @NonNull IconButtonTextView ivBack,
      @NonNull NetImageView ivCar, @NonNull ImageView ivCarTag, @NonNull ImageView ivChatAudio,
      @NonNull ImageView ivChatVideo, @NonNull NetImageView ivGuardAvatar,
      @NonNull NetImageView ivGuardDress, @NonNull ImageView ivLike,
      @NonNull IconButtonTextView ivMore, @NonNull NetImageView ivRecentAchievement,
      @NonNull ImageView ivReward, @NonNull NetImageView leftAvatarIv, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llChatOrPickUp, @NonNull LoadingView loadView, @NonNull ImageView loveIv,
      @NonNull LinearLayout maybeIdLl, @NonNull TextView maybeIdTv,
      @NonNull NetImageView medalLabelImg, @NonNull RecyclerView mediasRv, @NonNull TextView nickTv,
      @NonNull SVGAImageView plantStateSvga, @NonNull NetImageView prankAvatarIv,
      @NonNull ConstraintLayout prankCs, @NonNull ImageView prankExpireIv,
      @NonNull TextView prankExpireTv, @NonNull TextView prankMessageTv,
      @NonNull NetImageView rightAvatarIv, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull RecyclerView rvVerifyInfo, @NonNull NetImageView specialIdIv,
      @NonNull ImageView toastIv, @NonNull CollapsingToolbarLayout toolbar,
      @NonNull NetImageView topBgIv, @NonNull ConstraintLayout topContentCs,
      @NonNull ConstraintLayout topCs, @NonNull TypeFontTextView tvAudioDuration,
      @NonNull TextView tvChatOrPickUp, @NonNull TextView tvEdit, @NonNull TextView tvOnlineStatus,
      @NonNull TextView verifyTitleTv, @NonNull ViewPager viewPager, @NonNull View viewStatusBar,
      @NonNull ConstraintLayout wealthCs, @NonNull TextView wealthLevelTv,
      @NonNull TextView wealthValueTitleTv, @NonNull TypeFontTextView wealthValueTv) {
    // Assignments follow the parameter order one for one; adding a view means adding a field, a
    // parameter, an assignment here, a lookup in bind and an argument in bind's constructor call,
    // all in matching positions.
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioPlayIv = audioPlayIv;
    this.audioPlayLottieView = audioPlayLottieView;
    this.avatarIv = avatarIv;
    this.barrier = barrier;
    this.bottomBgIv = bottomBgIv;
    this.charmCs = charmCs;
    this.charmLevelTv = charmLevelTv;
    this.charmValueTitleTv = charmValueTitleTv;
    this.charmValueTv = charmValueTv;
    this.constraintLayout = constraintLayout;
    this.contentBgIv = contentBgIv;
    this.contentCs = contentCs;
    this.contentTopBgIv = contentTopBgIv;
    this.copyIv = copyIv;
    this.couplesCs = couplesCs;
    this.csAction = csAction;
    this.csActionLeft = csActionLeft;
    this.csTitle = csTitle;
    this.csWealthAndCharm = csWealthAndCharm;
    this.fallGleanPag = fallGleanPag;
    this.gleanPag = gleanPag;
    this.goCpTv = goCpTv;
    this.guardArrowIv = guardArrowIv;
    this.guardCs = guardCs;
    this.guardDescTitleTv = guardDescTitleTv;
    this.guardDescTv = guardDescTv;
    this.guardTitleTv = guardTitleTv;
    this.houseClickView = houseClickView;
    this.houseIv = houseIv;
    this.iconCharmIv = iconCharmIv;
    this.iconWealthIv = iconWealthIv;
    this.idDivider = idDivider;
    this.idTitleTv = idTitleTv;
    this.indicator = indicator;
    this.indicatorCs = indicatorCs;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.ivCarTag = ivCarTag;
    this.ivChatAudio = ivChatAudio;
    this.ivChatVideo = ivChatVideo;
    this.ivGuardAvatar = ivGuardAvatar;
    this.ivGuardDress = ivGuardDress;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivRecentAchievement = ivRecentAchievement;
    this.ivReward = ivReward;
    this.leftAvatarIv = leftAvatarIv;
    this.llAudio = llAudio;
    this.llChatOrPickUp = llChatOrPickUp;
    this.loadView = loadView;
    this.loveIv = loveIv;
    this.maybeIdLl = maybeIdLl;
    this.maybeIdTv = maybeIdTv;
    this.medalLabelImg = medalLabelImg;
    this.mediasRv = mediasRv;
    this.nickTv = nickTv;
    this.plantStateSvga = plantStateSvga;
    this.prankAvatarIv = prankAvatarIv;
    this.prankCs = prankCs;
    this.prankExpireIv = prankExpireIv;
    this.prankExpireTv = prankExpireTv;
    this.prankMessageTv = prankMessageTv;
    this.rightAvatarIv = rightAvatarIv;
    this.rootCoordinator = rootCoordinator;
    this.rvVerifyInfo = rvVerifyInfo;
    this.specialIdIv = specialIdIv;
    this.toastIv = toastIv;
    this.toolbar = toolbar;
    this.topBgIv = topBgIv;
    this.topContentCs = topContentCs;
    this.topCs = topCs;
    this.tvAudioDuration = tvAudioDuration;
    this.tvChatOrPickUp = tvChatOrPickUp;
    this.tvEdit = tvEdit;
    this.tvOnlineStatus = tvOnlineStatus;
    this.verifyTitleTv = verifyTitleTv;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
    this.wealthCs = wealthCs;
    this.wealthLevelTv = wealthLevelTv;
    this.wealthValueTitleTv = wealthValueTitleTv;
    this.wealthValueTv = wealthValueTv;
  }

  /**
   * Returns the stored root, which callers pass to setContentView or add to a parent; it is the
   * same object bind received, not a copy.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the tree is built detached and the
   * caller decides where it goes; layout params from the root element are not resolved against any
   * parent in this case.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree, optionally adds it to parent, then binds it; the result's getRoot is the
   * inflated root whether or not it was attached.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned View is the layout root itself; with
    // true, LayoutInflater would return the parent instead, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching is done here by hand after inflation, so parent still supplies layout params
    // during inflate and the inflated root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the detached or attached root to bind, so both inflate overloads share the same lookup
    // and failure rules.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and builds the binding; it works on any tree
   * whose root is a CoordinatorLayout and that holds all the listed IDs with matching view types,
   * not only one from inflate.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found, used in the exception message.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below with break, while
    // full success leaves by the return inside, so code after the block runs only on failure.
    missingId: {
      // Each step first records the name of the view it is about to look up, so that on a break
      // missingId already holds the right name. For example, if appBar through audioPlayLottieView
      // are found but R.id.avatar_iv is not, the block exits with missingId equal to "avatarIv".
      missingId = "appBar";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the result is assigned straight to AppBarLayout, so a view of another type under this
      // ID throws ClassCastException instead.
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so when several views are absent only the earliest one
      // in this order is named in the exception and the later IDs are not searched at all.
      missingId = "audioPlayIv";
      ImageView audioPlayIv = rootView.findViewById(R.id.audio_play_iv);
      if (audioPlayIv == null) {
        break missingId;
      }

      missingId = "audioPlayLottieView";
      LottieAnimationView audioPlayLottieView = rootView.findViewById(R.id.audio_play_lottie_view);
      if (audioPlayLottieView == null) {
        break missingId;
      }

      missingId = "avatarIv";
      AvatarView avatarIv = rootView.findViewById(R.id.avatar_iv);
      if (avatarIv == null) {
        break missingId;
      }

      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "bottomBgIv";
      NetImageView bottomBgIv = rootView.findViewById(R.id.bottom_bg_iv);
      if (bottomBgIv == null) {
        break missingId;
      }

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

      // The ID here is R.id.constraintLayout, in the layout's own camel case, unlike the
      // snake_case IDs around it; the error name still follows the field.
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "contentBgIv";
      ImageView contentBgIv = rootView.findViewById(R.id.content_bg_iv);
      if (contentBgIv == null) {
        break missingId;
      }

      missingId = "contentCs";
      ConstraintLayout contentCs = rootView.findViewById(R.id.content_cs);
      if (contentCs == null) {
        break missingId;
      }

      missingId = "contentTopBgIv";
      NetImageView contentTopBgIv = rootView.findViewById(R.id.content_top_bg_iv);
      if (contentTopBgIv == null) {
        break missingId;
      }

      missingId = "copyIv";
      ImageView copyIv = rootView.findViewById(R.id.copy_iv);
      if (copyIv == null) {
        break missingId;
      }

      missingId = "couplesCs";
      ConstraintLayout couplesCs = rootView.findViewById(R.id.couples_cs);
      if (couplesCs == null) {
        break missingId;
      }

      missingId = "csAction";
      ConstraintLayout csAction = rootView.findViewById(R.id.cs_action);
      if (csAction == null) {
        break missingId;
      }

      missingId = "csActionLeft";
      LinearLayout csActionLeft = rootView.findViewById(R.id.cs_action_left);
      if (csActionLeft == null) {
        break missingId;
      }

      missingId = "csTitle";
      ConstraintLayout csTitle = rootView.findViewById(R.id.cs_title);
      if (csTitle == null) {
        break missingId;
      }

      missingId = "csWealthAndCharm";
      ConstraintLayout csWealthAndCharm = rootView.findViewById(R.id.cs_wealth_and_charm);
      if (csWealthAndCharm == null) {
        break missingId;
      }

      missingId = "fallGleanPag";
      PAGView fallGleanPag = rootView.findViewById(R.id.fall_glean_pag);
      if (fallGleanPag == null) {
        break missingId;
      }

      missingId = "gleanPag";
      PAGView gleanPag = rootView.findViewById(R.id.glean_pag);
      if (gleanPag == null) {
        break missingId;
      }

      missingId = "goCpTv";
      TextView goCpTv = rootView.findViewById(R.id.go_cp_tv);
      if (goCpTv == null) {
        break missingId;
      }

      missingId = "guardArrowIv";
      ImageView guardArrowIv = rootView.findViewById(R.id.guard_arrow_iv);
      if (guardArrowIv == null) {
        break missingId;
      }

      missingId = "guardCs";
      ConstraintLayout guardCs = rootView.findViewById(R.id.guard_cs);
      if (guardCs == null) {
        break missingId;
      }

      missingId = "guardDescTitleTv";
      TextView guardDescTitleTv = rootView.findViewById(R.id.guard_desc_title_tv);
      if (guardDescTitleTv == null) {
        break missingId;
      }

      missingId = "guardDescTv";
      TypeFontTextView guardDescTv = rootView.findViewById(R.id.guard_desc_tv);
      if (guardDescTv == null) {
        break missingId;
      }

      missingId = "guardTitleTv";
      TextView guardTitleTv = rootView.findViewById(R.id.guard_title_tv);
      if (guardTitleTv == null) {
        break missingId;
      }

      missingId = "houseClickView";
      View houseClickView = rootView.findViewById(R.id.house_click_view);
      if (houseClickView == null) {
        break missingId;
      }

      missingId = "houseIv";
      NetImageView houseIv = rootView.findViewById(R.id.house_iv);
      if (houseIv == null) {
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

      missingId = "idDivider";
      View idDivider = rootView.findViewById(R.id.id_divider);
      if (idDivider == null) {
        break missingId;
      }

      missingId = "idTitleTv";
      TextView idTitleTv = rootView.findViewById(R.id.id_title_tv);
      if (idTitleTv == null) {
        break missingId;
      }

      missingId = "indicator";
      MagicIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "indicatorCs";
      ConstraintLayout indicatorCs = rootView.findViewById(R.id.indicator_cs);
      if (indicatorCs == null) {
        break missingId;
      }

      // ivBack is typed IconButtonTextView; if the layout declares a different view class under
      // R.id.iv_back, the assignment fails with ClassCastException instead of taking the
      // missing-view path.
      missingId = "ivBack";
      IconButtonTextView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivCar";
      NetImageView ivCar = rootView.findViewById(R.id.iv_car);
      if (ivCar == null) {
        break missingId;
      }

      missingId = "ivCarTag";
      ImageView ivCarTag = rootView.findViewById(R.id.iv_car_tag);
      if (ivCarTag == null) {
        break missingId;
      }

      missingId = "ivChatAudio";
      ImageView ivChatAudio = rootView.findViewById(R.id.iv_chat_audio);
      if (ivChatAudio == null) {
        break missingId;
      }

      missingId = "ivChatVideo";
      ImageView ivChatVideo = rootView.findViewById(R.id.iv_chat_video);
      if (ivChatVideo == null) {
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

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivMore";
      IconButtonTextView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "ivRecentAchievement";
      NetImageView ivRecentAchievement = rootView.findViewById(R.id.iv_recent_achievement);
      if (ivRecentAchievement == null) {
        break missingId;
      }

      missingId = "ivReward";
      ImageView ivReward = rootView.findViewById(R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      missingId = "leftAvatarIv";
      NetImageView leftAvatarIv = rootView.findViewById(R.id.left_avatar_iv);
      if (leftAvatarIv == null) {
        break missingId;
      }

      missingId = "llAudio";
      LinearLayout llAudio = rootView.findViewById(R.id.ll_audio);
      if (llAudio == null) {
        break missingId;
      }

      missingId = "llChatOrPickUp";
      LinearLayout llChatOrPickUp = rootView.findViewById(R.id.ll_chat_or_pick_up);
      if (llChatOrPickUp == null) {
        break missingId;
      }

      missingId = "loadView";
      LoadingView loadView = rootView.findViewById(R.id.load_view);
      if (loadView == null) {
        break missingId;
      }

      missingId = "loveIv";
      ImageView loveIv = rootView.findViewById(R.id.love_iv);
      if (loveIv == null) {
        break missingId;
      }

      missingId = "maybeIdLl";
      LinearLayout maybeIdLl = rootView.findViewById(R.id.maybe_id_ll);
      if (maybeIdLl == null) {
        break missingId;
      }

      missingId = "maybeIdTv";
      TextView maybeIdTv = rootView.findViewById(R.id.maybe_id_tv);
      if (maybeIdTv == null) {
        break missingId;
      }

      missingId = "medalLabelImg";
      NetImageView medalLabelImg = rootView.findViewById(R.id.medal_label_img);
      if (medalLabelImg == null) {
        break missingId;
      }

      missingId = "mediasRv";
      RecyclerView mediasRv = rootView.findViewById(R.id.medias_rv);
      if (mediasRv == null) {
        break missingId;
      }

      missingId = "nickTv";
      TextView nickTv = rootView.findViewById(R.id.nick_tv);
      if (nickTv == null) {
        break missingId;
      }

      missingId = "plantStateSvga";
      SVGAImageView plantStateSvga = rootView.findViewById(R.id.plant_state_svga);
      if (plantStateSvga == null) {
        break missingId;
      }

      missingId = "prankAvatarIv";
      NetImageView prankAvatarIv = rootView.findViewById(R.id.prank_avatar_iv);
      if (prankAvatarIv == null) {
        break missingId;
      }

      missingId = "prankCs";
      ConstraintLayout prankCs = rootView.findViewById(R.id.prank_cs);
      if (prankCs == null) {
        break missingId;
      }

      missingId = "prankExpireIv";
      ImageView prankExpireIv = rootView.findViewById(R.id.prank_expire_iv);
      if (prankExpireIv == null) {
        break missingId;
      }

      missingId = "prankExpireTv";
      TextView prankExpireTv = rootView.findViewById(R.id.prank_expire_tv);
      if (prankExpireTv == null) {
        break missingId;
      }

      missingId = "prankMessageTv";
      TextView prankMessageTv = rootView.findViewById(R.id.prank_message_tv);
      if (prankMessageTv == null) {
        break missingId;
      }

      missingId = "rightAvatarIv";
      NetImageView rightAvatarIv = rootView.findViewById(R.id.right_avatar_iv);
      if (rightAvatarIv == null) {
        break missingId;
      }

      // The reported name here is "rootView", matching the R.id.root_view ID rather than the
      // rootCoordinator variable, so a failure at this step reads as a missing rootView in the
      // message.
      missingId = "rootView";
      CoordinatorLayout rootCoordinator = rootView.findViewById(R.id.root_view);
      if (rootCoordinator == null) {
        break missingId;
      }

      missingId = "rvVerifyInfo";
      RecyclerView rvVerifyInfo = rootView.findViewById(R.id.rv_verify_info);
      if (rvVerifyInfo == null) {
        break missingId;
      }

      missingId = "specialIdIv";
      NetImageView specialIdIv = rootView.findViewById(R.id.special_id_iv);
      if (specialIdIv == null) {
        break missingId;
      }

      missingId = "toastIv";
      ImageView toastIv = rootView.findViewById(R.id.toast_iv);
      if (toastIv == null) {
        break missingId;
      }

      missingId = "toolbar";
      CollapsingToolbarLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "topBgIv";
      NetImageView topBgIv = rootView.findViewById(R.id.top_bg_iv);
      if (topBgIv == null) {
        break missingId;
      }

      missingId = "topContentCs";
      ConstraintLayout topContentCs = rootView.findViewById(R.id.top_content_cs);
      if (topContentCs == null) {
        break missingId;
      }

      missingId = "topCs";
      ConstraintLayout topCs = rootView.findViewById(R.id.top_cs);
      if (topCs == null) {
        break missingId;
      }

      missingId = "tvAudioDuration";
      TypeFontTextView tvAudioDuration = rootView.findViewById(R.id.tv_audio_duration);
      if (tvAudioDuration == null) {
        break missingId;
      }

      missingId = "tvChatOrPickUp";
      TextView tvChatOrPickUp = rootView.findViewById(R.id.tv_chat_or_pick_up);
      if (tvChatOrPickUp == null) {
        break missingId;
      }

      missingId = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      missingId = "tvOnlineStatus";
      TextView tvOnlineStatus = rootView.findViewById(R.id.tv_online_status);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      missingId = "verifyTitleTv";
      TextView verifyTitleTv = rootView.findViewById(R.id.verify_title_tv);
      if (verifyTitleTv == null) {
        break missingId;
      }

      // As with constraintLayout, the ID R.id.viewPager is written in camel case; renaming it in
      // the layout requires changing this lookup, and the compile fails if R has no such ID.
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "viewStatusBar";
      View viewStatusBar = rootView.findViewById(R.id.view_status_bar);
      if (viewStatusBar == null) {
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

      // Last lookup; reaching the return below means all 83 children were found and non-null,
      // which is what lets every field carry @NonNull.
      missingId = "wealthValueTv";
      TypeFontTextView wealthValueTv = rootView.findViewById(R.id.wealth_value_tv);
      if (wealthValueTv == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, only after all lookups pass; a root of another
      // type throws ClassCastException at this point, so a tree that is both missing a view and
      // wrongly rooted reports the missing view first.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, appBar, audioPlayIv,
          audioPlayLottieView, avatarIv, barrier, bottomBgIv, charmCs, charmLevelTv,
          charmValueTitleTv, charmValueTv, constraintLayout, contentBgIv, contentCs, contentTopBgIv,
          copyIv, couplesCs, csAction, csActionLeft, csTitle, csWealthAndCharm, fallGleanPag,
          gleanPag, goCpTv, guardArrowIv, guardCs, guardDescTitleTv, guardDescTv, guardTitleTv,
          houseClickView, houseIv, iconCharmIv, iconWealthIv, idDivider, idTitleTv, indicator,
          indicatorCs, ivBack, ivCar, ivCarTag, ivChatAudio, ivChatVideo, ivGuardAvatar,
          ivGuardDress, ivLike, ivMore, ivRecentAchievement, ivReward, leftAvatarIv, llAudio,
          llChatOrPickUp, loadView, loveIv, maybeIdLl, maybeIdTv, medalLabelImg, mediasRv, nickTv,
          plantStateSvga, prankAvatarIv, prankCs, prankExpireIv, prankExpireTv, prankMessageTv,
          rightAvatarIv, rootCoordinator, rvVerifyInfo, specialIdIv, toastIv, toolbar, topBgIv,
          topContentCs, topCs, tvAudioDuration, tvChatOrPickUp, tvEdit, tvOnlineStatus,
          verifyTitleTv, viewPager, viewStatusBar, wealthCs, wealthLevelTv, wealthValueTitleTv,
          wealthValueTv);
    }
    // Reached only through a break, so missingId is always set and the message names one view, for
    // example "Missing required view with ID: avatarIv" when R.id.avatar_iv is absent. The
    // exception type is NullPointerException whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
