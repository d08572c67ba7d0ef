/*
 * Checks that steps from the phone's step detector reach the CountStepsActivity screen. A shadow
 * detector is added to the sensor manager, and StepService is built by hand. Its binder is
 * registered for binds to that component, so the screen opened from settings binds to this
 * instance. Three detector events must show 3 on screen and store 3 under planWalk_QTY.
 */
package info.jalnoria.taurus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import info.jalnoria.taurus.LoginSupport;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.ui.activity.my.SettingActivity;
import info.jalnoria.taurus.ui.activity.steps.CountStepsActivity;
import info.jalnoria.taurus.step.service.StepService;

/** Today's steps (settings → 今日步数) counted by the step service from the phone's step detector. */
@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    @Test
    public void stepsCountUpOnScreen() {
        LoginSupport.preparePhone();
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The detector is added to the sensor manager before the service is created and before the
        // screen is opened.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sm).addSensor(detector);
        // the phone runs the bound service (Robolectric does not start services by itself)
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, StepService.class), service.onBind(null));

        SettingActivity setting = TestSupport.start(SettingActivity.class, null);
        Screens.click(setting, R.id.setting_steps);
        Activity steps = Screens.following(setting);
        assertTrue(steps instanceof CountStepsActivity);
        // The count must start at 0 before any sensor event.
        TestSupport.waitFor(() -> "0".equals(TestSupport.text(steps, R.id.tv_steps)));
        for (int i = 0; i < 3; i++) {
            // Each event carries the value 1; three events must give the count 3.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1f}).build());
        }
        assertEquals("3", TestSupport.text(steps, R.id.tv_steps));
        assertEquals("3", info.jalnoria.taurus.utils.SPUtils.getString("planWalk_QTY", ""));
    }
}
