/*
 * Holds typed references to the views of the fragment_user_profile layout, so profile screen code
 * can reach them without repeated lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each child by resource id, one after another in a
 * fixed order. It then either passes all of them to the constructor or throws on the first one
 * absent. The constructor only stores what it is given, so a binding built by bind has no null
 * fields, and getRoot returns the same view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.base.view.banner.Banner;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.common.view.LoadingView;
import cn.lannenia.maybe.view.FlowLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every field is final and set once in the constructor, so one binding always refers to one view
 * tree; a newly inflated tree needs a new binding from inflate or bind.
 */
public final class FragmentUserProfileBinding {

    /**
     * The top-level view, which bind receives as its argument rather than looking up by id. bind
     * casts it to ConstraintLayout, so the layout's root element must be a ConstraintLayout or
     * bind throws ClassCastException, even when every child was found.
     */
    public final ConstraintLayout root;

    /**
     * The first view bind looks up, so a tree that contains none of these ids makes bind report
     * "banner".
     */
    public final Banner banner;

    /**
     * Declared as TextView even though the name ends in Iv, matching the TextView lookup in bind.
     * Use the TextView API on it. If the XML element were changed to an ImageView, the lookup
     * would throw ClassCastException.
     */
    public final TextView bgIv;

    /**
     * 情侣空间
     */
    public final ConstraintLayout couplesCs;

    public final TextView couplesTipsTv;

    /**
     * 操作区域
     */
    public final ConstraintLayout csAction;

    /**
     * Unlike the other cs-prefixed containers, this one is a LinearLayout, not a ConstraintLayout,
     * and bind looks it up with that type.
     */
    public final LinearLayout csActionLeft;

    public final ConstraintLayout csBroadcasting;

    public final ConstraintLayout csInfo;

    public final ConstraintLayout csLatestTrend;

    public final ConstraintLayout csTitle;

    public final ConstraintLayout csUserFishpond;

    public final ConstraintLayout csUserGroup;

    public final ConstraintLayout csWealthAndCharm;

    public final FlowLayout flLabel;

    public final TextView idTv;

    /**
     * Typed as LottieAnimationView despite the iv prefix, so it is driven through Lottie's
     * animation API rather than ImageView setters.
     */
    public final LottieAnimationView ivAudioPlay;

    /**
     *  返回按钮
     */
    public final IconButtonTextView ivBack;

    public final NetImageView ivBtnTip;

    public final NetImageView ivCar;

    public final ImageView ivCarTag;

    public final ImageView ivChatAudio;

    public final ImageView ivChatVideo;

    public final ImageView ivGiftWallCount;

    public final NetImageView ivGuardAvatar;

    public final NetImageView ivGuardDress;

    public final ImageView ivLike;

    /**
     * Typed IconButtonTextView, the same type as ivBack, not an ImageView despite the iv prefix.
     */
    public final IconButtonTextView ivMore;

    public final NetImageView ivPickupGift;

    public final NetImageView ivRecentAchievement;

    public final ImageView ivReward;

    public final ImageView ivUserFishpond;

    public final NetImageView leftAvatarIv;

    public final LinearLayout llAudio;

    public final LinearLayout llChatOrPickUp;

    public final LoadingView loadView;

    public final LottieAnimationView lottie;

    /**
     * Another LottieAnimationView despite the Iv suffix; lottie above has the same type, so the
     * two are told apart only by their ids, lottie and love_iv.
     */
    public final LottieAnimationView loveIv;

    public final ImageView officialIv;

    public final NetImageView rightAvatarIv;

    /**
     * Each of the seven RecyclerView fields is only the container view. This class sets no adapter
     * or layout manager, and a RecyclerView without a layout manager shows no items, so the caller
     * must attach both.
     */
    public final RecyclerView rvAchievement;

    public final RecyclerView rvGiftWall;

    public final RecyclerView rvLatestTrend;

    public final RecyclerView rvUserFishpond;

    public final RecyclerView rvUserGroup;

    public final RecyclerView rvUserInfo;

    public final RecyclerView rvVerifyInfo;

    /**
     * The scrolling container is a child reached by id, not the root. Scroll position is read and
     * set through this reference, while root stays the ConstraintLayout that bind received.
     */
    public final NestedScrollView scrollView;

    public final ConstraintLayout signatureCs;

    /**
     * Space views draw nothing and only take up room in the layout, yet bind still requires both
     * guides. Deleting one from the XML makes bind throw with "spaceGuide1" or "spaceGuide2".
     */
    public final Space spaceGuide1;

    public final Space spaceGuide2;

    public final TextView tvAchievement;

    public final TextView tvAudioDuration;

    public final TextView tvBroadcasting;

    /**
     * Its resource id is spelled tvCharmLevel in camel case, unlike the snake_case ids used for
     * most views here. Renaming it in the layout means changing the R.id reference in bind as
     * well, or bind no longer compiles.
     */
    public final TextView tvCharmLevel;

    /**
     * Typed ImageView despite the tv prefix, so TextView methods such as setText are not available
     * on it.
     */
    public final ImageView tvChatOrPickUp;

    public final TextView tvEdit;

    public final TextView tvGiftWall;

    public final TextView tvGiftWallCount;

    public final TextView tvIndicator;

    public final TextView tvLabel;

    public final TextView tvLatestTrend;

    public final TextView tvNick;

    public final TextView tvOnlineStatus;

    public final TextView tvPost;

    public final TextView tvSignature;

    public final TextView tvSignatureTitle;

    public final TextView tvTrendTip;

    public final TextView tvUserFishpond;

    public final TextView tvUserFishpondHint;

    public final TextView tvUserGroup;

    public final TextView tvUserInfo;

    public final TextView tvVerifyInfo;

    /**
     * Like tvCharmLevel, its resource id keeps the camel-case spelling tvWealthLevel rather than
     * snake_case.
     */
    public final TextView tvWealthLevel;

    /**
     * 视频聊天
     */
    public final ConstraintLayout videoChatGuideCs;

    public final NetImageView videoChatGuideIv;

    public final TextView videoChatGuideTv;

    public final ImageView videoChatTipsTriangleIv;

    public final NetImageView vipIv;

    public FragmentUserProfileBinding(
            ConstraintLayout root,
            Banner banner,
            TextView bgIv,
            ConstraintLayout couplesCs,
            TextView couplesTipsTv,
            ConstraintLayout csAction,
            LinearLayout csActionLeft,
            ConstraintLayout csBroadcasting,
            ConstraintLayout csInfo,
            ConstraintLayout csLatestTrend,
            ConstraintLayout csTitle,
            ConstraintLayout csUserFishpond,
            ConstraintLayout csUserGroup,
            ConstraintLayout csWealthAndCharm,
            FlowLayout flLabel,
            TextView idTv,
            LottieAnimationView ivAudioPlay,
            IconButtonTextView ivBack,
            NetImageView ivBtnTip,
            NetImageView ivCar,
            ImageView ivCarTag,
            ImageView ivChatAudio,
            ImageView ivChatVideo,
            ImageView ivGiftWallCount,
            NetImageView ivGuardAvatar,
            NetImageView ivGuardDress,
            ImageView ivLike,
            IconButtonTextView ivMore,
            NetImageView ivPickupGift,
            NetImageView ivRecentAchievement,
            ImageView ivReward,
            ImageView ivUserFishpond,
            NetImageView leftAvatarIv,
            LinearLayout llAudio,
            LinearLayout llChatOrPickUp,
            LoadingView loadView,
            LottieAnimationView lottie,
            LottieAnimationView loveIv,
            ImageView officialIv,
            NetImageView rightAvatarIv,
            RecyclerView rvAchievement,
            RecyclerView rvGiftWall,
            RecyclerView rvLatestTrend,
            RecyclerView rvUserFishpond,
            RecyclerView rvUserGroup,
            RecyclerView rvUserInfo,
            RecyclerView rvVerifyInfo,
            NestedScrollView scrollView,
            ConstraintLayout signatureCs,
            Space spaceGuide1,
            Space spaceGuide2,
            TextView tvAchievement,
            TextView tvAudioDuration,
            TextView tvBroadcasting,
            TextView tvCharmLevel,
            ImageView tvChatOrPickUp,
            TextView tvEdit,
            TextView tvGiftWall,
            TextView tvGiftWallCount,
            TextView tvIndicator,
            TextView tvLabel,
            TextView tvLatestTrend,
            TextView tvNick,
            TextView tvOnlineStatus,
            TextView tvPost,
            TextView tvSignature,
            TextView tvSignatureTitle,
            TextView tvTrendTip,
            TextView tvUserFishpond,
            TextView tvUserFishpondHint,
            TextView tvUserGroup,
            TextView tvUserInfo,
            TextView tvVerifyInfo,
            TextView tvWealthLevel,
            ConstraintLayout videoChatGuideCs,
            NetImageView videoChatGuideIv,
            TextView videoChatGuideTv,
            ImageView videoChatTipsTriangleIv,
            NetImageView vipIv
    ) {
        // No argument is checked for null here. bind guarantees every view is non-null, but code
        // that calls this constructor directly gets no such check.
        this.root = root;
        this.banner = banner;
        this.bgIv = bgIv;
        this.couplesCs = couplesCs;
        this.couplesTipsTv = couplesTipsTv;
        this.csAction = csAction;
        this.csActionLeft = csActionLeft;
        this.csBroadcasting = csBroadcasting;
        this.csInfo = csInfo;
        this.csLatestTrend = csLatestTrend;
        this.csTitle = csTitle;
        this.csUserFishpond = csUserFishpond;
        this.csUserGroup = csUserGroup;
        this.csWealthAndCharm = csWealthAndCharm;
        this.flLabel = flLabel;
        this.idTv = idTv;
        this.ivAudioPlay = ivAudioPlay;
        this.ivBack = ivBack;
        this.ivBtnTip = ivBtnTip;
        this.ivCar = ivCar;
        this.ivCarTag = ivCarTag;
        this.ivChatAudio = ivChatAudio;
        this.ivChatVideo = ivChatVideo;
        this.ivGiftWallCount = ivGiftWallCount;
        this.ivGuardAvatar = ivGuardAvatar;
        this.ivGuardDress = ivGuardDress;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivPickupGift = ivPickupGift;
        this.ivRecentAchievement = ivRecentAchievement;
        this.ivReward = ivReward;
        this.ivUserFishpond = ivUserFishpond;
        this.leftAvatarIv = leftAvatarIv;
        this.llAudio = llAudio;
        this.llChatOrPickUp = llChatOrPickUp;
        this.loadView = loadView;
        this.lottie = lottie;
        this.loveIv = loveIv;
        this.officialIv = officialIv;
        this.rightAvatarIv = rightAvatarIv;
        this.rvAchievement = rvAchievement;
        this.rvGiftWall = rvGiftWall;
        this.rvLatestTrend = rvLatestTrend;
        this.rvUserFishpond = rvUserFishpond;
        this.rvUserGroup = rvUserGroup;
        this.rvUserInfo = rvUserInfo;
        this.rvVerifyInfo = rvVerifyInfo;
        this.scrollView = scrollView;
        this.signatureCs = signatureCs;
        this.spaceGuide1 = spaceGuide1;
        this.spaceGuide2 = spaceGuide2;
        this.tvAchievement = tvAchievement;
        this.tvAudioDuration = tvAudioDuration;
        this.tvBroadcasting = tvBroadcasting;
        this.tvCharmLevel = tvCharmLevel;
        this.tvChatOrPickUp = tvChatOrPickUp;
        this.tvEdit = tvEdit;
        this.tvGiftWall = tvGiftWall;
        this.tvGiftWallCount = tvGiftWallCount;
        this.tvIndicator = tvIndicator;
        this.tvLabel = tvLabel;
        this.tvLatestTrend = tvLatestTrend;
        this.tvNick = tvNick;
        this.tvOnlineStatus = tvOnlineStatus;
        this.tvPost = tvPost;
        this.tvSignature = tvSignature;
        this.tvSignatureTitle = tvSignatureTitle;
        this.tvTrendTip = tvTrendTip;
        this.tvUserFishpond = tvUserFishpond;
        this.tvUserFishpondHint = tvUserFishpondHint;
        this.tvUserGroup = tvUserGroup;
        this.tvUserInfo = tvUserInfo;
        this.tvVerifyInfo = tvVerifyInfo;
        this.tvWealthLevel = tvWealthLevel;
        this.videoChatGuideCs = videoChatGuideCs;
        this.videoChatGuideIv = videoChatGuideIv;
        this.videoChatGuideTv = videoChatGuideTv;
        this.videoChatTipsTriangleIv = videoChatTipsTriangleIv;
        this.vipIv = vipIv;
    }

    /**
     * Returns the object that bind received, already cast. After inflate with attachToParent true,
     * that view is also a child of the parent.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent, so the inflater cannot build LayoutParams for the layout's root
     * element, and its layout_width and layout_height attributes are dropped. Use the
     * three-argument form when the future parent is known.
     */
    public static FragmentUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams from the root element's
        // attributes, and attachToRoot is always false. That way the returned view is the layout's
        // own root and never the parent, which inflate returns when it attaches.
        View root = inflater.inflate(cn.moyu.chat.R.layout.fragment_user_profile, parent, false);
        // When attachToParent is true, parent must be non-null or parent.addView throws
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // inflated view stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only root and its descendants, so matching ids elsewhere in the parent are
        // never picked up.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, including one inflated elsewhere.
     * findViewById checks the view itself and then its descendants and returns one match, so if an
     * id appears twice only one of the views is bound.
     */
    public static FragmentUserProfileBinding bind(View view) {
        // Every view is required; the first one missing is reported by its field name.
        String missingId;
        // Labeled block: a break leaves it, skips the return and lands on the throw below. The
        // block ends in a return, so the throw is reached only through a break. Java's
        // definite-assignment rules accept missingId at the throw because every break comes after
        // an assignment.
        missingId:
        {
            // The name is recorded before the lookup, not after, so a null result breaks out with
            // this view's name already set; each later step overwrites it.
            missingId = "banner";
            // The generic findViewById casts its result to the variable's type. If the id exists
            // but names a different kind of view, this line throws ClassCastException instead of
            // the missing-view exception.
            Banner banner = view.findViewById(cn.moyu.chat.R.id.banner);
            if (banner == null) {
                break missingId;
            }

            missingId = "bgIv";
            // The recorded string is the field name, not the resource id: "bgIv" for R.id.bg_iv.
            // Match error messages against field names when searching the layout.
            TextView bgIv = view.findViewById(cn.moyu.chat.R.id.bg_iv);
            if (bgIv == null) {
                break missingId;
            }

            missingId = "couplesCs";
            ConstraintLayout couplesCs = view.findViewById(cn.moyu.chat.R.id.couples_cs);
            if (couplesCs == null) {
                break missingId;
            }

            missingId = "couplesTipsTv";
            TextView couplesTipsTv = view.findViewById(cn.moyu.chat.R.id.couples_tips_tv);
            if (couplesTipsTv == null) {
                break missingId;
            }

            missingId = "csAction";
            ConstraintLayout csAction = view.findViewById(cn.moyu.chat.R.id.cs_action);
            if (csAction == null) {
                break missingId;
            }

            missingId = "csActionLeft";
            LinearLayout csActionLeft = view.findViewById(cn.moyu.chat.R.id.cs_action_left);
            if (csActionLeft == null) {
                break missingId;
            }

            missingId = "csBroadcasting";
            ConstraintLayout csBroadcasting = view.findViewById(cn.moyu.chat.R.id.cs_broadcasting);
            if (csBroadcasting == null) {
                break missingId;
            }

            // Example: a layout that lacks cs_info passes the first seven checks, banner through
            // csBroadcasting. missingId becomes "csInfo", the null result breaks out, and nothing
            // after it is looked up.
            missingId = "csInfo";
            ConstraintLayout csInfo = view.findViewById(cn.moyu.chat.R.id.cs_info);
            if (csInfo == null) {
                break missingId;
            }

            missingId = "csLatestTrend";
            ConstraintLayout csLatestTrend = view.findViewById(cn.moyu.chat.R.id.cs_latest_trend);
            if (csLatestTrend == null) {
                break missingId;
            }

            missingId = "csTitle";
            ConstraintLayout csTitle = view.findViewById(cn.moyu.chat.R.id.cs_title);
            if (csTitle == null) {
                break missingId;
            }

            missingId = "csUserFishpond";
            ConstraintLayout csUserFishpond = view.findViewById(cn.moyu.chat.R.id.cs_user_fishpond);
            if (csUserFishpond == null) {
                break missingId;
            }

            missingId = "csUserGroup";
            ConstraintLayout csUserGroup = view.findViewById(cn.moyu.chat.R.id.cs_user_group);
            if (csUserGroup == null) {
                break missingId;
            }

            missingId = "csWealthAndCharm";
            ConstraintLayout csWealthAndCharm = view.findViewById(cn.moyu.chat.R.id.cs_wealth_and_charm);
            if (csWealthAndCharm == null) {
                break missingId;
            }

            missingId = "flLabel";
            FlowLayout flLabel = view.findViewById(cn.moyu.chat.R.id.fl_label);
            if (flLabel == null) {
                break missingId;
            }

            missingId = "idTv";
            TextView idTv = view.findViewById(cn.moyu.chat.R.id.id_tv);
            if (idTv == null) {
                break missingId;
            }

            missingId = "ivAudioPlay";
            // Looked up with the Lottie type, so the XML element must be a LottieAnimationView or
            // a subclass of it.
            LottieAnimationView ivAudioPlay = view.findViewById(cn.moyu.chat.R.id.iv_audio_play);
            if (ivAudioPlay == null) {
                break missingId;
            }

            missingId = "ivBack";
            // Requires an IconButtonTextView at iv_back; an ordinary ImageView there would fail
            // the cast on this line.
            IconButtonTextView ivBack = view.findViewById(cn.moyu.chat.R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivBtnTip";
            NetImageView ivBtnTip = view.findViewById(cn.moyu.chat.R.id.iv_btn_tip);
            if (ivBtnTip == null) {
                break missingId;
            }

            missingId = "ivCar";
            NetImageView ivCar = view.findViewById(cn.moyu.chat.R.id.iv_car);
            if (ivCar == null) {
                break missingId;
            }

            missingId = "ivCarTag";
            ImageView ivCarTag = view.findViewById(cn.moyu.chat.R.id.iv_car_tag);
            if (ivCarTag == null) {
                break missingId;
            }

            missingId = "ivChatAudio";
            ImageView ivChatAudio = view.findViewById(cn.moyu.chat.R.id.iv_chat_audio);
            if (ivChatAudio == null) {
                break missingId;
            }

            missingId = "ivChatVideo";
            ImageView ivChatVideo = view.findViewById(cn.moyu.chat.R.id.iv_chat_video);
            if (ivChatVideo == null) {
                break missingId;
            }

            missingId = "ivGiftWallCount";
            ImageView ivGiftWallCount = view.findViewById(cn.moyu.chat.R.id.iv_gift_wall_count);
            if (ivGiftWallCount == null) {
                break missingId;
            }

            missingId = "ivGuardAvatar";
            NetImageView ivGuardAvatar = view.findViewById(cn.moyu.chat.R.id.iv_guard_avatar);
            if (ivGuardAvatar == null) {
                break missingId;
            }

            missingId = "ivGuardDress";
            NetImageView ivGuardDress = view.findViewById(cn.moyu.chat.R.id.iv_guard_dress);
            if (ivGuardDress == null) {
                break missingId;
            }

            missingId = "ivLike";
            ImageView ivLike = view.findViewById(cn.moyu.chat.R.id.iv_like);
            if (ivLike == null) {
                break missingId;
            }

            missingId = "ivMore";
            IconButtonTextView ivMore = view.findViewById(cn.moyu.chat.R.id.iv_more);
            if (ivMore == null) {
                break missingId;
            }

            missingId = "ivPickupGift";
            NetImageView ivPickupGift = view.findViewById(cn.moyu.chat.R.id.iv_pickup_gift);
            if (ivPickupGift == null) {
                break missingId;
            }

            missingId = "ivRecentAchievement";
            NetImageView ivRecentAchievement = view.findViewById(cn.moyu.chat.R.id.iv_recent_achievement);
            if (ivRecentAchievement == null) {
                break missingId;
            }

            missingId = "ivReward";
            ImageView ivReward = view.findViewById(cn.moyu.chat.R.id.iv_reward);
            if (ivReward == null) {
                break missingId;
            }

            missingId = "ivUserFishpond";
            ImageView ivUserFishpond = view.findViewById(cn.moyu.chat.R.id.iv_user_fishpond);
            if (ivUserFishpond == null) {
                break missingId;
            }

            missingId = "leftAvatarIv";
            NetImageView leftAvatarIv = view.findViewById(cn.moyu.chat.R.id.left_avatar_iv);
            if (leftAvatarIv == null) {
                break missingId;
            }

            missingId = "llAudio";
            LinearLayout llAudio = view.findViewById(cn.moyu.chat.R.id.ll_audio);
            if (llAudio == null) {
                break missingId;
            }

            missingId = "llChatOrPickUp";
            LinearLayout llChatOrPickUp = view.findViewById(cn.moyu.chat.R.id.ll_chat_or_pick_up);
            if (llChatOrPickUp == null) {
                break missingId;
            }

            missingId = "loadView";
            LoadingView loadView = view.findViewById(cn.moyu.chat.R.id.load_view);
            if (loadView == null) {
                break missingId;
            }

            missingId = "lottie";
            // The id is lottie, the same word as the library, so search for R.id.lottie rather
            // than the bare word when tracing this view.
            LottieAnimationView lottie = view.findViewById(cn.moyu.chat.R.id.lottie);
            if (lottie == null) {
                break missingId;
            }

            missingId = "loveIv";
            LottieAnimationView loveIv = view.findViewById(cn.moyu.chat.R.id.love_iv);
            if (loveIv == null) {
                break missingId;
            }

            missingId = "officialIv";
            ImageView officialIv = view.findViewById(cn.moyu.chat.R.id.official_iv);
            if (officialIv == null) {
                break missingId;
            }

            missingId = "rightAvatarIv";
            NetImageView rightAvatarIv = view.findViewById(cn.moyu.chat.R.id.right_avatar_iv);
            if (rightAvatarIv == null) {
                break missingId;
            }

            missingId = "rvAchievement";
            RecyclerView rvAchievement = view.findViewById(cn.moyu.chat.R.id.rv_achievement);
            if (rvAchievement == null) {
                break missingId;
            }

            missingId = "rvGiftWall";
            RecyclerView rvGiftWall = view.findViewById(cn.moyu.chat.R.id.rv_gift_wall);
            if (rvGiftWall == null) {
                break missingId;
            }

            missingId = "rvLatestTrend";
            RecyclerView rvLatestTrend = view.findViewById(cn.moyu.chat.R.id.rv_latest_trend);
            if (rvLatestTrend == null) {
                break missingId;
            }

            missingId = "rvUserFishpond";
            RecyclerView rvUserFishpond = view.findViewById(cn.moyu.chat.R.id.rv_user_fishpond);
            if (rvUserFishpond == null) {
                break missingId;
            }

            missingId = "rvUserGroup";
            RecyclerView rvUserGroup = view.findViewById(cn.moyu.chat.R.id.rv_user_group);
            if (rvUserGroup == null) {
                break missingId;
            }

            missingId = "rvUserInfo";
            RecyclerView rvUserInfo = view.findViewById(cn.moyu.chat.R.id.rv_user_info);
            if (rvUserInfo == null) {
                break missingId;
            }

            missingId = "rvVerifyInfo";
            RecyclerView rvVerifyInfo = view.findViewById(cn.moyu.chat.R.id.rv_verify_info);
            if (rvVerifyInfo == null) {
                break missingId;
            }

            missingId = "scrollView";
            // Found by id like any other child because it sits below the root. If the layout's
            // root element became this scroll view, the cast in the return statement would throw
            // ClassCastException.
            NestedScrollView scrollView = view.findViewById(cn.moyu.chat.R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            missingId = "signatureCs";
            ConstraintLayout signatureCs = view.findViewById(cn.moyu.chat.R.id.signature_cs);
            if (signatureCs == null) {
                break missingId;
            }

            missingId = "spaceGuide1";
            // Both Space guides are checked even though they show nothing, so the layout must keep
            // them for bind to succeed.
            Space spaceGuide1 = view.findViewById(cn.moyu.chat.R.id.space_guide1);
            if (spaceGuide1 == null) {
                break missingId;
            }

            missingId = "spaceGuide2";
            Space spaceGuide2 = view.findViewById(cn.moyu.chat.R.id.space_guide2);
            if (spaceGuide2 == null) {
                break missingId;
            }

            missingId = "tvAchievement";
            TextView tvAchievement = view.findViewById(cn.moyu.chat.R.id.tv_achievement);
            if (tvAchievement == null) {
                break missingId;
            }

            missingId = "tvAudioDuration";
            TextView tvAudioDuration = view.findViewById(cn.moyu.chat.R.id.tv_audio_duration);
            if (tvAudioDuration == null) {
                break missingId;
            }

            missingId = "tvBroadcasting";
            TextView tvBroadcasting = view.findViewById(cn.moyu.chat.R.id.tv_broadcasting);
            if (tvBroadcasting == null) {
                break missingId;
            }

            missingId = "tvCharmLevel";
            TextView tvCharmLevel = view.findViewById(cn.moyu.chat.R.id.tvCharmLevel);
            if (tvCharmLevel == null) {
                break missingId;
            }

            missingId = "tvChatOrPickUp";
            // Looked up as ImageView to match its field type, despite the tv prefix in both the id
            // and the field name.
            ImageView tvChatOrPickUp = view.findViewById(cn.moyu.chat.R.id.tv_chat_or_pick_up);
            if (tvChatOrPickUp == null) {
                break missingId;
            }

            missingId = "tvEdit";
            TextView tvEdit = view.findViewById(cn.moyu.chat.R.id.tv_edit);
            if (tvEdit == null) {
                break missingId;
            }

            missingId = "tvGiftWall";
            TextView tvGiftWall = view.findViewById(cn.moyu.chat.R.id.tv_gift_wall);
            if (tvGiftWall == null) {
                break missingId;
            }

            missingId = "tvGiftWallCount";
            TextView tvGiftWallCount = view.findViewById(cn.moyu.chat.R.id.tv_gift_wall_count);
            if (tvGiftWallCount == null) {
                break missingId;
            }

            missingId = "tvIndicator";
            TextView tvIndicator = view.findViewById(cn.moyu.chat.R.id.tv_indicator);
            if (tvIndicator == null) {
                break missingId;
            }

            missingId = "tvLabel";
            TextView tvLabel = view.findViewById(cn.moyu.chat.R.id.tv_label);
            if (tvLabel == null) {
                break missingId;
            }

            missingId = "tvLatestTrend";
            TextView tvLatestTrend = view.findViewById(cn.moyu.chat.R.id.tv_latest_trend);
            if (tvLatestTrend == null) {
                break missingId;
            }

            missingId = "tvNick";
            TextView tvNick = view.findViewById(cn.moyu.chat.R.id.tv_nick);
            if (tvNick == null) {
                break missingId;
            }

            missingId = "tvOnlineStatus";
            TextView tvOnlineStatus = view.findViewById(cn.moyu.chat.R.id.tv_online_status);
            if (tvOnlineStatus == null) {
                break missingId;
            }

            missingId = "tvPost";
            TextView tvPost = view.findViewById(cn.moyu.chat.R.id.tv_post);
            if (tvPost == null) {
                break missingId;
            }

            missingId = "tvSignature";
            TextView tvSignature = view.findViewById(cn.moyu.chat.R.id.tv_signature);
            if (tvSignature == null) {
                break missingId;
            }

            missingId = "tvSignatureTitle";
            TextView tvSignatureTitle = view.findViewById(cn.moyu.chat.R.id.tv_signature_title);
            if (tvSignatureTitle == null) {
                break missingId;
            }

            missingId = "tvTrendTip";
            TextView tvTrendTip = view.findViewById(cn.moyu.chat.R.id.tv_trend_tip);
            if (tvTrendTip == null) {
                break missingId;
            }

            missingId = "tvUserFishpond";
            TextView tvUserFishpond = view.findViewById(cn.moyu.chat.R.id.tv_user_fishpond);
            if (tvUserFishpond == null) {
                break missingId;
            }

            missingId = "tvUserFishpondHint";
            TextView tvUserFishpondHint = view.findViewById(cn.moyu.chat.R.id.tv_user_fishpond_hint);
            if (tvUserFishpondHint == null) {
                break missingId;
            }

            missingId = "tvUserGroup";
            TextView tvUserGroup = view.findViewById(cn.moyu.chat.R.id.tv_user_group);
            if (tvUserGroup == null) {
                break missingId;
            }

            missingId = "tvUserInfo";
            TextView tvUserInfo = view.findViewById(cn.moyu.chat.R.id.tv_user_info);
            if (tvUserInfo == null) {
                break missingId;
            }

            missingId = "tvVerifyInfo";
            TextView tvVerifyInfo = view.findViewById(cn.moyu.chat.R.id.tv_verify_info);
            if (tvVerifyInfo == null) {
                break missingId;
            }

            missingId = "tvWealthLevel";
            TextView tvWealthLevel = view.findViewById(cn.moyu.chat.R.id.tvWealthLevel);
            if (tvWealthLevel == null) {
                break missingId;
            }

            missingId = "videoChatGuideCs";
            ConstraintLayout videoChatGuideCs = view.findViewById(cn.moyu.chat.R.id.video_chat_guide_cs);
            if (videoChatGuideCs == null) {
                break missingId;
            }

            missingId = "videoChatGuideIv";
            NetImageView videoChatGuideIv = view.findViewById(cn.moyu.chat.R.id.video_chat_guide_iv);
            if (videoChatGuideIv == null) {
                break missingId;
            }

            missingId = "videoChatGuideTv";
            TextView videoChatGuideTv = view.findViewById(cn.moyu.chat.R.id.video_chat_guide_tv);
            if (videoChatGuideTv == null) {
                break missingId;
            }

            missingId = "videoChatTipsTriangleIv";
            ImageView videoChatTipsTriangleIv = view.findViewById(cn.moyu.chat.R.id.video_chat_tips_triangle_iv);
            if (videoChatTipsTriangleIv == null) {
                break missingId;
            }

            missingId = "vipIv";
            // This is the last lookup, so reaching the return below means every listed view was
            // found.
            NetImageView vipIv = view.findViewById(cn.moyu.chat.R.id.vip_iv);
            if (vipIv == null) {
                break missingId;
            }

            // The arguments are positional, and many share a type. Swapping two TextViews or two
            // NetImageViews would still compile, yet bind each field to the wrong view, so the
            // order must match the constructor's parameters exactly.
            return new FragmentUserProfileBinding((ConstraintLayout) view, banner, bgIv,
                    couplesCs, couplesTipsTv, csAction, csActionLeft, csBroadcasting, csInfo,
                    csLatestTrend, csTitle, csUserFishpond, csUserGroup, csWealthAndCharm, flLabel,
                    idTv, ivAudioPlay, ivBack, ivBtnTip, ivCar, ivCarTag, ivChatAudio, ivChatVideo,
                    ivGiftWallCount, ivGuardAvatar, ivGuardDress, ivLike, ivMore, ivPickupGift,
                    ivRecentAchievement, ivReward, ivUserFishpond, leftAvatarIv, llAudio,
                    llChatOrPickUp, loadView, lottie, loveIv, officialIv, rightAvatarIv, rvAchievement,
                    rvGiftWall, rvLatestTrend, rvUserFishpond, rvUserGroup, rvUserInfo, rvVerifyInfo,
                    scrollView, signatureCs, spaceGuide1, spaceGuide2, tvAchievement, tvAudioDuration,
                    tvBroadcasting, tvCharmLevel, tvChatOrPickUp, tvEdit, tvGiftWall, tvGiftWallCount,
                    tvIndicator, tvLabel, tvLatestTrend, tvNick, tvOnlineStatus, tvPost, tvSignature,
                    tvSignatureTitle, tvTrendTip, tvUserFishpond, tvUserFishpondHint, tvUserGroup, tvUserInfo,
                    tvVerifyInfo, tvWealthLevel, videoChatGuideCs, videoChatGuideIv, videoChatGuideTv,
                    videoChatTipsTriangleIv, vipIv);
        }
        // Reached only through a break. For example, if vip_iv alone is absent, the message is
        // "Missing required view with ID: vipIv". Throwing here means callers never receive a
        // binding with some fields left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
