/*
 * Opens 我的工单 from the staff work grid and finds the row named 电梯年检资料, whose assignee starts empty.
 * The test taps that row's sign button and waits until the row shows 张三 as assignee.
 */
package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoNewActivity;

/** The work grid's 我的工单 (F062): my pending to-dos; one not yet signed for is signed for from its row. */
@RunWith(RobolectricTestRunner.class)
public class MyTodoTest {

    @Test
    public void signsForAPendingItem() {
        AllTodoNewActivity a = (AllTodoNewActivity) Staff.work(Staff.home(), "我的工单");
        RecyclerView rv = a.findViewById(R.id.recyclerView_todo);
        Staff.rows(rv, 2);
        @SuppressWarnings("unchecked")
        List<TodoListEnity.PageDTO.ListDTO> rows = ((BaseQuickAdapter<TodoListEnity.PageDTO.ListDTO, ?>) rv.getAdapter()).getData();
        int at = 0;
        // Scans for the named row; if it never appears the loop ends with an
        // IndexOutOfBoundsException.
        while (!"电梯年检资料".equals(rows.get(at).getName())) {
            at++;
        }
        assertEquals("", rows.get(at).getAssignee());
        Staff.row(rv, at).findViewById(R.id.approve_list_sign).performClick();
        // Signing is confirmed only once the same named row carries 张三 as its assignee.
        TestSupport.waitFor(() -> rows.stream().anyMatch(r -> "电梯年检资料".equals(r.getName()) && "张三".equals(r.getAssignee())));
    }
}
