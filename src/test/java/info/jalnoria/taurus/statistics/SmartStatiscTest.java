package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.statics.StaticsEntity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoListActivity;
import info.jalnoria.taurus.ui.activity.statisc.CarOrderActivity;
import info.jalnoria.taurus.ui.activity.statisc.SmartStatiscActivity;

/** Job 1: the work grid's 智享统计 tiles (the fee entry split into month and year tiles), and the screens tiles open. */
@RunWith(RobolectricTestRunner.class)
public class SmartStatiscTest {

    @Before
    public void setUp() {
        Staff.login();
    }

    @Test
    public void tilesOpenTheirLists() {
        SmartStatiscActivity a = TestSupport.start(SmartStatiscActivity.class, null);
        RecyclerView grid = a.findViewById(R.id.recyclerView_finish);
        Staff.rows(grid, 6);
        List<String> titles = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            titles.add(((StaticsEntity) o).getStaticTitle());
        }
        assertTrue(titles.toString(), titles.containsAll(List.of("待办销项", "收缴率（月）", "收缴率（年）", "停车异常订单")));
        assertTrue(!titles.contains("物业费"));

        Staff.row(grid, titles.indexOf("待办销项")).performClick();
        AllTodoListActivity todos = (AllTodoListActivity) Staff.following(a);
        assertEquals("false", todos.getIntent().getStringExtra("onlyself"));
        Staff.row(grid, titles.indexOf("停车异常订单")).performClick();
        assertTrue(Staff.following(a) instanceof CarOrderActivity);
    }
}
