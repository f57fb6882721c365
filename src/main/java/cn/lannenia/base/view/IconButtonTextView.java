package cn.lannenia.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A title-bar icon button (back, more). Its button type picks the icon colour: 3 white (over
 * pictures), any other dark.
 */
public class IconButtonTextView extends AppCompatImageView {
    public static final int TYPE_WHITE = 3;
    private int buttonType;

    public IconButtonTextView(Context context) {
        super(context);
    }

    public IconButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonType(int type) {
        buttonType = type;
        setColorFilter(type == TYPE_WHITE ? Color.WHITE : Color.parseColor("#333333"));
    }

    public int getButtonType() {
        return buttonType;
    }
}
