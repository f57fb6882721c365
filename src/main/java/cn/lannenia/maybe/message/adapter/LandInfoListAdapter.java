package cn.lannenia.maybe.message.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.game.land.bean.Farmland;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.moyu.chat.R;

/**
 * Farm lands, each with its state (free, growing, to harvest) and the buff just used on it. A land
 * hidden for the selection overlay keeps its space. The state text is the land's button: it goes
 * to the listener's onLandClick, in the overlay (isCover) to onLandDetail.
 */
public class LandInfoListAdapter extends BaseQuickAdapter<Farmland, DefaultViewHolder> {

    public interface ActionListener {
        void onLandClick(long id, int index);

        void onLandDetail(long id, int index);
    }

    /** The chat screen's name for the listener; onLandOperate is its onLandDetail. */
    public interface OnLandListener extends ActionListener {
        void onLandOperate(long id, int index);

        @Override
        default void onLandDetail(long id, int index) {
            onLandOperate(id, index);
        }
    }

    private final boolean isCover;
    private final boolean inDialog;
    private final ActionListener listener;

    public LandInfoListAdapter(List<Farmland> data, boolean isCover, boolean inDialog, ActionListener listener) {
        super(R.layout.item_chat_option, data);
        this.isCover = isCover;
        this.inDialog = inDialog;
        this.listener = listener;
    }

    public static String stateOf(Farmland land) {
        return land.canGather() ? "可收获" : land.isLandPlant() ? "生长中" : "空地";
    }

    @Override
    protected void convert(DefaultViewHolder helper, Farmland item) {
        helper.setText(R.id.tv_name, stateOf(item));
        helper.getView(R.id.tv_name).setOnClickListener(v -> {
            int index = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (isCover) {
                listener.onLandDetail(item.id, index);
            } else {
                listener.onLandClick(item.id, index);
            }
        });
        convertPayloads(helper, item, null);
    }

    @Override
    protected void convertPayloads(DefaultViewHolder helper, Farmland item, List<Object> payloads) {
        boolean hidden = !isCover && item.getHide() != null && item.getHide();
        helper.itemView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        helper.setText(R.id.tv_count, TextUtils.isEmpty(item.getOperate_anim()) ? "" : item.getOperate_anim());
    }
}
