/*
 * Exercises DeviceMainActivity with and without a video-cloud token; the Config swaps in
 * RealTabHost's shadows for TabHost and its specs. The first test logs in and polls the Business
 * singleton's private token field by reflection until it is set. It then waits on the map, the tab
 * host and two nested RecyclerViews in turn, forcing layouts so that rows exist to tap. The second
 * test skips login and waits for the refusal toast once the list tab is shown.
 */
package info.jalnoria.taurus.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.RealTabHost;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.lecheng.business.Business;
import info.jalnoria.taurus.lecheng.mediaplay.MediaPlayActivity;
import info.jalnoria.taurus.ui.activity.device.DeviceMainActivity;

/**
 * Staff 1001 logs in (the work page gets the video cloud's token), the device map shows its cluster marker,
 * a tap on it opens the device list, a device's row unfolds its channels and a channel plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.Host.class, RealTabHost.Spec.class})
public class DeviceTest {

    @Test
    public void clusterOpensTheDeviceListAndAChannelPlays() {
        LoginSupport.login("1001", "123456");
        // The token arrives after login returns; starting the device screen before it is set would
        // take the no-token path tested below.
        TestSupport.waitFor(() -> token() != null);
        DeviceMainActivity devices = TestSupport.start(DeviceMainActivity.class, null);
        ViewGroup map = devices.findViewById(R.id.map);
        // Only once the map's last child carries a tag is that child clicked; this test treats it
        // as the cluster marker.
        TestSupport.waitFor(() -> map.getChildCount() > 0 && map.getChildAt(map.getChildCount() - 1).getTag() != null);
        map.getChildAt(map.getChildCount() - 1).performClick();
        TabHost tabs = devices.findViewById(android.R.id.tabhost);
        // The click switches to tab 1, and that tab's content appears later, so the RecyclerView
        // is looked up only when both conditions hold; an earlier lookup would give null.
        TestSupport.waitFor(() -> tabs.getCurrentTab() == 1 && devices.findViewById(R.id.device_list_recycler) != null);
        RecyclerView list = devices.findViewById(R.id.device_list_recycler);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass a RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        layout(list);
        assertEquals("1号门岗", ((TextView) list.getChildAt(0).findViewById(R.id.list_group_name)).getText().toString());
        assertEquals("地下车库", ((TextView) list.getChildAt(1).findViewById(R.id.list_group_name)).getText().toString());
        // Tapping the first device unfolds it; after the next layout its channel list sits in
        // child 1, which is why the nested RecyclerView is read from there.
        list.getChildAt(0).performClick();
        layout(list);
        RecyclerView channels = list.getChildAt(1).findViewById(R.id.list_channel_recycler);
        layout(channels);
        assertEquals(2, channels.getAdapter().getItemCount());
        // The second channel's play button must start MediaPlayActivity with that channel's UUID
        // extra.
        channels.getChildAt(1).findViewById(R.id.play_btn).performClick();
        Intent play = shadowOf(devices).getNextStartedActivity();
        assertEquals(MediaPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1$CAM0001", play.getStringExtra("UUID"));
    }

    /** without the cloud's token (nobody logged in to it) the list shows the cloud's refusal */
    @Test
    public void withoutATokenTheCloudsMessageShows() {
        // Prepares the phone without logging in, so Business holds no token.
        LoginSupport.preparePhone();
        DeviceMainActivity devices = TestSupport.start(DeviceMainActivity.class, null);
        ((TabHost) devices.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        TestSupport.waitFor(() -> "accessToken无效，请重新登录".equals(TestSupport.lastToast()));
    }

    /** the video cloud's token that the app holds */
    private static Object token() {
        try {
            // Reads the private field by reflection; a missing field fails at once with
            // AssertionError instead of leaving waitFor polling a value that never appears.
            Field f = Business.class.getDeclaredField("token");
            f.setAccessible(true);
            return f.get(Business.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void layout(View v) {
        // Exact 480 by 2000 specs give the list room to create a child for every row these tests
        // reach by index.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
        TestSupport.waitFor(() -> true);
    }
}
