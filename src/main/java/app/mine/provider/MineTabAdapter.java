/*
 * Shows profile tab entries as icon-and-title cells with an optional red dot, for the four-column
 * grid that MineTabProvider builds. The dark-mode flag is fixed at construction, so a mode change
 * needs a new adapter. The title color comes from that flag, while the icon tint comes from each
 * item's title_rgb. Taps forward the position from the bind to the listener from
 * setOnItemClickListener, and are ignored while no listener is set.
 */
package app.mine.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.ColorUtils;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.UserTabItem;

import java.util.List;

public class MineTabAdapter extends RecyclerView.Adapter<MineTabAdapter.TabViewHolder> {
    public List<UserTabItem> items;
    public Context context;
    public MineTabItemClickListener itemClickListener;
    /**
     * Chooses only the title text color. It is read on each bind but can be changed only through
     * construction or this public field.
     */
    public boolean isDarkMode;

    public class TabViewHolder extends RecyclerView.ViewHolder {
        private final NetImageView iconView;
        private final TextView titleView;
        private final TextView redDotView;

        public TabViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_item_icon);
            titleView = itemView.findViewById(R.id.tv_item_title);
            redDotView = itemView.findViewById(R.id.tv_new);
        }
    }

    public MineTabAdapter(Context context, List<UserTabItem> items, boolean isDarkMode) {
        this.context = context;
        this.items = items;
        this.isDarkMode = isDarkMode;
    }

    @NonNull
    @Override
    public MineTabAdapter.TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_item_list, parent, false);
        return new MineTabAdapter.TabViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final TabViewHolder holder, final int position) {
        // A null or empty list, or a null entry, returns before any view is touched, so the holder
        // keeps whatever a previous bind set.
        if (items == null || items.size() == 0) {
            return;
        }

        UserTabItem item = items.get(position);
        if (null == item) {
            return;
        }

        if (isDarkMode) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_807053));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        
        holder.iconView.setImageUrl(item.icon);
        holder.titleView.setText(item.title);
        // A parse result of 0 counts as no color. The tint is cleared so that a recycled cell does
        // not keep a previous item's tint.
        int titleColor = ColorUtils.parseColor(item.title_rgb);
        if (titleColor != 0) {
            holder.iconView.setImageTintList(ColorStateList.valueOf(titleColor));
        } else {
            holder.iconView.setImageTintList(null);
        }

        // Only a red_dot value of exactly 1 shows the dot; any other value hides it.
        if (item.red_dot == 1) {
            holder.redDotView.setVisibility(View.VISIBLE);
        } else {
            holder.redDotView.setVisibility(View.GONE);
        }
        // Captures the position from this bind. MineTabProvider uses it as an index into its own
        // reference to the same item list.
        holder.itemView.setOnClickListener(view -> {
            if(itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public interface MineTabItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(MineTabItemClickListener l) {
        this.itemClickListener = l;
    }
}
