/*
 * Counts steps for the current day from the step-detector sensor. onCreate restores the count from
 * SPUtils when the saved planWalk_date is today, and otherwise resets both keys. Each sensor event
 * checks the date again, increments the count, saves it and notifies the single registered
 * callback. Clients bind through StepBinder to read the count and to register that callback.
 */
package info.jalnoria.taurus.step.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import info.jalnoria.taurus.step.UpdateUiCallBack;
import info.jalnoria.taurus.utils.SPUtils;

/**
 * 后台计步：监听手机的步行检测传感器，每检测到一步累加当天步数（保存在planWalk_QTY，跨天清零），并回调页面
 */
public class StepService extends Service implements SensorEventListener {

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack callback;
    private int stepCount;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(SPUtils.getString("planWalk_date", ""))) {
            // A stored value that is not an integer makes parseInt throw here.
            stepCount = Integer.parseInt(SPUtils.getString("planWalk_QTY", "0"));
        } else {
            SPUtils.putString("planWalk_date", today);
            SPUtils.putString("planWalk_QTY", "0");
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Without a step detector, no listener is registered and the count stays at its restored
        // value.
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void registerCallback(UpdateUiCallBack callback) {
        // Only one callback is kept: a new one replaces the old, and null stops updates.
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_DETECTOR) {
            return;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The first step after midnight resets the count to 0 and then counts it as 1. Until that
        // step, getStepCount still returns the previous day's total.
        if (!today.equals(SPUtils.getString("planWalk_date", ""))) {
            SPUtils.putString("planWalk_date", today);
            stepCount = 0;
        }
        stepCount++;
        // The count is saved as a string on every step, so a restarted service resumes the same
        // day's count.
        SPUtils.putString("planWalk_QTY", String.valueOf(stepCount));
        if (callback != null) {
            callback.updateUi(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
