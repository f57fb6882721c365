package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.moyu.chat.R;

/** A list of actions at the bottom of the screen with a cancel row; a tap dismisses it. */
public class BottomDialog extends Dialog {
    private final LinearLayout root;

    public BottomDialog(Context context) {
        super(context, R.style.no_background_dialog);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_white_r10);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addItem("取消", null);
    }

    /** Items stand above the cancel row, in the order added. */
    public void addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        root.addView(item, Math.max(0, root.getChildCount() - 1));
    }
}
