/*
 * Binds the layout_fragment_make_friends_game_version tree, whose root must be a
 * PullRefreshLayout, to final typed fields. inflate creates the tree and passes its root to bind.
 * bind looks up every required child in a fixed order, throws a NullPointerException naming the
 * first missing one, and otherwise builds the object through the constructor. Three fields are
 * PullRefreshLayout or CoordinatorLayout containers that are easy to confuse. rootView is the root
 * bind received. refreshLayout comes from R.id.refreshLayout. coordinatorRootView comes from
 * R.id.rootView. The fields are never reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.common.pullrefresh.PullRefreshLayout;
import cn.lannenia.common.view.LoadingView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutFragmentMakeFriendsGameVersionBinding {
  /**
   * The view passed to bind, cast to PullRefreshLayout. This is not the child whose ID is
   * R.id.rootView; that child is held in coordinatorRootView.
   */
  @NonNull
  public final PullRefreshLayout rootView;

  @NonNull
  public final RecyclerView actionRecycleView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout helper bound from R.id.barrier; like every other field here, its absence
   * makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView couplesMatchMoreTv;

  @NonNull
  public final RecyclerView couplesMatchRecycleView;

  @NonNull
  public final TextView couplesMatchTitleTv;

  @NonNull
  public final FrameLayout entranceFl;

  @NonNull
  public final NetImageView entranceImg;

  @NonNull
  public final SVGAImageView entranceSvga;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivPickUpSwitch;

  @NonNull
  public final ImageView ivPickUpSwitchGuide;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final NetImageView matchAvatar;

  @NonNull
  public final ConstraintLayout matchAvatarCs;

  @NonNull
  public final NetImageView matchAvatarNext;

  @NonNull
  public final ConstraintLayout matchEntranceCs;

  @NonNull
  public final LottieAnimationView matchLottieView;

  @NonNull
  public final ImageView newbieRewardsBgIv;

  @NonNull
  public final RecyclerView newbieRewardsRecycleView;

  @NonNull
  public final NetImageView newbieRewardsTitleIv;

  /**
   * Found by its own lookup, separately from rootView. findViewById also checks the root itself,
   * so if the root carries R.id.refreshLayout, this field and rootView are the same object.
   */
  @NonNull
  public final PullRefreshLayout refreshLayout;

  /**
   * Bound from R.id.rootView. It is renamed so it does not clash with the rootView field, yet a
   * missing one is still reported under the name "rootView".
   */
  @NonNull
  public final CoordinatorLayout coordinatorRootView;

  @NonNull
  public final ImageView searchUserImg;

  /**
   * Declared as a plain View, so bind accepts any view class with R.id.status_bar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout topActionCs;

  @NonNull
  public final ConstraintLayout topContentCs;

  @NonNull
  public final TextView tvHowToOnPublicScreen;

  @NonNull
  public final ViewFlipper unreadContactFlipper;

  @NonNull
  public final TextView videoCardTipTv;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Copies each argument into its field with no checks. The parameter order must match the order
   * of the call in bind, because several neighbouring parameters share a type, such as the
   * ConstraintLayout and RecyclerView groups. A swap there would still compile.
   */
  public LayoutFragmentMakeFriendsGameVersionBinding(@NonNull PullRefreshLayout rootView,
      @NonNull RecyclerView actionRecycleView, @NonNull AppBarLayout appBar,
      @NonNull Barrier barrier, @NonNull AppCompatTextView couplesMatchMoreTv,
      @NonNull RecyclerView couplesMatchRecycleView, @NonNull TextView couplesMatchTitleTv,
      @NonNull FrameLayout entranceFl, @NonNull NetImageView entranceImg,
      @NonNull SVGAImageView entranceSvga, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivPickUpSwitch, @NonNull ImageView ivPickUpSwitchGuide,
      @NonNull LoadingView loadView, @NonNull NetImageView matchAvatar,
      @NonNull ConstraintLayout matchAvatarCs, @NonNull NetImageView matchAvatarNext,
      @NonNull ConstraintLayout matchEntranceCs, @NonNull LottieAnimationView matchLottieView,
      @NonNull ImageView newbieRewardsBgIv, @NonNull RecyclerView newbieRewardsRecycleView,
      @NonNull NetImageView newbieRewardsTitleIv, @NonNull PullRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinatorRootView,
      @NonNull ImageView searchUserImg, @NonNull View statusBar,
      @NonNull ConstraintLayout titleBar, @NonNull ConstraintLayout topActionCs,
      @NonNull ConstraintLayout topContentCs, @NonNull TextView tvHowToOnPublicScreen,
      @NonNull ViewFlipper unreadContactFlipper, @NonNull TextView videoCardTipTv,
      @NonNull ViewFlipper viewFlipper, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionRecycleView = actionRecycleView;
    this.appBar = appBar;
    this.barrier = barrier;
    this.couplesMatchMoreTv = couplesMatchMoreTv;
    this.couplesMatchRecycleView = couplesMatchRecycleView;
    this.couplesMatchTitleTv = couplesMatchTitleTv;
    this.entranceFl = entranceFl;
    this.entranceImg = entranceImg;
    this.entranceSvga = entranceSvga;
    this.indicator = indicator;
    this.ivPickUpSwitch = ivPickUpSwitch;
    this.ivPickUpSwitchGuide = ivPickUpSwitchGuide;
    this.loadView = loadView;
    this.matchAvatar = matchAvatar;
    this.matchAvatarCs = matchAvatarCs;
    this.matchAvatarNext = matchAvatarNext;
    this.matchEntranceCs = matchEntranceCs;
    this.matchLottieView = matchLottieView;
    this.newbieRewardsBgIv = newbieRewardsBgIv;
    this.newbieRewardsRecycleView = newbieRewardsRecycleView;
    this.newbieRewardsTitleIv = newbieRewardsTitleIv;
    this.refreshLayout = refreshLayout;
    this.coordinatorRootView = coordinatorRootView;
    this.searchUserImg = searchUserImg;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.topActionCs = topActionCs;
    this.topContentCs = topContentCs;
    this.tvHowToOnPublicScreen = tvHowToOnPublicScreen;
    this.unreadContactFlipper = unreadContactFlipper;
    this.videoCardTipTv = videoCardTipTv;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
  }

  /**
   * Returns the PullRefreshLayout root, not coordinatorRootView or refreshLayout.
   */
  @NonNull
  public PullRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent with attachToParent false, so the root gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static LayoutFragmentMakeFriendsGameVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added through
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static LayoutFragmentMakeFriendsGameVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root instead of
    // the parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.layout_fragment_make_friends_game_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, parent keeps the added view.
    return bind(root);
  }

  /**
   * Expects the root of this layout. A missing child throws NullPointerException with the name of
   * the first failing lookup, and a root that is not a PullRefreshLayout throws ClassCastException
   * only at the final cast.
   */
  @NonNull
  public static LayoutFragmentMakeFriendsGameVersionBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // Each break leaves this block early and falls through to the throw after it. The return
    // inside is the only way out when every lookup succeeds.
    missingId: {
      missingId = "actionRecycleView";
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException here, not the missing-view error.
      RecyclerView actionRecycleView = rootView.findViewById(R.id.action_recycleView);
      if (actionRecycleView == null) {
        break missingId;
      }

      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "couplesMatchMoreTv";
      AppCompatTextView couplesMatchMoreTv = rootView.findViewById(R.id.couples_match_more_tv);
      if (couplesMatchMoreTv == null) {
        break missingId;
      }

      missingId = "couplesMatchRecycleView";
      RecyclerView couplesMatchRecycleView = rootView.findViewById(R.id.couples_match_recycleView);
      if (couplesMatchRecycleView == null) {
        break missingId;
      }

      missingId = "couplesMatchTitleTv";
      TextView couplesMatchTitleTv = rootView.findViewById(R.id.couples_match_title_tv);
      if (couplesMatchTitleTv == null) {
        break missingId;
      }

      missingId = "entranceFl";
      FrameLayout entranceFl = rootView.findViewById(R.id.entrance_fl);
      if (entranceFl == null) {
        break missingId;
      }

      missingId = "entranceImg";
      NetImageView entranceImg = rootView.findViewById(R.id.entrance_img);
      if (entranceImg == null) {
        break missingId;
      }

      missingId = "entranceSvga";
      SVGAImageView entranceSvga = rootView.findViewById(R.id.entrance_svga);
      if (entranceSvga == null) {
        break missingId;
      }

      missingId = "indicator";
      MagicIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "ivPickUpSwitch";
      ImageView ivPickUpSwitch = rootView.findViewById(R.id.ivPickUpSwitch);
      if (ivPickUpSwitch == null) {
        break missingId;
      }

      missingId = "ivPickUpSwitchGuide";
      ImageView ivPickUpSwitchGuide = rootView.findViewById(R.id.ivPickUpSwitchGuide);
      if (ivPickUpSwitchGuide == null) {
        break missingId;
      }

      missingId = "loadView";
      // Uses the same R.id.load_view as the fragment_find binding, but the lookup covers only this
      // root's tree.
      LoadingView loadView = rootView.findViewById(R.id.load_view);
      if (loadView == null) {
        break missingId;
      }

      missingId = "matchAvatar";
      NetImageView matchAvatar = rootView.findViewById(R.id.match_avatar);
      if (matchAvatar == null) {
        break missingId;
      }

      missingId = "matchAvatarCs";
      ConstraintLayout matchAvatarCs = rootView.findViewById(R.id.match_avatar_cs);
      if (matchAvatarCs == null) {
        break missingId;
      }

      missingId = "matchAvatarNext";
      NetImageView matchAvatarNext = rootView.findViewById(R.id.match_avatar_next);
      if (matchAvatarNext == null) {
        break missingId;
      }

      missingId = "matchEntranceCs";
      ConstraintLayout matchEntranceCs = rootView.findViewById(R.id.match_entrance_cs);
      if (matchEntranceCs == null) {
        break missingId;
      }

      missingId = "matchLottieView";
      LottieAnimationView matchLottieView = rootView.findViewById(R.id.match_lottie_view);
      if (matchLottieView == null) {
        break missingId;
      }

      missingId = "newbieRewardsBgIv";
      ImageView newbieRewardsBgIv = rootView.findViewById(R.id.newbie_rewards_bg_iv);
      if (newbieRewardsBgIv == null) {
        break missingId;
      }

      missingId = "newbieRewardsRecycleView";
      RecyclerView newbieRewardsRecycleView = rootView.findViewById(R.id.newbie_rewards_recycleView);
      if (newbieRewardsRecycleView == null) {
        break missingId;
      }

      missingId = "newbieRewardsTitleIv";
      NetImageView newbieRewardsTitleIv = rootView.findViewById(R.id.newbie_rewards_title_iv);
      if (newbieRewardsTitleIv == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      PullRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rootView";
      // missingId is set to "rootView", not "coordinatorRootView", so an error naming rootView
      // points at this lookup and not at the root passed in.
      CoordinatorLayout coordinatorRootView = rootView.findViewById(R.id.rootView);
      if (coordinatorRootView == null) {
        break missingId;
      }

      missingId = "searchUserImg";
      ImageView searchUserImg = rootView.findViewById(R.id.search_user_img);
      if (searchUserImg == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "titleBar";
      ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "topActionCs";
      ConstraintLayout topActionCs = rootView.findViewById(R.id.top_action_cs);
      if (topActionCs == null) {
        break missingId;
      }

      missingId = "topContentCs";
      ConstraintLayout topContentCs = rootView.findViewById(R.id.top_content_cs);
      if (topContentCs == null) {
        break missingId;
      }

      missingId = "tvHowToOnPublicScreen";
      TextView tvHowToOnPublicScreen = rootView.findViewById(R.id.tv_how_to_on_public_screen);
      if (tvHowToOnPublicScreen == null) {
        break missingId;
      }

      missingId = "unreadContactFlipper";
      ViewFlipper unreadContactFlipper = rootView.findViewById(R.id.unread_contact_flipper);
      if (unreadContactFlipper == null) {
        break missingId;
      }

      missingId = "videoCardTipTv";
      TextView videoCardTipTv = rootView.findViewById(R.id.video_card_tip_tv);
      if (videoCardTipTv == null) {
        break missingId;
      }

      missingId = "viewFlipper";
      ViewFlipper viewFlipper = rootView.findViewById(R.id.view_flipper);
      if (viewFlipper == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Only here is the root cast to PullRefreshLayout. The arguments follow the constructor's
      // parameter order, with refreshLayout and coordinatorRootView as separate values from the
      // cast root.
      return new LayoutFragmentMakeFriendsGameVersionBinding((PullRefreshLayout) rootView,
          actionRecycleView, appBar, barrier, couplesMatchMoreTv, couplesMatchRecycleView,
          couplesMatchTitleTv, entranceFl, entranceImg, entranceSvga, indicator, ivPickUpSwitch,
          ivPickUpSwitchGuide, loadView, matchAvatar, matchAvatarCs, matchAvatarNext,
          matchEntranceCs, matchLottieView, newbieRewardsBgIv, newbieRewardsRecycleView,
          newbieRewardsTitleIv, refreshLayout, coordinatorRootView, searchUserImg, statusBar,
          titleBar, topActionCs, topContentCs, tvHowToOnPublicScreen, unreadContactFlipper,
          videoCardTipTv, viewFlipper, viewPager);
    }
    // For example, if every lookup up to viewPager succeeds but R.id.viewPager is absent, the
    // message is "Missing required view with ID: viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
