/*
 * Robolectric tests for the school picker: typing in the search box filters the adapter, tapping a
 * row returns that school as the activity result, and the delete icon clears the search. Each test
 * builds a fresh screen through open() and reads the adapter, the RecyclerView and the result that
 * the shadow records.
 */
package cn.lannenia.maybe.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import butterknife.internal.Debounce;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.lannenia.maybe.bean.SchoolItem;

@RunWith(RobolectricTestRunner.class)
public class SchoolListActivityTest {

    /**
     * Builds and resumes a new screen, then drains the main looper so the school list it posts is
     * in the adapter before any assertion.
     */
    private SchoolListActivity open() {
        // Resets the shared debounce state before every screen is built, so the clicks in this
        // test are not dropped.
        Debounce.reset();
        SchoolListActivity a = Robolectric.buildActivity(SchoolListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void searchAndTapReturnsTheSchool() {
        SchoolListActivity a = open();
        assertEquals(10, a.adapter.getData().size());
        a.etSearch.setText("北京");
        assertEquals(2, a.adapter.getData().size());
        // The filter runs at once, but the RecyclerView only lays out the two remaining rows after
        // the looper runs; until then findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the rows matching "北京" is 北京师范大学 with id 10027, and tapping it sets RESULT_OK,
        // puts it under "school" and finishes.
        a.rvSchoolList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        SchoolItem school = (SchoolItem) shadowOf(a).getResultIntent().getSerializableExtra("school");
        assertEquals("北京师范大学", school.name);
        assertEquals(10027, school.id);
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchIsARegexAndClearingRestores() {
        SchoolListActivity a = open();
        assertEquals(View.GONE, a.ivDelete.getVisibility());
        // The search text is used as a regular expression: the anchored alternation keeps only the
        // two names that start with 复旦 or 浙江.
        a.etSearch.setText("^(复旦|浙江)");
        assertEquals(2, a.adapter.getData().size());
        assertEquals(View.VISIBLE, a.ivDelete.getVisibility());
        // An unbalanced bracket is not a valid pattern, and it empties the list instead of
        // throwing.
        a.etSearch.setText("[");
        assertEquals(0, a.adapter.getData().size());
        a.ivDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", a.etSearch.getText().toString());
        assertEquals(10, a.adapter.getData().size());
        assertEquals(View.GONE, a.ivDelete.getVisibility());
    }
}
