// Stand-in for an outside RecyclerView divider library (obfuscated names; no registry serves it):
// a builder (a() space only, a(size) the gap in px, b() build) makes an ItemDecoration that leaves
// the gap after each item; a(recyclerView) adds it to a list, laid out in a row if it has no layout.
package d.j.a;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class r extends RecyclerView.ItemDecoration {
    private final int size;

    r(int size) {
        this.size = size;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** Adds the divider to the list. */
    public void a(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean row = manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        outRect.set(0, 0, row ? size : 0, row ? 0 : size);
    }

    public static class a_2 {
        private int size;

        public a_2(Context context) {
        }

        /** Space only, no line. */
        public a_2 a() {
            return this;
        }

        public a_2 a(int size) {
            this.size = size;
            return this;
        }

        public r b() {
            return new r(size);
        }
    }

    public static class g_4 {
        public static a_2 a(Context context) {
            return new a_2(context);
        }
    }
}
