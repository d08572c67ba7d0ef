/*
 * Walks from the customer-service screen to the fee-calling tabs, calls the first room still
 * waiting and checks that it moves to the called list with the result typed. The test counts both
 * lists before the call and waits until the waiting list has one fewer entry and the called list
 * one more. It then finds the room among the called rooms by its fee room id, not by position, and
 * opens its detail. The expected count of open complaints is computed from the server's store.
 */
package info.jalnoria.taurus.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.WorkIndexEntity;
import info.jalnoria.taurus.entity.callproperty.CallPropertyEndItem;
import info.jalnoria.taurus.entity.callproperty.CallPropertyIngItem;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CallPropertyEndDetailActivity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CallPropertyFeesTabActivity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.NewCallPropertyActivity;

/**
 * Calling owners for unpaid fees (客服 → 事务处理 → 收费): a call moves the room from 未催缴 to 已催缴.
 * (This test also passes the 客服 screen that CustomerServiceTest opens; its fragments are single instances, so one test opens it.)
 */
@RunWith(RobolectricTestRunner.class)
public class CallPropertyTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void aCallMovesTheRoomToTheCalledList() {
        Activity tabs = Ui.open(Ui.service(), "客服");
        // its first page: the complaints not yet handled
        int open = Ui.store().find("complaint", c -> !List.of(3, 5, 6, 99).contains(c.getIntValue("status"))).size();
        Ui.showing(tabs, R.id.tv_undeal_num, String.valueOf(open));
        List<?> items = Ui.rows(tabs, R.id.recyclerView_tranprocess, 9);
        RecyclerView grid = tabs.findViewById(R.id.recyclerView_tranprocess);
        // The grid holds at least nine entries, and the loop taps the entry named 收费 wherever it
        // sits rather than at a fixed position.
        for (int i = 0; i < items.size(); i++) {
            if ("收费".equals(((WorkIndexEntity) items.get(i)).getName())) {
                Ui.pause();
                Ui.tap(grid, i);
            }
        }
        CallPropertyFeesTabActivity calls = (CallPropertyFeesTabActivity) TestSupport.next(tabs);
        List<?> waiting = Ui.rows(calls, R.id.recyclerView_calling, 2);
        int called = Ui.rows(calls, R.id.recyclerView_end, 1).size();
        RecyclerView ing = calls.findViewById(R.id.recyclerView_calling);
        RecyclerView end = calls.findViewById(R.id.recyclerView_end);
        int before = waiting.size();
        String room = ((CallPropertyIngItem) waiting.get(0)).getFeeRoomId();

        // The call button is a child view inside the row, so the adapter's item-child listener is
        // invoked directly with that view and position 0.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ing.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, Ui.row(ing, 0).findViewById(R.id.tv_calling_call), 0);
        NewCallPropertyActivity call = (NewCallPropertyActivity) TestSupport.next(calls);
        // An empty result is refused with a toast first; only after the result is typed does the
        // submit go through.
        Ui.click(call, R.id.btn_call_submit);
        Ui.toast("请填写催缴结果");
        Ui.type(call, R.id.et_call_result, "业主答应本周缴清");
        Ui.click(call, R.id.btn_call_submit);
        Ui.toast("提交成功");

        // Both counts must change together: one room leaves the waiting list and one joins the
        // called list.
        TestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) ing.getAdapter()).getData().size() == before - 1
                && ((BaseQuickAdapter<?, ?>) end.getAdapter()).getData().size() == called + 1);
        List<?> done = ((BaseQuickAdapter<?, ?>) end.getAdapter()).getData();
        int at = 0;
        // The called list's order is not assumed, so the loop scans it for the room's fee room id.
        while (!room.equals(((CallPropertyEndItem) done.get(at)).getFeeRoomId())) {
            at++;
        }
        assertEquals("业主答应本周缴清", ((CallPropertyEndItem) done.get(at)).getCallResult());
        Ui.tap(end, at);
        Activity detail = TestSupport.next(calls);
        assertTrue(detail instanceof CallPropertyEndDetailActivity);
        Ui.showing(detail, R.id.tv_callResult, "业主答应本周缴清");
        assertEquals("张三", TestSupport.text(detail, R.id.tv_person));
    }
}
