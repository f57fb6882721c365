/*
 * Binds each land operation into the shared option row: its icon, its name and its prop count.
 */
package cn.lannenia.maybe.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.game.land.bean.LandOperateType;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.moyu.chat.R;

/** The operations a land offers: icon, name and the props left for it. */
public class PlantOperationListAdapter extends BaseQuickAdapter<LandOperateType, DefaultViewHolder> {
    private final boolean inDialog;

    public PlantOperationListAdapter(List<LandOperateType> data, boolean inDialog) {
        super(R.layout.item_chat_option, data);
        this.inDialog = inDialog;
    }

    @Override
    protected void convert(DefaultViewHolder helper, LandOperateType item) {
        helper.<NetImageView>getView(R.id.iv_icon).load(item.getOperate_icon());
        helper.setText(R.id.tv_name, item.getOperate_name());
        // The count is boxed and may be null. Null or zero leaves the text empty, so only a
        // positive count shows; for example, 3 shows as "x3".
        Integer count = item.getProp_count();
        helper.setText(R.id.tv_count, count != null && count > 0 ? "x" + count : "");
    }
}
