/*
 * Opens 个人绩效 from the My page and checks the user name and the first quarter's row title and
 * score. The second test blanks the second-quarter record's quarter in the server's store before
 * opening the screen. Its row must then fall back to the bare title 绩效档案 while still showing score
 * 85 and grade 良好.
 */
package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.performance.MyPerformanceActivity;

/** My page → 个人绩效 lists this year's quarters. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    @Test
    public void listsThisYearsQuarters() {
        MyPerformanceActivity a = (MyPerformanceActivity) Staff.my(Staff.home(), R.id.my_performance);
        RecyclerView rv = a.findViewById(R.id.my_performance_rv);
        assertEquals(2, Staff.rows(rv, 2));
        assertEquals("张三", TestSupport.text(a, R.id.my_performance_user_name));
        // Row 0's title is its quarter followed by 绩效档案, and its first value is the score 92.
        assertEquals("第一季度绩效档案", ((TextView) Staff.row(rv, 0).findViewById(R.id.item_performance_title)).getText().toString());
        assertEquals("92", ((TextView) Staff.row(rv, 0).findViewById(R.id.item_tv1_value)).getText().toString());
    }

    @Test
    public void aResultWithoutQuarterStillShowsItsScore() {
        HomeActivity home = Staff.home();
        // Edited before the screen opens, so the list it loads already has the blank quarter.
        TestSupport.server().routes.store.find("performance", p -> "第二季度".equals(p.getString("quarter"))).get(0).put("quarter", "");
        MyPerformanceActivity a = (MyPerformanceActivity) Staff.my(home, R.id.my_performance);
        RecyclerView rv = a.findViewById(R.id.my_performance_rv);
        assertEquals(2, Staff.rows(rv, 2));
        // Row 1 is the edited record; with an empty quarter its title is just 绩效档案.
        assertEquals("绩效档案", ((TextView) Staff.row(rv, 1).findViewById(R.id.item_performance_title)).getText().toString());
        assertEquals("85", ((TextView) Staff.row(rv, 1).findViewById(R.id.item_tv1_value)).getText().toString());
        assertEquals("良好", ((TextView) Staff.row(rv, 1).findViewById(R.id.item_tv3_value)).getText().toString());
    }
}
