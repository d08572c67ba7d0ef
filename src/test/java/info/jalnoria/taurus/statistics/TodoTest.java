package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoListActivity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoStatusLookActivity;

/** Job 1: the to-do list the smart statistics' 待办销项 tile opens (all staff), and one item's status. */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    @Before
    public void setUp() {
        Staff.login();
    }

    @Test
    public void listsOpenItemsAndOpensOne() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllTodoListActivity.class).putExtra("onlyself", "false");
        AllTodoListActivity list = TestSupport.start(AllTodoListActivity.class, i);
        RecyclerView rv = list.findViewById(R.id.todoRecords_lv);
        Staff.rows(rv, 3);
        @SuppressWarnings("unchecked")
        List<TodoListEnity.PageDTO.ListDTO> rows = ((BaseQuickAdapter<TodoListEnity.PageDTO.ListDTO, ?>) rv.getAdapter()).getData();
        for (TodoListEnity.PageDTO.ListDTO r : rows) {
            assertEquals("处理中", r.getStatusStr());
            assertTrue(!"水泵房巡查".equals(r.getName()));
        }
        int at = 0;
        while (!"消防通道清理".equals(rows.get(at).getName())) {
            at++;
        }
        Staff.row(rv, at).performClick();
        AllTodoStatusLookActivity look = (AllTodoStatusLookActivity) Staff.following(list);
        TestSupport.waitFor(() -> "消防通道清理".equals(TestSupport.text(look, R.id.tv_todo_name)));
        assertEquals("清理3号楼消防通道杂物", TestSupport.text(look, R.id.tv_todo_content));
    }
}
