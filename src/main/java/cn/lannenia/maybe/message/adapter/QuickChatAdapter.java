/*
 * Shows each quick phrase as text only, in the shared option row.
 */
package cn.lannenia.maybe.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.QuickChatBean;
import cn.moyu.chat.R;

/** The chat's quick phrases. */
public class QuickChatAdapter extends BaseQuickAdapter<QuickChatBean, DefaultViewHolder> {

    public QuickChatAdapter(List<QuickChatBean> data) {
        super(R.layout.item_chat_option, data);
    }

    @Override
    protected void convert(DefaultViewHolder helper, QuickChatBean item) {
        // false hides the icon with GONE on every bind, so the text takes its space, including in
        // recycled rows.
        helper.setGone(R.id.iv_icon, false);
        helper.setText(R.id.tv_name, item.content);
    }
}
