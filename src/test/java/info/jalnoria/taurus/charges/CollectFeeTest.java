/*
 * Tests the daily fee collection form, its history chart and the list of owners in arrears, all
 * reached from the customer-service screen. The form and fill helpers open the form, wait for its
 * fee rows and type one value per row in order. A save needs every row filled. A good save stores
 * three collectFee records for u1 dated today, and a second save on the same day is refused. The
 * arrears helper opens 统计分析 and its 更多 page and waits for three owners, whom the search tests then
 * filter and list again.
 */
package info.jalnoria.taurus.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.customerservice.ArrearsPersonEntity;
import info.jalnoria.taurus.ui.activity.callpropertyfee.CollectFeeDetailActivity;
import info.jalnoria.taurus.ui.activity.customerservice.ArrearsDetailActivity;
import info.jalnoria.taurus.ui.activity.customerservice.StatiscialAnalysisActivity;
import info.jalnoria.taurus.ui.activity.customerservice.TransactionProcessActivity;

/** The day's collection form (收费) once a day, its history chart, and the owners in arrears. */
@RunWith(RobolectricTestRunner.class)
public class CollectFeeTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    static Activity form(TransactionProcessActivity service) {
        Activity form = Ui.open(service, "收费");
        RecyclerView types = form.findViewById(R.id.recyclerView_fee_list);
        // Waiting for three fee rows, and fetching row 0 too, lets fill find each row's input box
        // before returning.
        Ui.rows(types, 3);
        Ui.row(types, 0);
        return form;
    }

    /**
     * Sets values by row position; rows past the last value are left untouched, so fill(form,
     * "800", "") leaves the third row blank.
     */
    static void fill(Activity form, String... values) {
        RecyclerView types = form.findViewById(R.id.recyclerView_fee_list);
        for (int i = 0; i < values.length; i++) {
            ((EditText) Ui.row(types, i).findViewById(R.id.fee_value)).setText(values[i]);
        }
    }

    @Test
    public void collectionIsSavedOnceADayAndCharted() {
        TransactionProcessActivity service = Ui.service();
        Activity form = form(service);
        // The second row is blank and the third untouched, so the save is refused.
        fill(form, "800", "");
        Ui.click(form, R.id.button_save);
        Ui.toast("请填写所有收缴项目,没有请填0");

        fill(form, "800", "200", "4");
        Ui.click(form, R.id.button_save);
        Ui.toast("保存成功");
        Activity history = TestSupport.next(form);
        assertTrue(history instanceof CollectFeeDetailActivity);
        // Today is formatted as yyyy-MM-dd to match workDate; the save stores one record per fee
        // row, three in all.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(3, Ui.store().find("collectFee", c -> "u1".equals(c.getString("userId"))
                && today.equals(c.getString("workDate"))).size());
        PieChart manual = history.findViewById(R.id.pieChart);
        // 物业费 and 停车费 (收缴户数 is a count, not an amount)
        TestSupport.waitFor(() -> manual.getData() != null && manual.getData().getEntryCount() == 2);

        // A fresh form on the same day is refused on save, since u1 already has today's records.
        Activity again = form(service);
        fill(again, "1", "1", "1");
        Ui.click(again, R.id.button_save);
        Ui.toast("今天已经填写过收缴记录");
    }

    @Test
    public void aLoneDecimalPointIsNotSaved() {
        Activity form = form(Ui.service());
        // A lone decimal point counts as unfilled: the save is refused and nothing dated today is
        // stored for u1.
        fill(form, "800", ".", "4");
        Ui.click(form, R.id.button_save);
        Ui.toast("请填写所有收缴项目,没有请填0");
        assertTrue(Ui.store().find("collectFee", c -> "u1".equals(c.getString("userId"))
                && new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(c.getString("workDate"))).isEmpty());
    }

    /** 统计分析's 更多: the owners in arrears, once the three of them are listed */
    private static ArrearsDetailActivity arrears() {
        TransactionProcessActivity service = Ui.service();
        Ui.click(service, R.id.tv_statiscial_analysis);
        StatiscialAnalysisActivity stat = (StatiscialAnalysisActivity) TestSupport.next(service);
        Ui.click(stat, R.id.more_detail);
        ArrearsDetailActivity arrears = (ArrearsDetailActivity) TestSupport.next(stat);
        RecyclerView list = arrears.findViewById(R.id.xrv_arrears_detil);
        // The adapter is checked for null first because the list may not have one yet; the wait
        // ends once all three owners are shown.
        TestSupport.waitFor(() -> list.getAdapter() != null && Ui.rows(list, 0).size() == 3);
        return arrears;
    }

    @Test
    public void ownersInArrearsAreListedAndSearched() {
        ArrearsDetailActivity arrears = arrears();
        RecyclerView list = arrears.findViewById(R.id.xrv_arrears_detil);
        // Searching 102 narrows the list to one owner, while 909 matches none and only a toast is
        // shown.
        arrears.onQueryTextSubmit("102");
        assertEquals(1, Ui.rows(list, 0).size());
        arrears.onQueryTextSubmit("909");
        Ui.toast("暂无此欠缴用户");
    }

    /** tapping a search hit shows that owner's details, not those of the row at its place in the full list */
    @Test
    public void aSearchHitShowsItsOwnDetails() {
        ArrearsDetailActivity arrears = arrears();
        RecyclerView list = arrears.findViewById(R.id.xrv_arrears_detil);
        arrears.onQueryTextSubmit("102");
        // The hit is read from the filtered list before the tap, so the dialog's name can be
        // compared with that owner rather than with the owner at row 0 of the full list.
        ArrearsPersonEntity hit = (ArrearsPersonEntity) Ui.rows(list, 0).get(0);
        Ui.row(list, 0).findViewById(R.id.item_value).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("业主姓名：" + hit.getName(), ((TextView) details.findViewById(R.id.name)).getText().toString());
    }

    /** an empty search lists all the owners again */
    @Test
    public void anEmptySearchListsAllOwnersAgain() {
        ArrearsDetailActivity arrears = arrears();
        RecyclerView list = arrears.findViewById(R.id.xrv_arrears_detil);
        arrears.onQueryTextSubmit("102");
        assertEquals(1, Ui.rows(list, 0).size());
        arrears.onQueryTextSubmit("");
        assertEquals(3, Ui.rows(list, 0).size());
    }
}
