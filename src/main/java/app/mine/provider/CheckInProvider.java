/*
 * Binds the check-in card of the profile list. It colors the card for dark or light mode, shows
 * the consecutive day count, and fills a seven-column grid with a CheckInAdapter built from the
 * item's records. Tapping a day opens a reward dialog for that record, re-binds that cell when the
 * dialog is dismissed, and logs the tapped day as an event. Each convert call builds a new
 * adapter, layout manager and listener.
 */
package app.mine.provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.JsonObjectBuilder;
import app.core.common.track.EventTracker;
import app.account.AccountManager;
import app.redpacket.dialog.CheckInRewardDialog;
import app.profile.ui.MineItemData;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.CheckInfo;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CheckInProvider extends BaseItemProvider<MineItemData, DefaultViewHolder> {

    @Override
    public int viewType() {
        // The multi-type list uses this view type to send a row to this provider.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.layout_single_provider;
    }

    @Override
    public void convert(DefaultViewHolder helper, MineItemData item, int position) {
        //是否是黑暗模式
        boolean isDarkMode = AccountManager.isDarkMode();
        if (isDarkMode) {
            helper.setBackgroundRes(R.id.co_layout,R.drawable.shape_white_50_r15);
            helper.setTextColor(R.id.tv_single_title, mContext.getResources().getColor(R.color.color_7E5507));
        } else {
            helper.setBackgroundRes(R.id.co_layout,R.drawable.shape_white_r10);
            helper.setTextColor(R.id.tv_single_title, mContext.getResources().getColor(R.color.color_333333));
        }

        CheckInfo checkInfo = item.getCheckInfo();

        // Appends the day unit to the count, so 5 is shown as 5天.
        helper.setText(R.id.tv_single_title_day, checkInfo.getCheck_in_days() + "天");
        RecyclerView rvSingle = helper.getView(R.id.rv_single);
        CheckInAdapter checkInAdapter = new CheckInAdapter(mContext, checkInfo.getCheck_in_records());
        // Seven columns, one row per seven records. Vertical scrolling is turned off, so this
        // inner grid never takes vertical scroll gestures from the outer list.
        rvSingle.setLayoutManager(new GridLayoutManager(mContext, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSingle.setAdapter(checkInAdapter);
        checkInAdapter.setOnItemClickListener(new CheckInAdapter.CheckInItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // NO_POSITION comes from CheckInAdapter when the holder was detached before the
                // click was handled. Using it as a list index would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // This is the same list object the adapter was built with, so the index matches
                // the tapped cell.
                CheckInfo.CheckInRecordsBean inRecordsBean = checkInfo.getCheck_in_records().get(position);
                CheckInRewardDialog checkInRewardDialog = new CheckInRewardDialog(mContext);
                // Re-binds only the tapped cell once the dialog is dismissed, so it redraws from
                // its record.
                checkInRewardDialog.setOnDismissListener(dialog -> checkInAdapter.notifyItemChanged(position));
                checkInRewardDialog.show(inRecordsBean);
                //签到日
                JsonObjectBuilder builder = JsonObjectBuilder.create();
                // The day is 1-based, and the addition runs before the string concatenation.
                // Position 2 is logged as "3", not "21".
                builder.put("day", position + 1 + "");
                EventTracker.trackEvent(mContext, -180L, 6, builder.build().toString());
            }
        });
    }
}
