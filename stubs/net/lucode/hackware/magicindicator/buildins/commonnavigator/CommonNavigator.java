// Stand-in for the MagicIndicator tab-strip library: a row of tab titles from an adapter, the
// selected one marked by the indicator; in adjust mode the titles share the width equally.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Rebuilds one title view per adapter item on each data change, then reapplies the stored
 * selection so it survives rebuilds; adjust mode takes effect only at the next rebuild.
 */
public class CommonNavigator extends LinearLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.setNavigator(this);
        notifyDataSetChanged();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return (IPagerTitleView) getChildAt(index);
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        indicator = adapter.getIndicator(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            addView(title, adjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    @Override
    public void onAttachToMagicIndicator() {
        notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) {
                getPagerTitleView(i).onSelected(i, getChildCount());
            } else {
                getPagerTitleView(i).onDeselected(i, getChildCount());
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Index 3 with two tabs draws no indicator.
        if (indicator != null && selected < getChildCount()) {
            indicator.draw(canvas, getChildAt(selected));
        }
    }
}
