/*
 * Renders one grid cell per check-in record: the day title, the reward value, an icon, a tomorrow
 * marker, and a style picked from the record's check-in status. The constructor's list is stored
 * by reference, so getItemCount and every bind read the caller's list directly. A tap on a cell's
 * layout reports the holder's current adapter position to the listener from
 * setOnItemClickListener. That listener needs to be set before any cell is tapped.
 */
package app.mine.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.CheckInfo;

import java.util.List;

public  class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder> {
    /**
     * The caller's list itself is stored here, so changes the caller makes show up after a notify
     * call on this adapter.
     */
    public List<CheckInfo.CheckInRecordsBean> items;
    public Context context;
    /**
     * Called from every cell's click handler, and null until setOnItemClickListener runs.
     */
    public CheckInAdapter.CheckInItemClickListener itemClickListener;

    /**
     * Looks up the six child views once for each inflated cell, so binding does not repeat
     * findViewById.
     */
    public static class CheckInViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayView;
        private final TextView numView;
        private final NetImageView iconView;
        private final ImageView tomorrowView;
        private final ConstraintLayout layoutView;
        private final ImageView selectView;

        public CheckInViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_single_day);
            numView = itemView.findViewById(R.id.tv_single_num);
            iconView = itemView.findViewById(R.id.iv_single_icon);
            selectView = itemView.findViewById(R.id.iv_single_select);
            layoutView = itemView.findViewById(R.id.ll_linear_single);
            tomorrowView = itemView.findViewById(R.id.iv_tomorrow);
        }
    }

    public CheckInAdapter(Context context, List<CheckInfo.CheckInRecordsBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CheckInAdapter.CheckInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the root view the grid's layout params
        // while RecyclerView still does the attaching.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_single_item, parent, false);
        return new CheckInAdapter.CheckInViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckInViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount() minus 1, so this index stays
        // inside the list.
        CheckInfo.CheckInRecordsBean bean = items.get(position);

        holder.dayView.setText(bean.getTitle());
        holder.numView.setText(bean.getGift_package_value());
        holder.iconView.setImageUrl(bean.getIcon());

        // Any non-empty tomorrow_receive text shows the marker. INVISIBLE rather than GONE keeps
        // the cell the same size either way.
        if (!TextUtils.isEmpty(bean.getTomorrow_receive())) {
            //明天可以签到
            holder.tomorrowView.setVisibility(View.VISIBLE);
        } else {
            holder.tomorrowView.setVisibility(View.INVISIBLE);
        }

        // Status 1 gets the highlighted background and white day text, hides the value and shows
        // the check mark. Status 2 and every other value get the grey background and a visible
        // value, and differ only in text color. Each branch sets the visibility of both numView
        // and selectView, because a recycled holder keeps whatever the previous bind set.
        if(bean.getCheck_in_status() == 1) {
            holder.layoutView.setBackgroundResource(R.drawable.shape_feb800_r5);
            holder.dayView.setTextColor(context.getResources().getColor(R.color.white));
            holder.numView.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
        } else if(bean.getCheck_in_status() == 2){
            holder.layoutView.setBackgroundResource(R.drawable.shape_f5f5f5_r5);
            holder.dayView.setTextColor(context.getResources().getColor(R.color.color_330000));
            holder.numView.setTextColor(context.getResources().getColor(R.color.color_330000));
            holder.numView.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.GONE);
        } else {
            holder.layoutView.setBackgroundResource(R.drawable.shape_f5f5f5_r5);
            holder.dayView.setTextColor(context.getResources().getColor(R.color.color_99fd7e0d));
            holder.numView.setTextColor(context.getResources().getColor(R.color.color_99fd7e0d));
            holder.numView.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. It reads getAdapterPosition at click time rather
        // than the captured position, so the index follows moved items, and it can be
        // RecyclerView.NO_POSITION while the holder is being removed.
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }

    /**
     * Gets the tapped index, which the caller uses to index its own reference to the same record
     * list.
     */
    public interface CheckInItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(CheckInItemClickListener l) {
        this.itemClickListener = l;
    }
}
