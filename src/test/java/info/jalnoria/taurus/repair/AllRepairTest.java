/*
 * Robolectric tests for the repair overview screens. One test switches the all-repairs list by
 * state tab and opens an order's detail with its steps. Others cover the repair statistics screen:
 * its unfinished count and its rank, which drills down from an area to its companies. The rest
 * cover edge cases: a rank row tapped offline, the screen left while a row loads, and the
 * statistics opened offline. Expected values are taken from the test server's repairOrder store,
 * so the screens are checked against the same data they load. Tests that build the activity
 * through an ActivityController destroy it before they end.
 */
package info.jalnoria.taurus.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.repair.RepairEnity;
import info.jalnoria.taurus.entity.statics.RankEntity;
import info.jalnoria.taurus.ui.activity.repair.AllRepairDetilNewActivity;
import info.jalnoria.taurus.ui.activity.repair.AllRepairListActivity;
import info.jalnoria.taurus.ui.activity.statisc.RepairStatiscActivity;

/** All repairs by state with an order's detail and steps, and the repair analysis and rank. */
@RunWith(RobolectricTestRunner.class)
public class AllRepairTest {

    @Before
    public void setUp() {
        // Each test runs as a logged-in user.
        LoginSupport.login();
    }

    @Test
    public void allRepairsByStateAndDetail() {
        Activity all = TestSupport.start(AllRepairListActivity.class, null);
        RecyclerView list = all.findViewById(R.id.complainSuggestRecords_lv);
        @SuppressWarnings("unchecked")
        List<RepairEnity> pending = (List<RepairEnity>) Ui.rows(list, 2);
        // Every row on the first tab must have status 0.
        assertTrue(pending.stream().allMatch(r -> r.getStatus() == 0));

        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) all.findViewById(R.id.magic_indicator_todo)).getNavigator();
        // Taps the second tab's title in the magic indicator's navigator.
        tabs.getTitleContainer().getChildAt(1).performClick();
        // The list is reused across tabs. The test waits until the first row has status 1030,
        // which shows the second tab's data has replaced the first tab's.
        TestSupport.waitFor(() -> !Ui.data(list).isEmpty() && ((RepairEnity) Ui.data(list).get(0)).getStatus() == 1030);
        String id = ((RepairEnity) Ui.data(list).get(0)).getId();
        Ui.tap(list, 0);
        Activity detail = Ui.following(all);
        assertTrue(detail instanceof AllRepairDetilNewActivity);
        RecyclerView steps = detail.findViewById(R.id.lv_status_complaint);
        // The detail's step list must have exactly as many rows as the stored order's flow array.
        assertEquals(Ui.record("repairOrder", id).getJSONArray("flow").size(), Ui.rows(steps, 2).size());
    }

    @Test
    public void analysisAndRank() {
        Activity stats = TestSupport.start(RepairStatiscActivity.class, null);
        // The expected count is worked out from the store when the test starts: orders with status
        // from 0 up to but not including 1075. For example, 1030 counts, while -1 and 1075 or
        // higher do not.
        int unfinished = TestSupport.server().routes.store.find("repairOrder",
                o -> o.getIntValue("status") >= 0 && o.getIntValue("status") < 1075).size();
        // The figure is compared as text, so 5 unfinished orders must show as "5".
        TestSupport.waitFor(() -> String.valueOf(unfinished).equals(Ui.text(stats, R.id.tv_undeal_num)));

        ViewPager pager = stats.findViewById(R.id.view_pager_cs);
        pager.setCurrentItem(1);
        // Takes the rank list from the pager's second child, which relies on the pager's children
        // being in page order.
        RecyclerView rank = pager.getChildAt(1).findViewById(R.id.list_rank);
        @SuppressWarnings("unchecked")
        List<RankEntity> areas = (List<RankEntity>) Ui.rows(rank, 1);
        assertEquals("华东区", areas.get(0).getAName());
        // Tapping an area row replaces the rows with that area's companies. The test waits until a
        // row carries a company name before comparing it.
        Ui.tap(rank, 0);
        TestSupport.waitFor(() -> !Ui.data(rank).isEmpty() && ((RankEntity) Ui.data(rank).get(0)).getOName() != null);
        assertEquals("示范物业公司", ((RankEntity) Ui.data(rank).get(0)).getOName());
    }

    /** an area row tapped while offline, then again online, opens that area's companies */
    @Test
    public void rankRowTappedOfflineKeepsItsLevel() {
        // Built through a controller so the test can take the screen down itself at the end.
        ActivityController<RepairStatiscActivity> screen = Robolectric.buildActivity(RepairStatiscActivity.class).setup();
        Activity stats = screen.get();
        ViewPager pager = stats.findViewById(R.id.view_pager_cs);
        pager.setCurrentItem(1);
        RecyclerView rank = pager.getChildAt(1).findViewById(R.id.list_rank);
        Ui.rows(rank, 1);
        ConnectivityManager net = (ConnectivityManager) stats.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The network is taken away only for the first tap and then put back, so the second tap is
        // made online.
        shadowOf(net).setActiveNetworkInfo(null);
        Ui.tap(rank, 0);
        shadowOf(net).setActiveNetworkInfo(online);
        Ui.tap(rank, 0);
        TestSupport.waitFor(() -> !Ui.data(rank).isEmpty() && ((RankEntity) Ui.data(rank).get(0)).getOName() != null);
        // Ending on the company rows shows that the offline tap did not move the list to another
        // level or block the online one.
        assertEquals("示范物业公司", ((RankEntity) Ui.data(rank).get(0)).getOName());
        // left, as the back key does (its pages are handed out again to the next screen)
        screen.pause().stop().destroy();
    }

    /** the rank left while a tapped row's answer is on its way */
    @Test
    public void rankLeftWhileARowLoads() {
        ActivityController<RepairStatiscActivity> screen = Robolectric.buildActivity(RepairStatiscActivity.class).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager_cs);
        pager.setCurrentItem(1);
        RecyclerView rank = pager.getChildAt(1).findViewById(R.id.list_rank);
        Ui.rows(rank, 1);
        // The row is clicked directly, and the dialog fetched right after the click is the loading
        // one.
        Ui.row(rank, 0).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        // The test passes once that dialog is no longer showing after the screen is destroyed.
        TestSupport.waitFor(() -> !loading.isShowing());
    }

    /** the analysis opened offline leaves no progress dialog up */
    @Test
    public void analysisOpenedOfflineShowsNoProgress() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network before the screen is built, so its first load runs offline.
        shadowOf(net).setActiveNetworkInfo(null);
        ActivityController<RepairStatiscActivity> screen = Robolectric.buildActivity(RepairStatiscActivity.class).setup();
        // The dialog's state is read first and asserted only after destroy, so the screen is torn
        // down even if the assertion fails.
        boolean loading = ShadowDialog.getLatestDialog().isShowing();
        screen.pause().stop().destroy();
        assertTrue(!loading);
    }
}
