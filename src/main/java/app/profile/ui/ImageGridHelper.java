/*
 * Drives an editable photo grid in a RecyclerView. The adapter's `items` list mirrors
 * `selectedUrls` followed by an Integer 1 marker that renders the add tile while fewer than
 * maxCount photos are held. Tapping the add tile opens MediaPicker for the remaining slots; picked
 * URLs come back through addItems. Deleting or dragging a photo updates `selectedUrls` and the
 * SelectionHelper in the same order. After a drag ends or a delete, notifyIfChanged compares
 * against `originalUrls` and reports the helper's list to the ChangeListener.
 */
package app.profile.ui;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.Logger;
import app.core.common.MediaPicker;
import app.core.main.photo.ChangeListener;
import app.core.main.photo.SelectionHelper;

import cn.moyu.chat.R;
import cn.lannenia.maybe.my.adapter.UserIvListAdapter;

import com.chad.library.adapter.base.DraggableController;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片网格帮助类
 */
public class ImageGridHelper {

    public FragmentActivity activity;
    public Fragment fragment;
    public RecyclerView recyclerView;
    public UserIvListAdapter adapter;
    /**
     * Default only; both constructors overwrite it.
     */
    public int maxCount = 8;
    public int spanCount = 3;
    public boolean longPressEnabled;
    /**
     * Backing list handed to the adapter by reference: photo cells hold URL Strings, the add tile
     * is the Integer 1, and refreshItems rewrites it in place so the adapter sees the change.
     */
    public List<Object> items = new ArrayList<>();

    // 添加按钮点击回调
    public interface AddClickListener {
        void onAddClick();
    }

    public AddClickListener addClickListener;
    public SelectionHelper selectionHelper;
    /**
     * Baseline for isSameAsOriginal; nothing in this class assigns it, and while it is null any
     * non-null selection counts as changed.
     */
    public List<String> originalUrls;
    /**
     * Stays null until the first non-empty addItems call; the delete, drag and refresh paths read
     * it directly.
     */
    public List<String> selectedUrls;

    public ChangeListener changeListener;

    /**
     * Builds the SelectionHelper with the same listener that notifyIfChanged later calls, then
     * wires the adapter at once, so the RecyclerView must already exist.
     */
    public ImageGridHelper(FragmentActivity activity, RecyclerView recyclerView, boolean longPressEnabled, int maxCount, int spanCount, ChangeListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.selectionHelper = new SelectionHelper(activity, listener);
        this.changeListener = listener;
        this.maxCount = maxCount;
        this.spanCount = spanCount;
        this.longPressEnabled = longPressEnabled;
        initAdapter();
    }

    public ImageGridHelper(Fragment fragment, RecyclerView recyclerView, boolean longPressEnabled, int maxCount, int spanCount, ChangeListener listener) {
        // initAdapter runs inside the delegated constructor before `fragment` is set; this works
        // because the click handler reads `fragment` only when a tap happens.
        this(fragment.getActivity(), recyclerView, longPressEnabled, maxCount, spanCount, listener);
        this.fragment = fragment;
    }

    public final void initAdapter() {
        // 1 为“添加”按钮
        items.add(1);
        adapter = new UserIvListAdapter(items, spanCount);
        DraggableController itemDragController = new DraggableController(adapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(itemDragController) {
            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press dragging is turned off so that a drag starts only from the
                // long-click listener below, where longPressEnabled and the cell's view type are
                // checked.
                return false;
            }
        };
        itemDragController.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // Moves outside 0..selectedUrls.size() are ignored; the upper bound is inclusive,
                // which admits the add tile's position.
                if (!isValidPosition(from) || !isValidPosition(to)) return;

                // Moves by adjacent swaps so the other items shift by one: dragging from 0 to 2
                // swaps (0,1) then (1,2), so [a,b,c] becomes [b,c,a] in both `selectedUrls` and
                // the helper.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(selectedUrls, i, i + 1);
                        if (selectionHelper != null) {
                            selectionHelper.swap(i, i + 1);
                        }
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(selectedUrls, i, i - 1);
                        selectionHelper.swap(i, i - 1);
                    }
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.log("onItemDragEnd");
                // Change reporting waits for the drop, so intermediate positions during a drag are
                // never reported.
                notifyIfChanged();
            }
        });

        ItemTouchHelper touchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (longPressEnabled) {
                // Only view type 0 starts a drag; the click listener treats view type 1 as the add
                // tile.
                if (adapter.getItemViewType(position) == 0) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    touchHelper.startDrag(viewHolder);
                }
            }
            return false;
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItemViewType(position) == 1) {   // item点击
                // Opens the picker with only the free slots: with maxCount 8 and 3 selected, it
                // asks for 5; request code 100 is what the picked result comes back under.
                int max = maxCount;
                if (selectedUrls != null) {
                    max = maxCount - selectedUrls.size();
                }

                if (fragment != null) {
                    MediaPicker.pick(fragment, max, 100);
                } else if (activity != null) {
                    MediaPicker.pick(activity, max, 100);
                }

                // The extra add listener runs after the picker is launched, not instead of it.
                if (addClickListener != null) {
                    addClickListener.onAddClick();
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removes at the same index in the adapter and in `selectedUrls`, which line up
                // because photos precede the add tile; refreshItems then rebuilds the list and
                // restores the add tile if the count fell below maxCount.
                adapter.remove(position);
                String removeUrl = selectedUrls.remove(position);
                selectionHelper.remove(removeUrl); //更新状态
                refreshItems();

                // 删除动作结束后，进行有效性检查
                notifyIfChanged();
            }
        });
        itemDragController.enableDragItem(touchHelper);
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void addItems(List<String> items) {
        // Null or empty input changes nothing.
        if (items == null || items.size() == 0) {
            return;
        }

        if (selectedUrls == null) {
            selectedUrls = new ArrayList<>();
        }

        // Rejects a batch only when the grid is already full, so a batch may pass maxCount: 6 held
        // plus 3 added gives 9, and refreshItems then just leaves out the add tile.
        if (selectedUrls.size() >= maxCount) {
            return;
        }
        selectedUrls.addAll(items);
        refreshItems();
        // The helper is updated after the grid refresh and receives the same batch.
        selectionHelper.addAll(items);
    }

    /**
     * 更新数据
     */
    public final void refreshItems() {
        items.clear();
        items.addAll(selectedUrls);
        // The add tile is shown only while there is room for more photos.
        if (selectedUrls.size() < maxCount) {
            items.add(1);
        }
        adapter.notifyDataSetChanged();
    }

    public final void notifyIfChanged() {
        boolean isSame = isSameAsOriginal();
        if (!isSame) {
            // A change is reported only when it differs from the baseline and the helper reports
            // itself valid.
            if (selectionHelper.isValid()) {
                List<String> list = selectionHelper.getItems();
                if (changeListener != null) {
                    changeListener.onChanged(list);
                }
            }
        }
    }

    public final boolean isSameAsOriginal() {
        if (originalUrls == null && selectedUrls == null) {
            return true;
        } else if (originalUrls != null && selectedUrls != null) {
            // Compares the lists' string forms, so order counts: [a, b] against [b, a] is a
            // change, which makes a reorder by drag reportable.
            return TextUtils.equals(originalUrls.toString(), selectedUrls.toString());
        }
        return false;
    }

    public final boolean isValidPosition(int position) {
        return position >= 0 && position <= selectedUrls.size();
    }

    public List<String> getSelectedItems() {
        return selectionHelper.getItems();
    }

    public boolean handleBack() {
        // When the helper is valid it reports any change and returns false; otherwise it resets
        // the helper and returns true.
        if (selectionHelper.isValid()) {
            notifyIfChanged();
            return false;
        } else {
            selectionHelper.reset();
        }
        return true;
    }

    public void setOnAddClickListener(AddClickListener listener) {
        this.addClickListener = listener;
    }
}
