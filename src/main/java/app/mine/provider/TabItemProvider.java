/*
 * Binds one row of the profile menu. It shows an icon and title tinted from the item's title_rgb,
 * an optional hint text and hint image, a red dot, and a next arrow only when the row has a URL.
 * Colors sent as strings fall back to resource colors when parsing gives 0. A row whose URL starts
 * with the back-pack list prefix also logs an exposure event each time it is bound.
 */
package app.mine.provider;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.common.ColorUtils;
import base.DensityUtils;
import app.core.common.track.EventTracker;
import app.profile.ui.MineItemData;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.UserTabItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.work.view.AvatarView;

public class TabItemProvider extends BaseItemProvider<MineItemData, DefaultViewHolder> {

    /**
     * Filled in on the first bind, because the dp-to-px conversion needs mContext. A value of 0
     * means it has not been computed yet.
     */
    public int iconSizePx = 0;

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.include_layout_mine_item;
    }

    @Override
    public void convert(DefaultViewHolder helper, MineItemData item, int position) {
        if (iconSizePx == 0) {
            //默认15 dp
            iconSizePx = DensityUtils.dp2px(mContext, 15f);
        }

        UserTabItem tabItem = item.getTabItem();

        NetImageView ivLeftIcon = helper.getView(R.id.iv_left_icon);
        ivLeftIcon.setImageUrl(tabItem.icon);

        helper.setText(R.id.tv_item_title, tabItem.title);
        // A result of 0 counts as no color. The title falls back to color_333333 and the icon tint
        // is cleared, so a recycled row keeps no earlier tint.
        int titleColor = ColorUtils.parseColor(tabItem.title_rgb);
        if (titleColor != 0) {
            helper.setTextColor(R.id.tv_item_title, titleColor);
            ivLeftIcon.setImageTintList(ColorStateList.valueOf(titleColor));
        } else {
            helper.setTextColor(R.id.tv_item_title, ContextCompat.getColor(mContext, R.color.color_333333));
            ivLeftIcon.setImageTintList(null);
        }

        TextView tvHint = helper.getView(R.id.tv_hint);
        // TextUtils.isEmpty hides the hint for both a null and an empty desc.
        if (TextUtils.isEmpty(tabItem.desc)) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(tabItem.desc);

            // When desc_rgb parses to 0, the hint falls back to color_999999.
            int descColor = ColorUtils.parseColor(tabItem.desc_rgb);
            if (descColor == 0) {
                descColor = ContextCompat.getColor(mContext, R.color.color_999999);
            }
            tvHint.setTextColor(descColor);
        }

        AvatarView hintImg = helper.getView(R.id.hint_img);
        if (TextUtils.isEmpty(tabItem.desc_icon)) {
            hintImg.setVisibility(View.GONE);
        } else {
            hintImg.setVisibility(View.VISIBLE);
            // desc_icon goes in the second argument, the one UserInfoProvider fills with the
            // avatar dress. refresh then redraws the view.
            hintImg.setAvatar("", tabItem.desc_icon);
            hintImg.refresh();
        }

        TextView tv_new = helper.getView(R.id.tv_new);
        // Any positive red_dot count shows the dot, whereas MineTabAdapter shows it only for
        // exactly 1.
        tv_new.setVisibility(tabItem.red_dot > 0 ? View.VISIBLE : View.GONE);

        // The arrow appears only when the row has a URL.
        helper.setGone(R.id.iv_next, !TextUtils.isEmpty(item.getUrl()));

        // Runs on every bind, so scrolling the row back into view logs another exposure.
        if (item.getUrl().startsWith("wlmaybe://back/pack/list")) {
            EventTracker.trackExposure(mContext, -109L, 6, "", "", "");
        }
    }
}
