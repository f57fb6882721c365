// Stand-in for the outside RecyclerView adapter library (com.chad.library, 2.x API): moves an
// adapter's data while a row is dragged and reports it to an OnItemDragListener.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public class DraggableController {

    private final BaseQuickAdapter mAdapter;
    private OnItemDragListener mOnItemDragListener;
    private boolean itemDragEnabled;

    public DraggableController(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    /** The helper must be attached to the list; the caller starts drags on it. */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        itemDragEnabled = true;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragStart(viewHolder, position(viewHolder));
    }

    /** Moves the dragged item to the target's place, one adjacent swap at a time. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = position(source);
        int to = position(target);
        List data = mAdapter.getData();
        for (int i = from; i != to; i += from < to ? 1 : -1) {
            Collections.swap(data, i, from < to ? i + 1 : i - 1);
        }
        mAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragEnd(viewHolder, position(viewHolder));
    }

    private int position(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
    }
}
