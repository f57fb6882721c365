/*
 * Binds the profile header. The signed-in user from AccountManager supplies the ID line, nickname,
 * avatar, visitor badge and real-name status icon; the reward banner follows AccountManager's
 * reward state. Only the VIP strip reads the row's own MineItemData user, and binding stops early
 * when AccountManager has no user. Self mode swaps two shortcut labels and icons. No taps are
 * handled here; the views are registered as child-click targets, so the hosting adapter's
 * child-click listener gets them by view id.
 */
package app.mine.provider;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.common.ColorUtils;
import base.DensityUtils;
import app.core.common.JsonObjectBuilder;
import app.core.common.track.EventTracker;
import app.account.AccountManager;
import app.profile.ui.MineItemData;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.work.bean.keep.UserInfo;
import com.example.work.view.AvatarView;

public class UserInfoProvider extends BaseItemProvider<MineItemData, DefaultViewHolder> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.layout_mine_base_info;
    }

    @Override
    public void convert(DefaultViewHolder helper, MineItemData item, int position) {

        UserInfo userInfo = AccountManager.getUserInfo();

        // With no signed-in user nothing is reset, so the row keeps whatever a previous bind set.
        if (userInfo == null) {
            return;
        }

        boolean isSelfMode = AccountManager.isSelfMode();

        View vip_cs = helper.getView(R.id.vip_cs);

        UserInfo self = item.getUserInfo();

        // The strip needs both the row's user and its vip_info, or it is hidden. Each bind that
        // shows it logs an exposure tagged vip or ordinary, according to AccountManager.isVip.
        if (self == null || self.vip_info == null) {
            vip_cs.setVisibility(View.GONE);
        } else {
            vip_cs.setVisibility(View.VISIBLE);
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("status", AccountManager.isVip() ? "vip" : "ordinary");
            EventTracker.trackExposure(mContext, -1010L, 6, builder.build().toString());
            TextView vip_operation_tv = helper.getView(R.id.vip_operation_tv);
            TextView vip_status_tv = helper.getView(R.id.vip_status_tv);
            vip_status_tv.setText(self.vip_info.getVip_status_tip());
            // item.getUserInfo() returns the same object as self, which was checked for null
            // above.
            vip_operation_tv.setText(item.getUserInfo().vip_info.getOperate_tip());
            // The strip is registered for clicks only when it is shown.
            helper.addOnClickListener(R.id.vip_cs);
        }

        NetImageView special_id_iv = helper.getView(R.id.special_id_iv);
        TextView maybe_id_tv = helper.getView(R.id.tv_maybe_id);
        // Without a special ID icon, the line reads "ID:" plus maybe_id at 14dp with no padding.
        // With an icon, the icon is shown and the text gets 23dp of left padding at 10dp. Both
        // branches set padding and size because this view is reused across binds.
        if (TextUtils.isEmpty(userInfo.special_id_icon)) {
            maybe_id_tv.setText("ID:" + userInfo.maybe_id);
            special_id_iv.setVisibility(View.GONE);
            maybe_id_tv.setPadding(0, 0, 0, 0);
            maybe_id_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            special_id_iv.setVisibility(View.VISIBLE);
            special_id_iv.setImageUrl(userInfo.special_id_icon);
            maybe_id_tv.setText(userInfo.getSpecialMaybeId());
            maybe_id_tv.setPadding(DensityUtils.dp2px(mContext, 23), 0, 0, 0);
            maybe_id_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            // The special color is applied only when special_id_color is non-empty.
            if (!TextUtils.isEmpty(userInfo.special_id_color)) {
                maybe_id_tv.setTextColor(ColorUtils.parseColor(userInfo.special_id_color));
            }
        }

        TextView tv_nick_name = helper.getView(R.id.tv_user_name);
        tv_nick_name.setText(userInfo.nick_name);

        AvatarView avatar_view = helper.getView(R.id.avatar_view);
        avatar_view.setAvatar(userInfo.avatar, userInfo.avatar_dress);

        TextView tv_my_visitor = helper.getView(R.id.tv_my_visitor);
        // Self mode relabels the two shortcuts as friends and trends; otherwise they are visitors
        // and dress-up. The icons below follow the same switch.
        tv_my_visitor.setText(isSelfMode ? "我的好友" : "访客中心");

        ImageView tv_visitor_count = helper.getView(R.id.tv_visitor_count);
        tv_visitor_count.setImageResource(isSelfMode ? R.drawable.icon_my_friend : R.drawable.icon_my_look);

        TextView tv_my_dress_up = helper.getView(R.id.tv_my_dress_up);
        tv_my_dress_up.setText(isSelfMode ? "我的动态" : "装扮中心");

        ImageView tv_dress_up_count = helper.getView(R.id.tv_dress_up_count);
        tv_dress_up_count.setImageResource(isSelfMode ? R.drawable.icon_my_trend : R.drawable.icon_my_dress_up);

        TextView tv_new_visitor = helper.getView(R.id.tv_new_visitor);
        int newVisitors = userInfo.getNewVisitors();
        // The badge is hidden for 0 or fewer. Counts up to 99 show the number, and 100 or more
        // show the holder_99 string, so 42 shows "42" and 150 shows the capped text.
        tv_new_visitor.setVisibility(newVisitors > 0 ? View.VISIBLE : View.GONE);
        if (newVisitors < 100) {
            tv_new_visitor.setText(String.valueOf(newVisitors));
        } else {
            tv_new_visitor.setText(R.string.holder_99);
        }

        // A reward type of 0 picks the red-package image and any other type the coin image. A
        // pending reward notice overrides both.
        boolean isRedPackage = AccountManager.getRewardType() == 0;

        // The reward banner is always shown; only its image changes.
        helper.setGone(R.id.iv_reward, true);
        if (AccountManager.hasRewardNotice()) {
            helper.setImageResource(R.id.iv_reward, R.drawable.img_my_tab_user_info);
        } else {
            if (isRedPackage) {
                helper.setImageResource(R.id.iv_reward, R.drawable.img_my_tab_red_package_reward);
            } else {
                helper.setImageResource(R.id.iv_reward, R.drawable.img_my_tab_coin_reward);
            }
        }

        //real verify
        helper.setVisible(R.id.iv_real_auth_status, true);
        // Starts from the none icon and checks pass, then pending, then deny, so the first check
        // that holds sets the icon.
        int resId = R.drawable.icon_real_auth_none;
        if (userInfo.isRealAuthPass()) {
            resId = R.drawable.icon_real_auth_pass;
        } else if (userInfo.isRealAuthPending()) {
            resId = R.drawable.icon_real_auth_pending;
        } else if (userInfo.isRealAuthDeny()) {
            resId = R.drawable.icon_real_auth_deny;
        }
        helper.setImageResource(R.id.iv_real_auth_status, resId);

        // Registers every tappable header view at once; the hosting adapter tells them apart by
        // view id.
        helper.addOnClickListener(R.id.tv_user_name, R.id.avatar_view, R.id.mine_click_view, R.id.ll_my_visitor, R.id.ll_my_dress_up,
                R.id.ll_my_diamond, R.id.ll_my_award, R.id.iv_reward, R.id.tv_maybe_id, R.id.iv_real_auth_status, R.id.copy_iv, R.id.special_id_iv);
    }
}
