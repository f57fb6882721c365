/*
 * Binds one comment row (view type 101, layout item_trend_comment) in a multi-type list by filling
 * the avatar, gender icon, nickname, formatted time and content text. When the comment answers
 * another user, a "回复 name：" prefix is built in front of the content.
 */
package weli.trend.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.quarirex.GenderIconHelper;
import chat.core.base.span.SpanTextBuilder;
import app.chat.common.time.TimeFormatUtils;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.TrendCommentBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TrendCommentItemProvider extends BaseItemProvider<TrendCommentBean, DefaultViewHolder> {

    @Override
    public int viewType() {
        // The adapter uses this number to choose this provider for a row, so it has to differ from
        // the other providers' types (TrendItemProvider uses 100).
        return 101;
    }

    @Override
    public int layout() {
        return R.layout.item_trend_comment;
    }

    @Override
    public void convert(DefaultViewHolder helper, TrendCommentBean item, int position) {
        // A null item returns early, so a recycled row keeps whatever the previous item showed.
        if (item == null) {
            return;
        }
        NetImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);

        // A missing relation is handled like a locked one and takes the center-crop load.
        if (item.relation != null && item.relation.unlock) {
            ivAvatar.loadImage(item.avatar, R.drawable.icon_avatar_default);
        } else {
            ivAvatar.loadCenterCrop(item.avatar, R.drawable.icon_avatar_default);
        }

        ivSex.setImageResource(GenderIconHelper.Companion.getIcon(item.sex));
        tvName.setText(item.nick);
        tvTime.setText(TimeFormatUtils.formatTime(item.create_time));

        SpanTextBuilder stb = new SpanTextBuilder();
        if (!TextUtils.isEmpty(item.reply_nick)) {
            stb.append("回复 ");
            stb.append(item.reply_nick + "：");
            // setColor comes after the prefix appends and before the content append, so moving it
            // changes which part the builder colours.
            stb.setColor(ContextCompat.getColor(mContext, R.color.color_472bff));
        }
        stb.append(item.content);
        tvContent.setText(stb.build());
        // Without a movement method, clickable spans in the built text would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
