/*
 * Robolectric tests for ImageGridHelper, which manages a photo grid with a trailing add tile.
 * Setup builds a 3-column grid of two photos whose original list matches the selection, and
 * records every list the helper reports. The tests cover deleting a photo, opening the picker from
 * the add tile, the cap on added photos, drag-to-reorder through the attached ItemTouchHelper, and
 * what handleBack returns.
 */
package app.profile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.lannenia.base.activity.BaseActivity;
import cn.moyu.chat.R;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ImageGridHelperTest {
    @Rule
    public ServerRule stand = new ServerRule();
    /**
     * Each list the helper reports through its callback is appended here, so both how many reports
     * were made and their contents can be checked.
     */
    private final List<List<String>> changes = new ArrayList<>();
    private BaseActivity activity;
    private RecyclerView rv;
    private ImageGridHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.setContentView(rv);
        helper = new ImageGridHelper(activity, rv, true, 3, 3, changes::add);
        // The original list matches the added items, so isSameAsOriginal starts out true.
        helper.originalUrls = Arrays.asList("a", "b");
        helper.addItems(Arrays.asList("a", "b"));
        layout();
    }

    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 900, 1600);
    }

    private View row(int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object field(Object target, String name) throws Exception {
        // The field is looked up on ItemTouchHelper itself, which lets the tests read its selected
        // holder and its callback.
        Field f = ItemTouchHelper.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void photosShowWithTheAddTileDeleteRemovesAndTheAddTilePicksUpToMax() {
        assertEquals(3, rv.getAdapter().getItemCount());
        // Two photos plus the add tile make 3 items, and the tile at position 2 has view type 1.
        assertEquals(1, rv.getAdapter().getItemViewType(2));
        assertTrue(helper.isSameAsOriginal());

        row(0).findViewById(R.id.iv_delete).performClick();
        layout();
        assertEquals(Collections.singletonList("b"), helper.selectedUrls);
        // One delete reports ["b"] once and makes the selection differ from the original.
        assertEquals(Collections.singletonList(Collections.singletonList("b")), changes);
        assertFalse(helper.isSameAsOriginal());

        // After the delete, position 1 is the add tile, and clicking it starts a GET_CONTENT
        // picker for a result.
        row(1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        helper.addItems(Arrays.asList("c", "d"));
        helper.addItems(Collections.singletonList("e"));
        // Adding "c" and "d" fills the grid to three photos, and "e" is dropped. The item count of
        // 3 shows that the add tile is gone once the grid is full.
        assertEquals(Arrays.asList("b", "c", "d"), helper.selectedUrls);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void longPressDragsAPhotoAndTheNewOrderIsReportedAtTheEnd() throws Exception {
        // The helper's ItemTouchHelper is the grid's first item decoration.
        ItemTouchHelper touch = (ItemTouchHelper) rv.getItemDecorationAt(0);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(1);
        row(2).performLongClick();
        // Long-pressing the add tile starts no drag, while long-pressing a photo selects it.
        assertNull(field(touch, "mSelected"));
        first.itemView.performLongClick();
        assertSame(first, field(touch, "mSelected"));

        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field(touch, "mCallback");
        callback.onMove(rv, first, second);
        // onMove swaps the items without reporting anything. The new order is reported once, in
        // clearView, when the drag ends.
        assertTrue(changes.isEmpty());
        callback.clearView(rv, first);
        assertEquals(Arrays.asList("b", "a"), helper.selectedUrls);
        assertEquals(Collections.singletonList(Arrays.asList("b", "a")), changes);
    }

    @Test
    public void backKeepsAValidSelectionAndResetsAnEmptyOne() {
        // With a non-empty selection, handleBack returns false and reports nothing.
        assertFalse(helper.handleBack());
        assertTrue(changes.isEmpty());

        ImageGridHelper empty = new ImageGridHelper(activity, new RecyclerView(activity), false, 8, 3, changes::add);
        // A helper with no items equals an empty original, and it stops matching once the original
        // is ["x"].
        assertTrue(empty.isSameAsOriginal());
        empty.originalUrls = Collections.singletonList("x");
        assertFalse(empty.isSameAsOriginal());
        // With an empty selection, handleBack returns true.
        assertTrue(empty.handleBack());
    }
}
