package info.jalnoria.taurus.statistics;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.statisc.CarOrderActivity;
import info.jalnoria.taurus.ui.activity.statisc.SimplePlayer;

/** Job 1: the parking tile's abnormal orders, and one order's release video beside the others. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    @Before
    public void setUp() {
        Staff.login();
    }

    @Test
    public void ordersOpenTheirVideo() {
        CarOrderActivity orders = TestSupport.start(CarOrderActivity.class, null);
        RecyclerView rv = orders.findViewById(R.id.recyclerView_finish);
        assertEquals(3, Staff.rows(rv, 3));
        Staff.row(rv, 0).findViewById(R.id.bt_video_look).performClick();
        SimplePlayer player = (SimplePlayer) Staff.following(orders);
        assertEquals("车场:阳光花园地库   车牌号:京A12345", TestSupport.text(player, R.id.tv_tag));
        assertEquals(2, Staff.rows(player.findViewById(R.id.recyclerView_finish), 2));
    }
}
