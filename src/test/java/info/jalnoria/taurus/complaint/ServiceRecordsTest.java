/*
 * Drives the advice and return-visit forms end to end from a logged-in home screen. Each test
 * first submits the empty form to see the completeness toast, then fills the fields, sets date and
 * way through pickers and submits. It then follows the started activities from the form to its
 * records list and on to the detail. Every tap and wait goes through this package's Ui helpers,
 * which idle the main looper around each step; pickDateAndWay holds the picker order that both
 * forms share.
 */
package info.jalnoria.taurus.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.advice.AdviceDetilActivity;
import info.jalnoria.taurus.ui.activity.advice.AdviceRecordsListActivity;
import info.jalnoria.taurus.ui.activity.advice.NewAdviceActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.returnvisit.NewReturnVisitActivity;
import info.jalnoria.taurus.ui.activity.returnvisit.ReturnVisitDetailActivity;
import info.jalnoria.taurus.ui.activity.returnvisit.ReturnVisitRecordsListActivity;

/** A new advice and a new return visit (from the customer-service grid), each shown first in its records and opened there. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecordsTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a new login and taps the grid from the
        // home screen it returns.
        home = LoginSupport.login();
    }

    /** picks the date (as the picker opens it) and the second way */
    private static void pickDateAndWay(Activity form, int date, int way) {
        Ui.click(form, date);
        // The date picker is confirmed as it opens, with no date changed.
        Ui.confirmPicker();
        // The way tap is repeated until the last toast is something other than that message. Each
        // try goes through Ui.click, which first idles the looper for a second, so a retry is not
        // dropped as a repeated tap.
        TestSupport.waitFor(() -> {
            Ui.click(form, way);
            return !"获取的类型为空".equals(TestSupport.lastToast());
        });
        // The way picker is confirmed only after a tap has passed without that toast.
        Ui.confirmPicker();
    }

    @Test
    public void newAdviceIsListedAndOpened() {
        // the 客服 entry's page of the grid opens the advice form
        Activity form = Ui.service(home, "客服", "报修登记");
        assertTrue(form instanceof NewAdviceActivity);
        Ui.click(form, R.id.btn_submit_advice);
        // Submitting before any field is filled must give the completeness toast; the same form is
        // then filled and submitted again.
        assertEquals("请填写完整数据", TestSupport.lastToast());
        Ui.type(form, R.id.et_personName, "吴女士");
        Ui.type(form, R.id.et_phone, "13800000699");
        Ui.type(form, R.id.include_et_content, "建议增加快递柜");
        pickDateAndWay(form, R.id.tv_date, R.id.tv_way);
        Ui.click(form, R.id.btn_submit_advice);
        // Ui.following idles the looper in half-second steps until the form has started another
        // activity, then starts that activity.
        Activity records = Ui.following(form);
        assertTrue(records instanceof AdviceRecordsListActivity);
        RecyclerView rows = records.findViewById(R.id.records_recyclerView_advice);
        // Waits until the adapter holds at least two rows; row 0 is then read as the new record.
        Ui.rows(rows, 2);
        assertEquals("电话", Ui.rowText(rows, 0, R.id.item_leave_rec_type));
        // Ui.tap lays the list out with row 0 in view before clicking it, and adds one to the
        // position when the list is an XRecyclerView.
        Ui.tap(rows, 0);
        Activity detail = Ui.following(records);
        assertTrue(detail instanceof AdviceDetilActivity);
        // The detail's fields are filled after it opens, so the name is waited for; the content is
        // then asserted at once.
        TestSupport.waitFor(() -> "吴女士".equals(TestSupport.text(detail, R.id.et_personName)));
        assertEquals("建议增加快递柜", TestSupport.text(detail, R.id.et_content));
    }

    @Test
    public void newReturnVisitIsListedAndOpened() {
        // Only one entry name is given: the return-visit form opens straight from the
        // customer-service grid, while the advice form needs a second tap.
        Activity form = Ui.service(home, "回访");
        assertTrue(form instanceof NewReturnVisitActivity);
        Ui.click(form, R.id.btn_submit_visit);
        assertEquals("请填写完整数据", TestSupport.lastToast());
        Ui.type(form, R.id.et_visitOwnerName, "郑先生");
        Ui.type(form, R.id.et_visitHouseNo, "7-701");
        Ui.type(form, R.id.include_et_problems, "电梯维修后运行正常");
        Ui.type(form, R.id.include_et_content, "业主满意");
        pickDateAndWay(form, R.id.tv_visitDate, R.id.tv_visitWay);
        Ui.click(form, R.id.btn_submit_visit);
        Activity records = Ui.following(form);
        assertTrue(records instanceof ReturnVisitRecordsListActivity);
        RecyclerView rows = records.findViewById(R.id.records_recyclerView_visit);
        Ui.rows(rows, 2);
        // The list's type column shows the way that was confirmed in the picker.
        assertEquals("电话回访", Ui.rowText(rows, 0, R.id.item_leave_rec_type));
        Ui.tap(rows, 0);
        Activity detail = Ui.following(records);
        assertTrue(detail instanceof ReturnVisitDetailActivity);
        // As with the advice detail, the name is awaited first and then the house number is
        // checked.
        TestSupport.waitFor(() -> "郑先生".equals(TestSupport.text(detail, R.id.et_visitOwnerName)));
        assertEquals("7-701", TestSupport.text(detail, R.id.et_visitHouseNo));
    }
}
