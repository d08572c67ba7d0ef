/*
 * Tests the payslip flow against the fake ERP server. setUp clears the user's slip password on the
 * server and opens the home screen, so each test starts from a known state. The first test sets a
 * password with a mismatched and then a matching confirmation, fails and then passes the check
 * screen, and reads the detail. The second seeds the password on both sides, strips one item from
 * an older slip and switches months. The third only exercises the web payslip's year and month
 * picker.
 */
package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;
import info.jalnoria.taurus.hr.Screens;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.salary.PayPsdSetActivity;
import info.jalnoria.taurus.ui.activity.salary.PayPsdViewActivity;
import info.jalnoria.taurus.ui.activity.salary.SalaryDetailActivity;
import info.jalnoria.taurus.ui.activity.salary.SalaryH5Activity;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.widget.PayPsdInputView;

/** The payslip behind the query password (my page → 工资条 opens the set-password screen while none is set). */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    private ErpServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // An empty slipPassword makes the 工资条 entry open the set-password screen, which the first
        // test casts its result to.
        server.routes.store.get("user", "u1").put("slipPassword", "");
        home = Staff.home();
    }

    @Test
    public void setPasswordThenReadLastMonthsPayslip() {
        PayPsdSetActivity set = (PayPsdSetActivity) Staff.my(home, R.id.my_salary);
        ((PayPsdInputView) set.findViewById(R.id.password)).setText("1357");
        // Submitting the first entry brings up the confirmation field that is read below.
        set.findViewById(R.id.bt_submit).performClick();
        PayPsdInputView confirm = set.findViewById(R.id.password_confirm);
        confirm.setText("2468");
        // A confirmation that differs from the first entry is refused with this toast, and the
        // confirmation field is cleared.
        assertEquals("两次密码输入不同", TestSupport.lastToast());
        assertEquals("", confirm.getPasswordString());
        // A matching confirmation moves on by itself: no further submit click comes before the
        // wait for the next screen.
        confirm.setText("1357");

        PayPsdViewActivity check = (PayPsdViewActivity) Staff.following(set);
        assertEquals("1357", server.routes.store.get("user", "u1").getString("slipPassword"));
        PayPsdInputView pwd = check.findViewById(R.id.password);
        pwd.setText("0000");
        check.findViewById(R.id.bt_submit).performClick();
        // The wrong-password toast may arrive after the click returns, so the test polls for it.
        TestSupport.waitFor(() -> "查询密码错误".equals(TestSupport.lastToast()));
        assertEquals("", pwd.getPasswordString());
        pwd.setText("1357");
        check.findViewById(R.id.bt_submit).performClick();

        SalaryDetailActivity detail = (SalaryDetailActivity) Staff.following(check);
        Staff.rows(detail.findViewById(R.id.sala_info), 4);
        assertEquals("5550.00", TestSupport.text(detail, R.id.my_house_tv));
        assertEquals("5000.00", TestSupport.text(detail, R.id.my_moneybag_tv));
    }

    @Test
    public void monthWithoutAnItemShowsNoFigureForIt() {
        server.routes.store.get("user", "u1").put("slipPassword", "1357");
        // The password is set both in the server record and in local preferences, so 工资条 opens the
        // check screen instead of the set screen.
        SPUtils.putString("slipPassword", "1357");
        // the payslip two months ago holds no 绩效工资 line
        for (JSONObject p : server.routes.store.all("salary")) {
            // Only the slip stored as two months back loses its 绩效工资 item.
            if (p.getIntValue("monthsAgo") == 2) {
                p.getJSONArray("items").removeIf(i -> "绩效工资".equals(((JSONObject) i).getString("name")));
            }
        }
        PayPsdViewActivity check = (PayPsdViewActivity) Staff.my(home, R.id.my_salary);
        ((PayPsdInputView) check.findViewById(R.id.password)).setText("1357");
        check.findViewById(R.id.bt_submit).performClick();
        SalaryDetailActivity detail = (SalaryDetailActivity) Staff.following(check);
        // Waits for the default month's slip first, so the later wait sees the month change and
        // not the first load.
        TestSupport.waitFor(() -> "1200.00".equals(TestSupport.text(detail, R.id.my_bills_tv)));

        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -2);
        // Calendar.MONTH counts from 0, hence the +1. In March, MONTH is 2; minus two gives
        // January (0), and the picker gets month 1. In January the year rolls back too, to
        // November of the year before.
        Screens.pick(detail, R.id.tv_month_sel, month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        TestSupport.waitFor(() -> "5250.00".equals(TestSupport.text(detail, R.id.my_house_tv)));
        // A month whose slip lacks an item shows "-" for it instead of a figure.
        assertEquals("-", TestSupport.text(detail, R.id.my_bills_tv));
    }

    @Test
    public void webPayslipYearRowPicksAMonth() {
        SalaryH5Activity web = TestSupport.start(SalaryH5Activity.class, null);
        Screens.pick(web, R.id.tv_date_year_ll, 2023, 5);
        assertEquals("2023", TestSupport.text(web, R.id.tv_date_year));
        assertEquals("5", TestSupport.text(web, R.id.tv_date_month));
    }
}
