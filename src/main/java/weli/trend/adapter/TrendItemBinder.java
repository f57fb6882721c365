/*
 * Fills a recycled feed row from one post. It works out lock state and the chat/pickup action
 * icon, then measures the content off-screen to decide whether to fold it to three lines behind an
 * expand/collapse toggle. Next it fills the middle frame by trend_type with a level-up card, a
 * gift-group card or the media grid, and finally sets counts, badges and background. The flags
 * shape the row: isHome turns on view tracking and the action icon, prefix "follow" selects the
 * follow-tab tracking ids, a non-empty prefix enables folding, and isUnlock hides the interactive
 * footer. Clicks are only registered here; the adapter handles them.
 */
package weli.trend.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager;
import app.router.ChatRouter;
import chat.core.app.trend.TrendMediaHelper;
import app.quarirex.CommonUtils;
import app.core.common.ColorUtils;
import base.DensityUtils;
import app.core.common.track.EventTracker;
import app.chat.common.time.TimeFormatUtils;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.TrendBean;
import cn.lannenia.maybe.trend.adapter.TrendModeGiftAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.work.view.AvatarView;

import d.j.a.r;

import lib.media.viewer.args.MediaViewerArgs;

/**
 * Holds no fields, so a fresh instance per bind (as TrendItemProvider creates) costs nothing.
 */
public class TrendItemBinder {

    /**
     * Views are mostly set both VISIBLE and GONE in opposite branches because the holder is reused
     * for other posts, and a view only ever shown would stay shown.
     */
    public void bind(Context context, BaseViewHolder helper, TrendBean item, boolean isHome, String prefix, boolean isUnlock) {
        NetImageView ivBackground = helper.getView(R.id.iv_background);
        AvatarView avatarView = helper.getView(R.id.avatar_view);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);//内容
        TextView tvExpand = helper.getView(R.id.tv_expand);//收起 或者 展开文字
        FrameLayout flImage = helper.getView(R.id.fl_image);
        ImageView ivMore = helper.getView(R.id.iv_more);
        ConstraintLayout csPraise = helper.getView(R.id.cs_praise);
        TextView tvPraiseCount = helper.getView(R.id.tv_praise_count);
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count);
        ImageView ivUnlock = helper.getView(R.id.iv_unlock);
        LottieAnimationView lottieViewAction = helper.getView(R.id.lottie_view_action);
        ImageView ivViewAction = helper.getView(R.id.iv_view_action);
        LottieAnimationView praiseLottieView = helper.getView(R.id.praise_lottie_view);
        // Cancelling animations and dropping listeners first keeps work started for the previous
        // post bound to this holder from running on this one.
        praiseLottieView.cancelAnimation();
        praiseLottieView.removeAllAnimatorListeners();
        lottieViewAction.cancelAnimation();
        lottieViewAction.removeAllAnimatorListeners();
        NetImageView ivRealAuth = helper.getView(R.id.iv_real_auth);
        NetImageView ivWealth = helper.getView(R.id.iv_wealth);
        NetImageView medalLabelImg = helper.getView(R.id.medal_label_img);
        View viewLine = helper.getView(R.id.view_line);

        // Locked means someone else's post, not paid, with fee equal to 1. For example, your own
        // post with fee 1 is never locked. isLock feeds the media binding and the unlock icon
        // below.
        boolean isLock = item.uid != AccountManager.getUid() &&
                !item.paid &&
                item.fee == 1;

        // The action icon needs a relation, unlock mode off, home mode and can_chat; pick_up then
        // selects the chat icon over the pickup icon.
        if (item.relation != null && !isUnlock) {
            if (isHome && item.relation.can_chat) {
                ivViewAction.setVisibility(View.VISIBLE);
                if (item.relation.pick_up) {
                    ivViewAction.setImageResource(R.drawable.icon_trend_chat);
                    // Each tracking call picks one id for the follow tab and another for every
                    // other prefix; the same pattern repeats below.
                    EventTracker.trackView(context, TextUtils.equals(prefix, "follow") ? -214L : -204L, 7);
                } else {
                    ivViewAction.setImageResource(R.drawable.icon_trend_pickup);
                    EventTracker.trackView(context, TextUtils.equals(prefix, "follow") ? -213L : -203L, 7);
                }
            } else {
                lottieViewAction.setVisibility(View.GONE);
                ivViewAction.setVisibility(View.GONE);
            }
        } else {
            lottieViewAction.setVisibility(View.GONE);
            ivViewAction.setVisibility(View.GONE);
        }

        //设置头像
        avatarView.setAvatar(item.avatar, item.avatar_dress);
        tvTime.setText(TimeFormatUtils.formatTime(item.create_time));
        tvName.setText(item.nick);
        // color_666666 is passed as the default for nick_color.
        tvName.setTextColor(CommonUtils.parseColor(item.nick_color, R.color.color_666666));
        if (isHome) {
            EventTracker.trackView(context, TextUtils.equals(prefix, "follow")
                    ? -212L : -202L, 7);
        }
        // Null or empty content hides both the text and its toggle.
        if (TextUtils.isEmpty(item.content)) {//内容为空时 不显示展开收起
            tvContent.setVisibility(View.GONE);
            tvExpand.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // An empty prefix, as TrendItemProvider passes, shows the whole text unfolded and
            // leaves tvExpand as it was.
            if (TextUtils.isEmpty(prefix)) {
                tvContent.setText(item.content);
                tvContent.setMaxLines(Integer.MAX_VALUE);
            } else {
                //显示收起展开
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.content);
                // The measuring width is the screen width minus 40dp rather than
                // tvContent.getWidth(), so it does not depend on the view already being laid out.
                // For example, a 1080px screen at density 3 gives 1080 - 120 = 960px.
                int mWidth = DensityUtils.getScreenWidth(context)
                        - DensityUtils.dp2px(context, 40.0F);
                StaticLayout staticLayout;
                // StaticLayout.Builder exists from API 23; older devices use the constructor. Both
                // copy the view's paint, font padding and spacing so the line count matches what
                // tvContent draws. Note that the constructor takes the multiplier before the
                // extra, while setLineSpacing takes extra first.
                if (Build.VERSION.SDK_INT >= 23) {
                    StaticLayout.Builder builder =
                            StaticLayout.Builder.obtain(ssb, 0, ssb.length(),
                                    tvContent.getPaint(), mWidth);
                    builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setIncludePad(tvContent.getIncludeFontPadding())
                            .setLineSpacing(tvContent.getLineSpacingExtra(), tvContent.getLineSpacingMultiplier());
                    staticLayout = builder.build();
                } else {
                    staticLayout = new StaticLayout(ssb, tvContent.getPaint(),
                            mWidth, Layout.Alignment.ALIGN_NORMAL,
                            tvContent.getLineSpacingMultiplier(), tvContent.getLineSpacingExtra(),
                            tvContent.getIncludeFontPadding());
                }
                int lineCount = staticLayout.getLineCount();
                // Folding happens only above three lines. Five measured lines show 3 plus "展开";
                // exactly three lines show in full with the toggle hidden. The selected state of
                // tvExpand records "currently folded".
                if (lineCount > 3) {
                    tvContent.setMaxLines(3);
                    tvExpand.setVisibility(View.VISIBLE);
                    tvExpand.setText("展开");
                    tvExpand.setSelected(true);
                    // Tapping flips between folded (selected, "展开", 3 lines) and unfolded (not
                    // selected, "收起", unlimited). A rebind replaces this listener.
                    tvExpand.setOnClickListener(v -> {
                        if (tvExpand.isSelected()) {
                            tvExpand.setText("收起");
                            tvExpand.setSelected(false);
                            tvContent.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            tvExpand.setText("展开");
                            tvExpand.setSelected(true);
                            tvContent.setMaxLines(3);
                        }
                        tvContent.invalidate();
                    });
                } else {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvExpand.setVisibility(View.GONE);
                }
                // The text is set after maxLines in both folding cases.
                tvContent.setText(item.content);
            }
        }

        // trend_type selects what goes in flImage. A null or unknown type falls through to the
        // media grid.
        if (TextUtils.equals("LEVEL_UP", item.trend_type)) {
            // The frame is cleared first because a recycled row may still hold another post's
            // middle section.
            flImage.removeAllViews();
            flImage.setVisibility(View.VISIBLE);
            // Inflating with flImage as root attaches the layout and returns flImage itself, so
            // the lookups below search inside the frame.
            View levelMode = LayoutInflater.from(context).inflate(R.layout.layout_trend_mode_level, flImage);
            NetImageView ivBg = levelMode.findViewById(R.id.iv_level_bg);
            AvatarView avatarLevel = levelMode.findViewById(R.id.level_avatar_view);
            TextView tvTitle = levelMode.findViewById(R.id.tv_level_title);
            TextView tvDesc = levelMode.findViewById(R.id.tv_level_desc);
            // Posting waits until flImage has been laid out and has a real width. The height keeps
            // a 670:438 ratio with integer division: width 670 gives 438, and width 1000 gives
            // 438000 / 670 = 653.
            flImage.post(() -> {
                //670:438
                int height = flImage.getWidth() * 438 / 670;
                if (TextUtils.isEmpty(item.middle_bg)) {
                    ivBg.setVisibility(View.GONE);
                } else {
                    // This cast requires iv_level_bg to sit directly in a ConstraintLayout in the
                    // inflated layout.
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
                    lp.height = height;
                    ivBg.setVisibility(View.VISIBLE);
                    ivBg.load(item.middle_bg);
                }
            });
            avatarLevel.setAvatar(item.avatar, item.avatar_dress);
            // A null title hides the line. Otherwise buildHighlightText draws the text in
            // color_333333 with hl_parts in hl_color.
            if (item.title == null) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(ColorUtils.buildHighlightText(context,
                        item.title.text,
                        item.title.hl_parts,
                        R.color.color_333333,
                        item.title.hl_color));
            }
            if (item.sub_title == null) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(ColorUtils.buildHighlightText(context,
                        item.sub_title.text,
                        item.sub_title.hl_parts,
                        R.color.color_333333,
                        item.sub_title.hl_color));
            }
        } else if (TextUtils.equals("GIFT_GROUP_COMPLETE", item.trend_type)) {
            flImage.removeAllViews();
            flImage.setVisibility(View.VISIBLE);
            View giftMode = LayoutInflater.from(context).inflate(R.layout.layout_trend_mode_gift, flImage);
            NetImageView ivBg = giftMode.findViewById(R.id.iv_gift_bg);
            flImage.post(() -> {
                //335:179
                int height = flImage.getWidth() * 179 / 335;
                if (TextUtils.isEmpty(item.middle_bg)) {
                    ivBg.setVisibility(View.GONE);
                } else {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
                    lp.height = height;
                    ivBg.setVisibility(View.VISIBLE);
                    ivBg.load(item.middle_bg);
                }
            });
            TextView tvTitle = giftMode.findViewById(R.id.tv_gift_title);
            if (item.title == null) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(ColorUtils.buildHighlightText(context,
                        item.title.text,
                        item.title.hl_parts,
                        R.color.color_333333,
                        item.title.hl_color));
            }
            RecyclerView rvGiftList = giftMode.findViewById(R.id.rv_gift_list);
            //设置礼物列表
            if (item.gifts == null || item.gifts.isEmpty()) {
                rvGiftList.setVisibility(View.GONE);
            } else {
                rvGiftList.setVisibility(View.VISIBLE);
                r.a_2 builder = r.a(context);
                builder.a();
                builder.a(DensityUtils.dp2px(context, 8.0F));
                rvGiftList.addItemDecoration(builder.b());
                // Gifts are laid out as one horizontal, non-reversed row.
                rvGiftList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                rvGiftList.setAdapter(new TrendModeGiftAdapter(context, item.gifts, false));
            }
        } else {
            // The media helper receives the lock flag and post id. Tapping media records a click
            // and routes to the media viewer with the list, the tapped position, the banner and
            // the video-selection flag.
            TrendMediaHelper.INSTANCE.bindMedia(context, item.resource_list, flImage, isLock, item.id, (mediaList, position, banner, isVideoSelect) -> {
                EventTracker.trackClick(context, -121L, 7);
                ChatRouter.navigate("/setting/media_viewer",
                        MediaViewerArgs.create(mediaList, position, banner, isVideoSelect));
            });
        }
        // Unlock mode hides the more button, praise, comment count and divider line together.
        if (!isUnlock) {
            ivMore.setVisibility(View.VISIBLE);
            csPraise.setVisibility(View.VISIBLE);
            // 如果点赞数大于0显示数字 否则显示文案信息
            tvPraiseCount.setText(item.praise_count > 0 ? String.valueOf(item.praise_count) : "点赞");
            tvPraiseCount.setTextColor(context.getResources().getColor(
                    item.is_praise
                            ? R.color.color_666666
                            : R.color.color_999999));
            // Setting progress to 1 or 0 jumps to the liked or unliked frame without playing the
            // animation.
            praiseLottieView.setProgress(item.is_praise ? 1f : 0f);
            tvCommentCount.setVisibility(View.VISIBLE);
            // 如果评论数大于0显示数字 否则显示文案信息
            tvCommentCount.setText(item.comment_count > 0 ? String.valueOf(item.comment_count) : "评论");
            viewLine.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
            csPraise.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        if (isHome) {
            EventTracker.trackView(context, TextUtils.equals(prefix, "follow")
                    ? -215L : -205L, 7);
        }
        if (isHome) {
            EventTracker.trackView(context, TextUtils.equals(prefix, "follow")
                    ? -216L : -206L, 7);
        }
        // The unlock icon shows only for a locked post outside unlock mode, and showing it reports
        // a view along with the account's track info.
        if (isLock && !isUnlock) {
            ivUnlock.setVisibility(View.VISIBLE);
            EventTracker.trackView(context, -122L, 7, AccountManager.getTrackInfo());
        } else {
            ivUnlock.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.trend_background)) {
            ivBackground.setVisibility(View.GONE);
        } else {
            ivBackground.setVisibility(View.VISIBLE);
            ivBackground.load(item.trend_background);
        }
        if (TextUtils.isEmpty(item.real_auth_pic)) {
            ivRealAuth.setVisibility(View.GONE);
        } else {
            ivRealAuth.setVisibility(View.VISIBLE);
            // The badge image loads are posted to the view's queue instead of running inside bind.
            ivRealAuth.post(() -> ivRealAuth.load(item.real_auth_pic));
        }
        if (TextUtils.isEmpty(item.wealth_pic)) {
            ivWealth.setVisibility(View.GONE);
        } else {
            ivWealth.setVisibility(View.VISIBLE);
            ivWealth.post(() -> ivWealth.load(item.wealth_pic));
        }
        // The medal is shown only when medal_label exists and has a non-empty icon.
        if (item.medal_label != null && !TextUtils.isEmpty(item.medal_label.getIcon())) {
            medalLabelImg.setVisibility(View.VISIBLE);
            medalLabelImg.load(item.medal_label.getIcon());
        } else {
            medalLabelImg.setVisibility(View.GONE);
        }

        // These child ids are registered so the adapter's child click callback receives taps.
        // lottie_view_action is included even when it is hidden.
        helper.addOnClickListener(R.id.cs_root, R.id.cs_user, R.id.iv_more,
                R.id.cs_praise, R.id.tv_comment_count, R.id.iv_unlock,
                R.id.lottie_view_action, R.id.iv_view_action);
    }
}
