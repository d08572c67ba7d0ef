/*
 * Stand-in for Baidu Location SDK's LocationClient (the library is not served by the registry).
 * The location device: start() and requestLocation() deliver one fix on the main thread, taken from
 * Android's last known location if any, else from the system properties taurus.lat / taurus.lng, else a
 * fix with locType TypeServerError; its address is the property taurus.addr and its description of the
 * place (the SDK's "near ..." text) the property taurus.desc, empty when not given.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliver();
        return 0;
    }

    private void deliver() {
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Location last = lastKnown();
        String addr = System.getProperty("taurus.addr");
        if (last != null) {
            result.setLatitude(last.getLatitude());
            result.setLongitude(last.getLongitude());
            result.setRadius(last.getAccuracy());
            result.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        } else {
            try {
                result.setLatitude(Double.parseDouble(System.getProperty("taurus.lat")));
                result.setLongitude(Double.parseDouble(System.getProperty("taurus.lng")));
                result.setRadius(10f);
                result.setLocType(BDLocation.TypeNetWorkLocation);
            } catch (RuntimeException e) {
                result.setLocType(BDLocation.TypeServerError);
                return result;
            }
        }
        if (addr != null && !addr.isEmpty()) {
            result.setAddrStr(addr);
        }
        result.setLocationDescribe(System.getProperty("taurus.desc", ""));
        return result;
    }

    private Location lastKnown() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return null;
            }
            for (String provider : new String[]{LocationManager.GPS_PROVIDER,
                    LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return l;
                }
            }
        } catch (RuntimeException e) {
            // no permission or no provider: fall back to the properties
        }
        return null;
    }
}
