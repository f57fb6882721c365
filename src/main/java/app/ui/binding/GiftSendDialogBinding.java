/*
 * Gives typed references to the views of the dialog_gift_send layout, so callers reach each child
 * without their own lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up every required child by resource ID in a fixed order. If all are found it
 * passes them to the constructor; otherwise it throws, naming the first one that was absent. The
 * constructor only stores what it receives, so a binding keeps the references from one bind call
 * and never searches the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.view.CircleProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is public and final and is set once in the constructor, with no setters. A binding
 * therefore can't be repointed; wrapping another view tree takes a new bind call.
 */
public final class GiftSendDialogBinding {

    /**
     * This is the same object that was passed to bind, cast to LinearLayout. Every other field was
     * found by searching from this view.
     */
    public final LinearLayout root;

    /**
     * Field names differ from the names bind uses internally, for example bannerContentCs is
     * stored as bannerContent. The missing-view exception reports the internal name, not the field
     * name or the resource ID.
     */
    public final ConstraintLayout bannerContent;
    public final TextView bannerDesc;
    public final NetImageView bannerGiftImage;
    public final ConstraintLayout bannerTitleLayout;
    public final TextView bannerTitle;
    public final LinearLayout blindGiftLayout;
    public final TextView blindProgressText;
    public final ProgressBar blindProgressBar;
    public final ConstraintLayout allSeatsLayout;
    public final ConstraintLayout sendTargetLayout;
    public final ConstraintLayout seriesSendLayout;
    public final ConstraintLayout discountLayout;
    /**
     * The view with ID indicator_tab must be a MagicIndicator or a subclass. A different class
     * fails in bind with a ClassCastException rather than the missing-view exception.
     */
    public final MagicIndicator tabIndicator;
    public final NetImageView image;
    /**
     * Unlike the NetImageView fields around it, this is declared as a plain ImageView, so its
     * lookup accepts any ImageView subclass.
     */
    public final ImageView redPackageIcon;
    /**
     * The four send-target avatars come from four separate IDs, iv_send_target_avatar and the same
     * name with suffixes 1, 2 and 3. bind requires all four to exist.
     */
    public final NetImageView sendTargetAvatar;
    public final NetImageView sendTargetAvatar1;
    public final NetImageView sendTargetAvatar2;
    public final NetImageView sendTargetAvatar3;

    /**
     * The left_* and right_* views form two parallel sets of four: avatar, layout, name and title.
     * Each set is looked up independently, so renaming one side's IDs does not affect the other.
     */
    public final NetImageView leftAvatar;

    public final ConstraintLayout leftLayout;

    public final TextView leftName;

    public final TextView leftTitle;

    public final LinearLayout chargeLayout;

    public final LinearLayout topLayout;

    public final LinearLayout anchorActionLayout;
    /**
     * This is the imported CircleProgressBar type, not the platform ProgressBar used for
     * blindProgressBar. The two lookups are typed differently and are not interchangeable.
     */
    public final CircleProgressBar continuousSendProgress;
    public final NetImageView prePriceImage;
    public final LinearLayout prePriceLayout;
    public final TextView prePriceText;

    public final NetImageView rightAvatar;

    public final ConstraintLayout rightLayout;

    public final TextView rightName;

    public final TextView rightTitle;

    /**
     * bind stores both RecyclerViews as found and sets no adapter or layout manager on them. A
     * caller must do that before any items can show.
     */
    public final RecyclerView countList;

    public final RecyclerView seatUsersList;

    public final TextView allSeatUserText;

    public final TextView countText;

    public final TextView diamondCountText;

    public final TextView elseText;

    public final TextView selectUserText;

    public final TextView sendText;

    public final TextView sendTargetNick;

    public final TextView sendTargetTitle;

    public final TextView userProfileText;

    /**
     * These six text views come from IDs carrying a voice_room prefix that the field names drop.
     * For example, inviteSeatText comes from tv_voice_room_invite_seat.
     */
    public final TextView inviteSeatText;

    public final TextView kickSeatText;

    public final TextView kickUserText;

    public final TextView muteUserText;

    public final TextView seatMuteText;

    public final TextView setManagerText;

    /**
     * This is the last lookup in bind and the last constructor parameter.
     */
    public final ViewPager viewPager;

    /**
     * Arguments are taken purely by position, and many parameters share a type such as TextView.
     * Swapping two same-typed arguments still compiles and silently swaps the fields, so this list
     * must stay in step with the call in bind. No null checks are done here; only bind guarantees
     * non-null fields.
     */
    public GiftSendDialogBinding(LinearLayout root,
                                 ConstraintLayout bannerContentCs, TextView bannerDescTxt, NetImageView bannerGiftImg,
                                 ConstraintLayout bannerTitleCs, TextView bannerTitleTxt, LinearLayout blindGiftLL,
                                 TextView blindProgressTxt, ProgressBar blindProgressbar, ConstraintLayout csAllSeats,
                                 ConstraintLayout csSendTarget, ConstraintLayout csSeriesSend, ConstraintLayout discountCs,
                                 MagicIndicator indicatorTab, NetImageView ivImage, ImageView ivRedPackageIcon,
                                 NetImageView ivSendTargetAvatar, NetImageView ivSendTargetAvatar1, NetImageView ivSendTargetAvatar2,
                                 NetImageView ivSendTargetAvatar3, NetImageView leftAvatarIv, ConstraintLayout leftCs,
                                 TextView leftNameTv, TextView leftTitleTv, LinearLayout llCharge,
                                 LinearLayout llTop, LinearLayout llVoiceRoomAnchorAction, CircleProgressBar pbContinuousSend,
                                 NetImageView prePriceImg, LinearLayout prePriceLl, TextView prePriceTxt,
                                 NetImageView rightAvatarIv, ConstraintLayout rightCs, TextView rightNameTv,
                                 TextView rightTitleTv, RecyclerView rvCount, RecyclerView rvSeatUsers,
                                 TextView tvAllSeatUser, TextView tvCount, TextView tvDiamondCount,
                                 TextView tvElse, TextView tvSelectUser, TextView tvSend,
                                 TextView tvSendTargetNick, TextView tvSendTargetTitle, TextView tvUserProfile,
                                 TextView tvVoiceRoomInviteSeat, TextView tvVoiceRoomKickSeat, TextView tvVoiceRoomKickUser,
                                 TextView tvVoiceRoomMuteUser, TextView tvVoiceRoomSeatMute, TextView tvVoiceRoomSetManager,
                                 ViewPager viewPager) {
        this.root = root;
        this.bannerContent = bannerContentCs;
        this.bannerDesc = bannerDescTxt;
        this.bannerGiftImage = bannerGiftImg;
        this.bannerTitleLayout = bannerTitleCs;
        this.bannerTitle = bannerTitleTxt;
        this.blindGiftLayout = blindGiftLL;
        this.blindProgressText = blindProgressTxt;
        this.blindProgressBar = blindProgressbar;
        this.allSeatsLayout = csAllSeats;
        this.sendTargetLayout = csSendTarget;
        this.seriesSendLayout = csSeriesSend;
        this.discountLayout = discountCs;
        this.tabIndicator = indicatorTab;
        this.image = ivImage;
        this.redPackageIcon = ivRedPackageIcon;
        this.sendTargetAvatar = ivSendTargetAvatar;
        this.sendTargetAvatar1 = ivSendTargetAvatar1;
        this.sendTargetAvatar2 = ivSendTargetAvatar2;
        this.sendTargetAvatar3 = ivSendTargetAvatar3;
        this.leftAvatar = leftAvatarIv;
        this.leftLayout = leftCs;
        this.leftName = leftNameTv;
        this.leftTitle = leftTitleTv;
        this.chargeLayout = llCharge;
        this.topLayout = llTop;
        this.anchorActionLayout = llVoiceRoomAnchorAction;
        this.continuousSendProgress = pbContinuousSend;
        this.prePriceImage = prePriceImg;
        this.prePriceLayout = prePriceLl;
        this.prePriceText = prePriceTxt;
        this.rightAvatar = rightAvatarIv;
        this.rightLayout = rightCs;
        this.rightName = rightNameTv;
        this.rightTitle = rightTitleTv;
        this.countList = rvCount;
        this.seatUsersList = rvSeatUsers;
        this.allSeatUserText = tvAllSeatUser;
        this.countText = tvCount;
        this.diamondCountText = tvDiamondCount;
        this.elseText = tvElse;
        this.selectUserText = tvSelectUser;
        this.sendText = tvSend;
        this.sendTargetNick = tvSendTargetNick;
        this.sendTargetTitle = tvSendTargetTitle;
        this.userProfileText = tvUserProfile;
        this.inviteSeatText = tvVoiceRoomInviteSeat;
        this.kickSeatText = tvVoiceRoomKickSeat;
        this.kickUserText = tvVoiceRoomKickUser;
        this.muteUserText = tvVoiceRoomMuteUser;
        this.seatMuteText = tvVoiceRoomSeatMute;
        this.setManagerText = tvVoiceRoomSetManager;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root field, the same view that was given to bind.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Delegates with no parent, so layout_ attributes on the XML root are not turned into layout
     * params, because there is no parent to create them.
     */
    public static GiftSendDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws before bind runs.
     */
    public static GiftSendDialogBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so inflate returns the layout's own root rather than
        // parent; bind needs that root to cast it to LinearLayout. A non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_gift_send, parent, false);
        // Attaching is done by hand after inflating so the returned view stays the layout root.
        // addView places it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a view already added to parent stays attached.
        return bind(root);
    }

    /**
     * Public so a view tree inflated elsewhere can be wrapped. rootView must be a LinearLayout,
     * but that is checked only after every lookup has succeeded. findViewById searches rootView
     * itself as well as its descendants.
     */
    public static GiftSendDialogBinding bind(View rootView) {
        // Name of the first view found missing, used in the exception message
        String missingId;
        // Each step writes missingId before its lookup, so a break leaves it naming the view that
        // just failed. The label may share the variable's name because labels and variables are
        // separate namespaces in Java. The block ends in a return, so its end is passed only
        // through a break.
        missingId: {
            missingId = "bannerContentCs";
            // The generic findViewById result is cast to the declared type on assignment. A view
            // with this ID of another class throws ClassCastException here, not the
            // NullPointerException below.
            ConstraintLayout bannerContentCs = rootView.findViewById(R.id.banner_content_cs);
            if (bannerContentCs == null) {
                break missingId;
            }

            // Lookups stop at the first null, so a layout lacking several views reports only the
            // earliest in this order. For example, with banner_desc_txt and tv_count both absent,
            // only bannerDescTxt is named.
            missingId = "bannerDescTxt";
            TextView bannerDescTxt = rootView.findViewById(R.id.banner_desc_txt);
            if (bannerDescTxt == null) {
                break missingId;
            }

            missingId = "bannerGiftImg";
            NetImageView bannerGiftImg = rootView.findViewById(R.id.banner_gift_img);
            if (bannerGiftImg == null) {
                break missingId;
            }

            missingId = "bannerTitleCs";
            ConstraintLayout bannerTitleCs = rootView.findViewById(R.id.banner_title_cs);
            if (bannerTitleCs == null) {
                break missingId;
            }

            missingId = "bannerTitleTxt";
            TextView bannerTitleTxt = rootView.findViewById(R.id.banner_title_txt);
            if (bannerTitleTxt == null) {
                break missingId;
            }

            // The blind* IDs are camel-case resource names, so for these three the reported string
            // matches the resource ID exactly. For the snake_case IDs it does not.
            missingId = "blindGiftLL";
            LinearLayout blindGiftLL = rootView.findViewById(R.id.blindGiftLL);
            if (blindGiftLL == null) {
                break missingId;
            }

            missingId = "blindProgressTxt";
            TextView blindProgressTxt = rootView.findViewById(R.id.blindProgressTxt);
            if (blindProgressTxt == null) {
                break missingId;
            }

            missingId = "blindProgressbar";
            ProgressBar blindProgressbar = rootView.findViewById(R.id.blindProgressbar);
            if (blindProgressbar == null) {
                break missingId;
            }

            missingId = "csAllSeats";
            ConstraintLayout csAllSeats = rootView.findViewById(R.id.cs_all_seats);
            if (csAllSeats == null) {
                break missingId;
            }

            missingId = "csSendTarget";
            ConstraintLayout csSendTarget = rootView.findViewById(R.id.cs_send_target);
            if (csSendTarget == null) {
                break missingId;
            }

            missingId = "csSeriesSend";
            ConstraintLayout csSeriesSend = rootView.findViewById(R.id.cs_series_send);
            if (csSeriesSend == null) {
                break missingId;
            }

            missingId = "discountCs";
            ConstraintLayout discountCs = rootView.findViewById(R.id.discount_cs);
            if (discountCs == null) {
                break missingId;
            }

            missingId = "indicatorTab";
            MagicIndicator indicatorTab = rootView.findViewById(R.id.indicator_tab);
            if (indicatorTab == null) {
                break missingId;
            }

            missingId = "ivImage";
            NetImageView ivImage = rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "ivRedPackageIcon";
            // Declared as ImageView, so a NetImageView or any other ImageView subclass under
            // iv_red_package_icon passes this check.
            ImageView ivRedPackageIcon = rootView.findViewById(R.id.iv_red_package_icon);
            if (ivRedPackageIcon == null) {
                break missingId;
            }

            missingId = "ivSendTargetAvatar";
            NetImageView ivSendTargetAvatar = rootView.findViewById(R.id.iv_send_target_avatar);
            if (ivSendTargetAvatar == null) {
                break missingId;
            }

            missingId = "ivSendTargetAvatar1";
            NetImageView ivSendTargetAvatar1 = rootView.findViewById(R.id.iv_send_target_avatar1);
            if (ivSendTargetAvatar1 == null) {
                break missingId;
            }

            missingId = "ivSendTargetAvatar2";
            NetImageView ivSendTargetAvatar2 = rootView.findViewById(R.id.iv_send_target_avatar2);
            if (ivSendTargetAvatar2 == null) {
                break missingId;
            }

            missingId = "ivSendTargetAvatar3";
            NetImageView ivSendTargetAvatar3 = rootView.findViewById(R.id.iv_send_target_avatar3);
            if (ivSendTargetAvatar3 == null) {
                break missingId;
            }

            missingId = "leftAvatarIv";
            NetImageView leftAvatarIv = rootView.findViewById(R.id.left_avatar_iv);
            if (leftAvatarIv == null) {
                break missingId;
            }

            missingId = "leftCs";
            ConstraintLayout leftCs = rootView.findViewById(R.id.left_cs);
            if (leftCs == null) {
                break missingId;
            }

            missingId = "leftNameTv";
            TextView leftNameTv = rootView.findViewById(R.id.left_name_tv);
            if (leftNameTv == null) {
                break missingId;
            }

            missingId = "leftTitleTv";
            TextView leftTitleTv = rootView.findViewById(R.id.left_title_tv);
            if (leftTitleTv == null) {
                break missingId;
            }

            missingId = "llCharge";
            LinearLayout llCharge = rootView.findViewById(R.id.ll_charge);
            if (llCharge == null) {
                break missingId;
            }

            missingId = "llTop";
            LinearLayout llTop = rootView.findViewById(R.id.ll_top);
            if (llTop == null) {
                break missingId;
            }

            missingId = "llVoiceRoomAnchorAction";
            LinearLayout llVoiceRoomAnchorAction = rootView.findViewById(R.id.ll_voice_room_anchor_action);
            if (llVoiceRoomAnchorAction == null) {
                break missingId;
            }

            missingId = "pbContinuousSend";
            // The view under pb_continuous_send must be a CircleProgressBar or a subclass; a
            // platform ProgressBar there would fail the cast.
            CircleProgressBar pbContinuousSend = rootView.findViewById(R.id.pb_continuous_send);
            if (pbContinuousSend == null) {
                break missingId;
            }

            missingId = "prePriceImg";
            NetImageView prePriceImg = rootView.findViewById(R.id.pre_price_img);
            if (prePriceImg == null) {
                break missingId;
            }

            missingId = "prePriceLl";
            LinearLayout prePriceLl = rootView.findViewById(R.id.pre_price_ll);
            if (prePriceLl == null) {
                break missingId;
            }

            missingId = "prePriceTxt";
            TextView prePriceTxt = rootView.findViewById(R.id.pre_price_txt);
            if (prePriceTxt == null) {
                break missingId;
            }

            missingId = "rightAvatarIv";
            NetImageView rightAvatarIv = rootView.findViewById(R.id.right_avatar_iv);
            if (rightAvatarIv == null) {
                break missingId;
            }

            missingId = "rightCs";
            ConstraintLayout rightCs = rootView.findViewById(R.id.right_cs);
            if (rightCs == null) {
                break missingId;
            }

            missingId = "rightNameTv";
            TextView rightNameTv = rootView.findViewById(R.id.right_name_tv);
            if (rightNameTv == null) {
                break missingId;
            }

            missingId = "rightTitleTv";
            TextView rightTitleTv = rootView.findViewById(R.id.right_title_tv);
            if (rightTitleTv == null) {
                break missingId;
            }

            // Both list lookups need RecyclerView instances; this is the only lookup on the
            // type-checked side.
            missingId = "rvCount";
            RecyclerView rvCount = rootView.findViewById(R.id.rv_count);
            if (rvCount == null) {
                break missingId;
            }

            missingId = "rvSeatUsers";
            RecyclerView rvSeatUsers = rootView.findViewById(R.id.rv_seat_users);
            if (rvSeatUsers == null) {
                break missingId;
            }

            missingId = "tvAllSeatUser";
            TextView tvAllSeatUser = rootView.findViewById(R.id.tv_all_seat_user);
            if (tvAllSeatUser == null) {
                break missingId;
            }

            missingId = "tvCount";
            TextView tvCount = rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }

            missingId = "tvDiamondCount";
            TextView tvDiamondCount = rootView.findViewById(R.id.tv_diamond_count);
            if (tvDiamondCount == null) {
                break missingId;
            }

            missingId = "tvElse";
            TextView tvElse = rootView.findViewById(R.id.tv_else);
            if (tvElse == null) {
                break missingId;
            }

            missingId = "tvSelectUser";
            TextView tvSelectUser = rootView.findViewById(R.id.tv_select_user);
            if (tvSelectUser == null) {
                break missingId;
            }

            missingId = "tvSend";
            TextView tvSend = rootView.findViewById(R.id.tv_send);
            if (tvSend == null) {
                break missingId;
            }

            missingId = "tvSendTargetNick";
            TextView tvSendTargetNick = rootView.findViewById(R.id.tv_send_target_nick);
            if (tvSendTargetNick == null) {
                break missingId;
            }

            missingId = "tvSendTargetTitle";
            TextView tvSendTargetTitle = rootView.findViewById(R.id.tv_send_target_title);
            if (tvSendTargetTitle == null) {
                break missingId;
            }

            missingId = "tvUserProfile";
            TextView tvUserProfile = rootView.findViewById(R.id.tv_user_profile);
            if (tvUserProfile == null) {
                break missingId;
            }

            missingId = "tvVoiceRoomInviteSeat";
            TextView tvVoiceRoomInviteSeat = rootView.findViewById(R.id.tv_voice_room_invite_seat);
            if (tvVoiceRoomInviteSeat == null) {
                break missingId;
            }

            missingId = "tvVoiceRoomKickSeat";
            TextView tvVoiceRoomKickSeat = rootView.findViewById(R.id.tv_voice_room_kick_seat);
            if (tvVoiceRoomKickSeat == null) {
                break missingId;
            }

            missingId = "tvVoiceRoomKickUser";
            TextView tvVoiceRoomKickUser = rootView.findViewById(R.id.tv_voice_room_kick_user);
            if (tvVoiceRoomKickUser == null) {
                break missingId;
            }

            missingId = "tvVoiceRoomMuteUser";
            TextView tvVoiceRoomMuteUser = rootView.findViewById(R.id.tv_voice_room_mute_user);
            if (tvVoiceRoomMuteUser == null) {
                break missingId;
            }

            missingId = "tvVoiceRoomSeatMute";
            TextView tvVoiceRoomSeatMute = rootView.findViewById(R.id.tv_voice_room_seat_mute);
            if (tvVoiceRoomSeatMute == null) {
                break missingId;
            }

            missingId = "tvVoiceRoomSetManager";
            TextView tvVoiceRoomSetManager = rootView.findViewById(R.id.tv_voice_room_set_manager);
            if (tvVoiceRoomSetManager == null) {
                break missingId;
            }

            // Once this lookup passes, every local is non-null and the return below is reached.
            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup has succeeded. A wrong root
            // type therefore surfaces as ClassCastException even when all children exist. The
            // argument order here must match the constructor's parameter order exactly.
            return new GiftSendDialogBinding((LinearLayout) rootView,
                    bannerContentCs, bannerDescTxt, bannerGiftImg,
                    bannerTitleCs, bannerTitleTxt, blindGiftLL,
                    blindProgressTxt, blindProgressbar, csAllSeats,
                    csSendTarget, csSeriesSend, discountCs,
                    indicatorTab, ivImage, ivRedPackageIcon,
                    ivSendTargetAvatar, ivSendTargetAvatar1, ivSendTargetAvatar2,
                    ivSendTargetAvatar3, leftAvatarIv, leftCs,
                    leftNameTv, leftTitleTv, llCharge,
                    llTop, llVoiceRoomAnchorAction, pbContinuousSend,
                    prePriceImg, prePriceLl, prePriceTxt,
                    rightAvatarIv, rightCs, rightNameTv,
                    rightTitleTv, rvCount, rvSeatUsers,
                    tvAllSeatUser, tvCount, tvDiamondCount,
                    tvElse, tvSelectUser, tvSend,
                    tvSendTargetNick, tvSendTargetTitle, tvUserProfile,
                    tvVoiceRoomInviteSeat, tvVoiceRoomKickSeat, tvVoiceRoomKickUser,
                    tvVoiceRoomMuteUser, tvVoiceRoomSeatMute, tvVoiceRoomSetManager,
                    viewPager);
        }
        // Reached only through a break, with missingId set to the failed view's internal name. For
        // example, an absent cs_all_seats produces "Missing required view with ID: csAllSeats".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
