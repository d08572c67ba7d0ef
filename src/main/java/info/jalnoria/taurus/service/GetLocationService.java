/*
 * Runs a background location client and feeds each usable fix into the shared route list
 * `InspectionProcessUtil.coordinates`. On the first start command, `startLocation` builds the
 * client, applies high-accuracy bd09ll options with GPS and address lookup, and starts it. Later
 * start commands only ask for a new fix. Each fix accepted by the listener is appended to the
 * list, and the list is then thinned with `DouglasPeucker`. `onCreate` only builds a trace client,
 * and `onDestroy` detaches the listener and stops the location client.
 */
package info.jalnoria.taurus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;

import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.utils.InspectionProcessUtil;
import info.jalnoria.taurus.utils.location.DouglasPeuckerUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台定位service
 *
 */

public class GetLocationService extends Service {
    protected static final String TAG = "GetLocationService";


    private double longitude;
    private double latitude;

    @Override
    public void onCreate() {
        super.onCreate();
        mClient = new LBSTraceClient(MyApp.getInstance());


    }

    // --------------------------鹰眼sdk start--------

    public LBSTraceClient mClient = null;
    private static final long SERVICE_ID = 203367;
    public Trace mTrace = null;

    // --------------------------鹰眼sdk end--------

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            startLocation();

        } catch (Exception e) {

        }

        // If the system kills the process, the service is not recreated until another start
        // request arrives, so fixes stop coming in until then.
        return START_NOT_STICKY;
    }

    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    /**
     * Returns 1, 2, 3 and so on, one higher on each call from any thread, because the counter
     * increments atomically.
     */
    public int getTag() {
        return mSequenceGenerator.incrementAndGet();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
            // Clearing the field makes the next `startLocation` build, configure and start a fresh
            // client instead of calling `requestLocation` on a stopped one.
            mLocClient = null;
        }
        super.onDestroy();
    }

    private LocationClient mLocClient;
    BDLocationListener mLocationListener = null;

    private void startLocation() throws Exception {

        // The null check sends the first call to the full setup and every later call only to
        // `requestLocation`.
        if (mLocClient == null) {
            try {
                mLocClient = new LocationClient(MyApp.getInstance());
                mLocClient.registerLocationListener(mListener);
            } catch (Exception e) {

            }
            LocationClientOption option = new LocationClientOption();
            option.setEnableSimulateGps(true);
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            option.setScanSpan(0);
            option.setIsNeedLocationPoiList(true);
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenAutoNotifyMode(60000, 200, 1);
            // The options are applied before `start()`, so the first fix already uses them.
            mLocClient.setLocOption(option);
            mLocClient.start();
        } else {
            mLocClient.requestLocation();
        }

    }

    // 定位监听
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix is dropped if it is null, a server error, or has a zero longitude or latitude.
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getLongitude() != 0 && location.getLatitude() != 0) {

                longitude = location.getLongitude();
                latitude = location.getLatitude();

                LatLng sourceLatLng = new LatLng(latitude,
                        longitude);


                InspectionProcessUtil.coordinates.add(sourceLatLng);

                // Thinning runs after every append with tolerance 10.0. Because the static field
                // is reassigned, code that kept a reference to the old list does not see the
                // thinned one.
                InspectionProcessUtil.coordinates = DouglasPeuckerUtil.DouglasPeucker(InspectionProcessUtil.coordinates, 10.0);// 轨迹抽稀
            }
        }


    };

    private void startTrace() {
    }
}
