/*
 * Checks the statistics screen reached from the work grid; tiles() waits for at least six tiles
 * and reads their titles from the adapter's data. One test confirms that the month and year
 * collection-rate tiles appear instead of the single fee tile. It then opens the open to-do list,
 * checks that every row is in progress and that a given task is absent, and opens one row's
 * status. The other test opens the health-upload report tile and checks its heading.
 */
package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.statics.StaticsEntity;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoListActivity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoStatusLookActivity;
import info.jalnoria.taurus.ui.activity.statisc.SmartStatiscActivity;
import info.jalnoria.taurus.ui.activity.statisc.SurveyChartActivity;

/** The work grid's 智享统计 tiles (the fee entry split into month and year tiles); 待办销项 lists all open to-dos; one's status; the health report. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /** the tiles of the statistics screen, by title */
    static List<String> tiles(RecyclerView grid) {
        Staff.rows(grid, 6);
        List<String> titles = new ArrayList<>();
        // Reads the adapter's backing list directly, so each element must be a StaticsEntity for
        // the cast to hold.
        for (Object o : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            titles.add(((StaticsEntity) o).getStaticTitle());
        }
        return titles;
    }

    @Test
    public void tileListsOpenItemsAndOpensOne() {
        SmartStatiscActivity stats = (SmartStatiscActivity) Staff.work(Staff.home(), "智享统计");
        RecyclerView grid = stats.findViewById(R.id.recyclerView_finish);
        List<String> titles = tiles(grid);
        // The list's text is the failure message, so a failing run shows which tiles did appear.
        assertTrue(titles.toString(), titles.containsAll(List.of("待办销项", "收缴率（月）", "收缴率（年）", "停车异常订单")));
        assertTrue(!titles.contains("物业费"));
        Staff.row(grid, titles.indexOf("待办销项")).performClick();

        AllTodoListActivity list = (AllTodoListActivity) Staff.following(stats);
        RecyclerView rv = list.findViewById(R.id.todoRecords_lv);
        Staff.rows(rv, 3);
        @SuppressWarnings("unchecked")
        List<TodoListEnity.PageDTO.ListDTO> rows = ((BaseQuickAdapter<TodoListEnity.PageDTO.ListDTO, ?>) rv.getAdapter()).getData();
        for (TodoListEnity.PageDTO.ListDTO r : rows) {
            // Every listed row must be in progress, and the named inspection task must not appear
            // at all.
            assertEquals("处理中", r.getStatusStr());
            assertTrue(!"水泵房巡查".equals(r.getName()));
        }
        int at = 0;
        // Finds the row by name because its position follows the server's order. A missing name
        // runs past the list's end and fails with an IndexOutOfBoundsException.
        while (!"消防通道清理".equals(rows.get(at).getName())) {
            at++;
        }
        Staff.row(rv, at).performClick();
        AllTodoStatusLookActivity look = (AllTodoStatusLookActivity) Staff.following(list);
        // The status screen fills after loading, so the test waits for the name before reading the
        // content.
        TestSupport.waitFor(() -> "消防通道清理".equals(TestSupport.text(look, R.id.tv_todo_name)));
        assertEquals("清理3号楼消防通道杂物", TestSupport.text(look, R.id.tv_todo_content));
    }

    @Test
    public void healthTileOpensItsReport() {
        SmartStatiscActivity stats = (SmartStatiscActivity) Staff.work(Staff.home(), "智享统计");
        RecyclerView grid = stats.findViewById(R.id.recyclerView_finish);
        Staff.row(grid, tiles(grid).indexOf("健康上传统计")).performClick();
        SurveyChartActivity report = (SurveyChartActivity) Staff.following(stats);
        assertEquals("健康上传统计", TestSupport.text(report, R.id.include_head_title));
    }
}
