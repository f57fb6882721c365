/*
 * Binds each prop into the shared option row, using its icon without the name, its name and the
 * number left.
 */
package cn.lannenia.maybe.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.LandOperateBean;
import cn.moyu.chat.R;

/** The farm's props (buffs): icon, name and how many are left. */
public class PropsInfoListAdapter extends BaseQuickAdapter<LandOperateBean, DefaultViewHolder> {
    private final boolean inDialog;

    public PropsInfoListAdapter(List<LandOperateBean> data, boolean inDialog) {
        super(R.layout.item_chat_option, data);
        this.inDialog = inDialog;
    }

    @Override
    protected void convert(DefaultViewHolder helper, LandOperateBean item) {
        helper.<NetImageView>getView(R.id.iv_icon).load(item.getOperate_icon_no_name());
        helper.setText(R.id.tv_name, item.getOperate_name());
        Integer count = item.getProp_count();
        // Unlike the operation list, this count is always shown: null counts as 0, so null gives
        // "x0" and 5 gives "x5".
        helper.setText(R.id.tv_count, "x" + (count == null ? 0 : count));
    }
}
