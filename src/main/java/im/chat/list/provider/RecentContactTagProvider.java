package im.chat.list.provider;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import base.DensityUtils;
import app.chat.common.ResourceUtils;
import app.chat.message.ConversationItem;
import app.chat.home.scheme.SchemeRouter;
import app.chat.im.session.ChatItem;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.common.statistics.ETADLayout;
import cn.lannenia.common.bean.TagBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class RecentContactTagProvider extends BaseItemProvider<ChatItem, DefaultViewHolder> {
    public RecentContactTagProvider() {
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public void convert(DefaultViewHolder defaultViewHolder, final ChatItem chatItem, int position) {
        try {
            if (chatItem.getName() instanceof String) {
                defaultViewHolder.setText(R.id.tv_nick_name, (String) chatItem.getName());
            } else {
                defaultViewHolder.setText(R.id.tv_nick_name, (Integer) chatItem.getName());
            }


            TextView textView = defaultViewHolder.getView(R.id.tv_message);
            ViewFlipper viewFlipper = (ViewFlipper) defaultViewHolder.getView(R.id.view_flipper);
            if (((ConversationItem) chatItem).bean != null && ((ConversationItem) chatItem).bean.tags != null && ((ConversationItem) chatItem).bean.tags.size() > 0) {
                textView.setVisibility(View.GONE);
                viewFlipper.setVisibility(View.VISIBLE);
                viewFlipper.removeAllViews();
                viewFlipper.setFlipInterval(3000);
                for (final TagBean tagBean : ((ConversationItem) chatItem).bean.tags) {
                    View tagView = LayoutInflater.from(mContext).inflate(R.layout.layout_tag_content, null);
                    TextView tagText = tagView.findViewById(R.id.message_txt);
                    if (((ConversationItem) chatItem).bean.tag_color != null) {
                        if (!TextUtils.isEmpty(((ConversationItem) chatItem).bean.tag_color.bg_end_color) && !TextUtils.isEmpty(((ConversationItem) chatItem).bean.tag_color.bg_start_color)) {
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ResourceUtils.parseColor(((ConversationItem) chatItem).bean.tag_color.bg_start_color), ResourceUtils.parseColor(((ConversationItem) chatItem).bean.tag_color.bg_end_color)});
                            gradientDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 12.0f));
                            tagView.setBackground(gradientDrawable);
                            int horizontalPadding = DensityUtils.dp2px(mContext, 10.0f);
                            int verticalPadding = DensityUtils.dp2px(mContext, 6.0f);
                            tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        }
                        if (!TextUtils.isEmpty(((ConversationItem) chatItem).bean.tag_color.font_color)) {
                            tagText.setTextColor(ResourceUtils.parseColor(((ConversationItem) chatItem).bean.tag_color.font_color));
                        }
                    }
                    tagText.setText(tagBean.text);
                    tagView.setOnClickListener(view -> {
                        if (TextUtils.isEmpty(((ConversationItem) chatItem).bean.scheme)) {
                            return;
                        }
                        SchemeRouter.open(((ConversationItem) chatItem).bean.scheme + "&tag_type=" + tagBean.tag_type);
                    });
                    viewFlipper.addView(tagView);
                }
                viewFlipper.startFlipping();
            } else {
                textView.setText(chatItem.getContent());
                textView.setVisibility(TextUtils.isEmpty(chatItem.getContent()) ? View.GONE : View.VISIBLE);
                viewFlipper.removeAllViews();
                viewFlipper.setVisibility(View.GONE);
            }
            NetImageView netImageView = (NetImageView) defaultViewHolder.getView(R.id.iv_avatar);
            Object avatar = chatItem.getAvatar();
            if (avatar instanceof String) {
                netImageView.loadImage((String) avatar, ResourceUtils.getAvatarPlaceholder(chatItem.getAvatarType()));
            } else {
                netImageView.loadResource((Integer) avatar, ResourceUtils.getAvatarPlaceholder(chatItem.getAvatarType()));
            }
            int unreadCount = chatItem.getUnreadCount();
            TextView hintText = defaultViewHolder.getView(R.id.tv_hint_bt);
            if (!chatItem.isVisible()) {
                hintText.setText("");
                hintText.setVisibility(View.GONE);
                defaultViewHolder.setGone(R.id.iv_red_hint, chatItem.getUnreadCount() > 0);
            } else {
                defaultViewHolder.setGone(R.id.iv_red_hint, false);
                hintText.setVisibility(unreadCount != 0 ? View.VISIBLE : View.GONE);
                if (unreadCount < 100) {
                    defaultViewHolder.setText(R.id.tv_hint_bt, String.valueOf(unreadCount));
                } else {
                    defaultViewHolder.setText(R.id.tv_hint_bt, R.string.holder_99);
                }
            }
            ETADLayout eTADLayout = (ETADLayout) defaultViewHolder.getView(R.id.ad_layout);
            if (((ConversationItem) chatItem).getSortWeight() != 0L) {
                eTADLayout.setEventData(((ConversationItem) chatItem).getSortWeight(), 5, 0);
                defaultViewHolder.addOnClickListener(R.id.ad_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    // com.chad.library.adapter.base.provider.BaseItemProvider
    public int layout() {
        return R.layout.layout_item_recent_contact;
    }

    @Override
    // com.chad.library.adapter.base.provider.BaseItemProvider
    public int viewType() {
        return 2;
    }
}
