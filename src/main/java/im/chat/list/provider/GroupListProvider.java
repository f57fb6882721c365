package im.chat.list.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.common.time.TimeFormatUtils;
import app.chat.im.group.GroupImManager;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.message.group.bean.GroupListBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.work.view.AvatarView;

public class GroupListProvider extends BaseItemProvider<GroupListBean, DefaultViewHolder> {

    public GroupListProvider() {

    }


    @Override
    public void convert(DefaultViewHolder defaultViewHolder, final GroupListBean groupBean, int position) {

        AvatarView  avatar_view = defaultViewHolder.getView(R.id.avatar_view);
        avatar_view.setAvatar(groupBean.getGroup_cover(), null);
        defaultViewHolder.setText(R.id.tv_nick_name, groupBean.getGroup_name());
        if (!TextUtils.isEmpty(groupBean.getContent())) {
            defaultViewHolder.setText(R.id.tv_message, groupBean.getContent());
        }
        NetImageView iv_group_level = defaultViewHolder.getView(R.id.iv_tag);
        if (TextUtils.isEmpty(groupBean.getTag_icon())) {
            iv_group_level.setVisibility(View.GONE);
        } else {
            iv_group_level.loadImage(groupBean.getTag_icon(), R.drawable.img_loading_placeholder);
            iv_group_level.setVisibility(View.VISIBLE);
        }
        TextView tvTime = defaultViewHolder.getView(R.id.tv_time);
        if (groupBean.getMsgTime() > 0) {
            tvTime.setText(TimeFormatUtils.formatMessageTime(groupBean.getMsgTime()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        ImageView ivRedPaceket = defaultViewHolder.getView(R.id.iv_red_packet);
        if (groupBean.getDiversion_red_pack() == null) {
            ivRedPaceket.setVisibility(View.GONE);
        } else {
            ivRedPaceket.setVisibility(View.VISIBLE);
            ivRedPaceket.setImageResource(R.drawable.icon_red_packet_pick);
        }

        if (groupBean.isMute()) {
            bindUnreadCount(defaultViewHolder, groupBean, true);
        } else {
            // 如果群消息不过滤标记未读数则去异步查找是否忽略发送小红点
            GroupImManager.INSTANCE.queryUnnoticed(groupBean.getGroup_im_id(), (unnoticed) -> {
                bindUnreadCount(defaultViewHolder, groupBean, unnoticed);
                return null;
            });
        }


       defaultViewHolder.getView(R.id.cs_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupImManager.INSTANCE.queryUnnoticed(groupBean.getGroup_im_id(), new GroupClickCallback(GroupListProvider.this, groupBean));

            }
        });
    }

    public final void bindUnreadCount(DefaultViewHolder helper, GroupListBean conversationItem, Boolean unnoticed) {
        int unreadCount = conversationItem.getUnreadCount() + conversationItem.getApply_number();
        helper.getView(R.id.iv_unnoticed).setVisibility(unnoticed ? View.VISIBLE : View.GONE);
        final TextView tvCountHint = helper.getView(R.id.tv_hint_bt);
        final ImageView ivRedHint = helper.getView(R.id.iv_red_hint);
        if (unreadCount > 0) {
            if (unnoticed) {
                tvCountHint.setVisibility(View.GONE);
                ivRedHint.setVisibility(View.VISIBLE);
            } else {
                tvCountHint.setVisibility(View.VISIBLE);
                ivRedHint.setVisibility(View.GONE);
            }
        } else {
            tvCountHint.setVisibility(View.GONE);
            ivRedHint.setVisibility(View.GONE);
        }
        // 当前未读数
        if (unreadCount < 100) {
            tvCountHint.setText(String.valueOf(unreadCount));
        } else {
            tvCountHint.setText(R.string.holder_99);
        }
    }

    @Override
    public int layout() {
        return R.layout.layout_chat_room_enter;
    }

    @Override
    public int viewType() {
        return 4;
    }

}
