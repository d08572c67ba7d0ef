/*
 * Drives the report list opened from the home work grid. It waits for two report rows, taps the
 * second, and reads the player screen's title to find the matching article in the test server's
 * store. It then checks that the article's view count moved and that the host line matches the
 * stored host.
 */
package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import erpserver.ErpServer;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.report.ReportListActivity;
import info.jalnoria.taurus.ui.activity.report.ReportPlayerActivity;

/** The work grid's 我的报表 lists the report videos; opening one plays it and counts the view. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void listsReportsAndPlaysOne() {
        ErpServer s = TestSupport.server();
        ReportListActivity list = (ReportListActivity) Staff.work(Staff.home(), "我的报表");
        RecyclerView rv = list.findViewById(R.id.xrv_todolist);
        Staff.rows(rv, 2);
        Staff.row(rv, 1).performClick();
        ReportPlayerActivity player = (ReportPlayerActivity) Staff.following(list);
        // The title view prefixes "视频名称：", so stripping it leaves the bare article title used for
        // the store lookup.
        String title = TestSupport.text(player, R.id.tv_title).replace("视频名称：", "");
        JSONObject report = s.routes.store.find("article", r -> title.equals(r.getString("title"))).get(0);
        // Passes once the stored readCount is neither "3" nor "0", which shows that opening the
        // player changed the article's count on the server.
        TestSupport.waitFor(() -> !"3".equals(report.getString("readCount")) && !"0".equals(report.getString("readCount")));
        assertEquals("宣讲人：" + report.getString("hostName"), TestSupport.text(player, R.id.tv_host));
    }
}
