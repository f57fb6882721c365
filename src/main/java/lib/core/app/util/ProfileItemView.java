package lib.core.app.util;

import android.view.View;
import android.widget.TextView;

import cn.moyu.chat.R;

/**
 * Fills an included layout_profile_item row: its title (with an optional icon) and its value.
 * showArrow is accepted as callers pass it; the row has no arrow art.
 */
public class ProfileItemView {
    public final View itemView;
    public final TextView tvTitle, tvValue;

    public ProfileItemView(View itemView, int iconRes, String title, String value, float textSize, boolean showArrow) {
        this.itemView = itemView;
        tvTitle = itemView.findViewById(R.id.tv_item_title);
        tvValue = itemView.findViewById(R.id.tv_item_value);
        tvTitle.setText(title);
        tvTitle.setTextSize(textSize);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        tvValue.setText(value);
        tvValue.setTextSize(textSize);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
