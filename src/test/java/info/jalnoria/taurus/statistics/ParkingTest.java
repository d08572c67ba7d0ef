/*
 * Opens 智享统计, taps the tile titled 停车异常订单, and expects three abnormal orders. It then opens the
 * first order's video and checks the player's caption and that the player's own list holds two
 * rows.
 */
package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.statisc.CarOrderActivity;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayer;
import info.jalnoria.taurus.ui.activity.statisc.SmartStatiscActivity;

/** The statistics' parking tile's abnormal orders, and one order's release video beside the others. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    @Test
    public void ordersOpenTheirVideo() {
        SmartStatiscActivity stats = (SmartStatiscActivity) Staff.work(Staff.home(), "智享统计");
        RecyclerView grid = stats.findViewById(R.id.recyclerView_finish);
        Staff.row(grid, TodoTest.tiles(grid).indexOf("停车异常订单")).performClick();
        CarOrderActivity orders = (CarOrderActivity) Staff.following(stats);
        RecyclerView rv = orders.findViewById(R.id.recyclerView_finish);
        // Staff.rows here returns a count, which must be exactly three orders.
        assertEquals(3, Staff.rows(rv, 3));
        Staff.row(rv, 0).findViewById(R.id.bt_video_look).performClick();
        SimplePlayer player = (SimplePlayer) Staff.following(orders);
        // The caption joins the lot name and the plate number, separated by three spaces.
        assertEquals("车场:阳光花园地库   车牌号:京A12345", TestSupport.text(player, R.id.tv_tag));
        assertEquals(2, Staff.rows(player.findViewById(R.id.recyclerView_finish), 2));
    }
}
