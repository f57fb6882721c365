package app.core.common;

import android.graphics.Outline;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {

    /** Takes the drags of a list that is held still; taps still reach its rows. */
    private static final RecyclerView.OnItemTouchListener HOLD = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent e) {
            return e.getActionMasked() == MotionEvent.ACTION_MOVE;
        }
    };

    /** Lets the list scroll, or holds it still. */
    public static void setScrollEnabled(RecyclerView list, boolean enabled) {
        list.removeOnItemTouchListener(HOLD);
        if (!enabled) {
            list.addOnItemTouchListener(HOLD);
        }
    }

    /** Clips view to a rounded rectangle of radius px, its outline inset by margin px. */
    public static void setRoundCorner(View view, int radius, int margin) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(margin, margin, v.getWidth() - margin, v.getHeight() - margin, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
