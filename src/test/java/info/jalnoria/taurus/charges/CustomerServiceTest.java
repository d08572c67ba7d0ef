package info.jalnoria.taurus.charges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

import erpserver.Routes;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.customerservice.ManageRankActivity;
import info.jalnoria.taurus.ui.activity.customerservice.ManageStatisialActivity;
import info.jalnoria.taurus.ui.activity.customerservice.ManageStatisialPersonActivity;
import info.jalnoria.taurus.ui.activity.customerservice.ManageStatisialProActivity;
import info.jalnoria.taurus.ui.activity.customerservice.StatiscialAnalysisActivity;
import info.jalnoria.taurus.ui.activity.customerservice.TransactionProcessActivity;
import okhttp3.Dispatcher;

/** The customer-service grid from the work grid's 客户服务, its statistics, ranking and collection-rate chart. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void serviceGridLeadsToStatisticsAndRates() {
        TransactionProcessActivity service = Ui.service();
        assertTrue(Ui.rows(service, R.id.recyclerView_tranprocess, 9).size() >= 9);

        Ui.click(service, R.id.tv_statiscial_analysis);
        StatiscialAnalysisActivity stat = (StatiscialAnalysisActivity) TestSupport.next(service);
        Ui.showing(stat, R.id.tv_username, "张三");
        assertEquals("项目排名：1/3", TestSupport.text(stat, R.id.tv_rank));
        assertEquals("管理户数：3户", TestSupport.text(stat, R.id.tv_roomcount));
        Ui.click(stat, R.id.tv_rank);
        Activity rank = TestSupport.next(stat);
        RecyclerView people = rank.findViewById(R.id.xrv_todolist);
        assertEquals(3, Ui.rows(people, 3).size());
        assertEquals("李四", Ui.rowText(people, 0, R.id.item_name));
        assertEquals("90.00%", Ui.rowText(people, 0, R.id.item_value));

        Ui.click(service, R.id.tv_customerservice_charge);
        Activity rates = TestSupport.next(service);
        assertTrue(rates instanceof ManageStatisialActivity);
        BarChart month = rates.findViewById(R.id.chart1);
        // two companies, and the blank slot after the last
        TestSupport.waitFor(() -> month.getData() != null && month.getData().getDataSetByIndex(0).getEntryCount() == 3);
    }

    /** where numbers take a decimal comma, the collection rates still draw */
    @Test
    @Config(qualifiers = "de")
    public void ratesDrawWhereNumbersTakeADecimalComma() {
        TransactionProcessActivity service = Ui.service();
        Ui.click(service, R.id.tv_customerservice_charge);
        BarChart month = TestSupport.next(service).findViewById(R.id.chart1);
        TestSupport.waitFor(() -> month.getData() != null);
    }

    /** on a company's projects, each month bar stands over its own project's name, best first */
    @Test
    public void projectMonthBarsStandOverTheirNames() {
        LoginSupport.login();
        BarChart month = projects("month").findViewById(R.id.chart1);
        TestSupport.waitFor(() -> month.getData() != null);
        assertEquals("锦绣苑", month.getXAxis().getValueFormatter().getFormattedValue(0, month.getXAxis()));
        assertEquals(90f, month.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    /** of two projects at the same rate this year, the first one's last-year bar shows its own last-year rank */
    @Test
    public void projectsOfEqualRateShowTheirOwnLastYearRank() {
        LoginSupport.login();
        View page = projects("year");
        BarChart year = page.findViewById(R.id.chart2);
        TestSupport.waitFor(() -> year.getData() != null);
        // 翠湖花园 and 锦绣苑 both at 85%; last year 翠湖花园 (83.1%) came after 锦绣苑 (90%)
        Entry lastYear = year.getData().getDataSetByIndex(1).getEntryForIndex(0);
        year.highlightValue(new Highlight(lastYear.getX(), lastYear.getY(), 1), true);
        assertEquals("排名: 2", ((TextView) page.findViewById(R.id.tv_rank2)).getText().toString());
    }

    /** the project page of company c1, as a tap on the company's bar opens it */
    private static View projects(String from) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManageStatisialProActivity.class)
                .putExtra("com_id", "c1").putExtra("companyname", "示范物业公司").putExtra("from", from);
        ViewPager pager = TestSupport.start(ManageStatisialProActivity.class, open).findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }

    @Test
    public void aBarsMarkerShowsItsAmountRoundedHalfUp() {
        // the company's month takes 10050 in all: 1.005万
        Ui.store().find("feeStat", f -> "cp1".equals(f.getString("projectId"))).get(0).put("realjemonth", 9600);
        TransactionProcessActivity service = Ui.service();
        Ui.click(service, R.id.tv_customerservice_charge);
        Activity amounts = TestSupport.next(service);
        Ui.click(amounts, R.id.tv_value_type);
        BarChart month = amounts.findViewById(R.id.chart1);
        TestSupport.waitFor(() -> "当月实收".equals(TestSupport.text(amounts, R.id.barSetName11)) && month.getData() != null);
        // its bar tapped: the chart draws the marker over it
        month.highlightValue(new Highlight(month.getData().getDataSetByIndex(0).getEntryForIndex(0).getX(), 0), true);
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("实收数:1.01万", ((TextView) ((View) month.getMarker()).findViewById(R.id.tvContent)).getText().toString());
    }

    /** on a project's people in amounts, a tap under a person's bar opens that person's statistics */
    @Test
    public void aTapUnderAPersonsAmountBarOpensThatPerson() {
        LoginSupport.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManageStatisialPersonActivity.class)
                .putExtra("proId", "cp1").putExtra("companyname", "翠湖花园");
        Activity people = TestSupport.start(ManageStatisialPersonActivity.class, open);
        Ui.click(people, R.id.tv_value_type);
        TestSupport.waitFor(() -> people.findViewById(R.id.chart1) != null);
        BarChart month = people.findViewById(R.id.chart1);
        TestSupport.waitFor(() -> "当月实收".equals(TestSupport.text(people, R.id.barSetName11)) && month.getData() != null);
        View root = people.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // the chart places its bars as it draws
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // 张三's bar is the first; the tap lands in the name band under the chart
        View page = people.findViewById(R.id.root_layout);
        shadowOf(page).getOnTouchListener().onTouch(page, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, month.getBottom() + 50, 0));
        TestSupport.waitFor(() -> shadowOf(people).peekNextStartedActivity() != null);
        Intent person = shadowOf(people).getNextStartedActivity();
        assertEquals(StatiscialAnalysisActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("10001", person.getStringExtra("username"));
    }

    /** the month ranking comes back after its screen has closed: the closed list is left alone */
    @Test
    public void aMonthRankAnsweredAfterTheScreenClosedIsLeftAlone() {
        rankAnsweredAfterClosing("/customerService/getRankMonth", false);
    }

    /** the year ranking (after the switch) comes back after its screen has closed: the closed list is left alone */
    @Test
    public void aYearRankAnsweredAfterTheScreenClosedIsLeftAlone() {
        rankAnsweredAfterClosing("/customerService/getRankYear", true);
    }

    private static void rankAnsweredAfterClosing(String path, boolean year) {
        LoginSupport.login();
        Routes routes = TestSupport.server().routes;
        Routes.Handler rank = routes.route(path);
        CountDownLatch closed = new CountDownLatch(1);
        routes.add(path, req -> {
            closed.await();
            return rank.handle(req);
        });
        try {
            ActivityController<ManageRankActivity> screen = Robolectric.buildActivity(ManageRankActivity.class).setup();
            if (year) {
                Ui.rows(screen.get(), R.id.xrv_todolist, 3);
                Ui.click(screen.get(), R.id.switch_text);
            }
            screen.pause().stop().destroy();
            closed.countDown();
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            TestSupport.waitFor(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            routes.add(path, rank);
        }
    }
}
