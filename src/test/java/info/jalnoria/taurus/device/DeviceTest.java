package info.jalnoria.taurus.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.device.DeviceMainActivity;
import info.jalnoria.taurus.ui.fragment.device.DevicelistFragment;
import info.jalnoria.taurus.ui.fragment.device.MapRootFragment;

/** Job 1: the device screen's two tabs, the map and the device list, on the video cloud's stand-in (which has no devices). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.Host.class, RealTabHost.Spec.class})
public class DeviceTest {

    @Test
    public void mapAndDeviceListTabs() {
        LoginSupport.preparePhone();
        DeviceMainActivity devices = TestSupport.start(DeviceMainActivity.class, null);
        TabHost tabs = devices.findViewById(android.R.id.tabhost);
        TestSupport.waitFor(() -> devices.getSupportFragmentManager().findFragmentByTag("实时监控") instanceof MapRootFragment);
        tabs.setCurrentTab(1);
        TestSupport.waitFor(() -> devices.getSupportFragmentManager().findFragmentByTag("设备列表") instanceof DevicelistFragment);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_device_no_devices), TestSupport.lastToast());
        assertTrue(!devices.isFinishing());
    }
}
