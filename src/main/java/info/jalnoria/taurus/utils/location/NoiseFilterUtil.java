/*
 * Keeps the last accepted point and its time in static fields shared by all callers, so one track
 * is filtered at a time. filterNoise turns a location into a point and a time. It accepts the
 * point outright when nothing earlier has been accepted. Otherwise it rejects the point when the
 * haversine distance from the last point, divided by the elapsed seconds, exceeds maxSpeed.
 */
package info.jalnoria.taurus.utils.location;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 定位噪点过滤：与上一个通过的点相比，移动速度超过 maxSpeed（米/秒）的新定位算作噪点。
 * 时间取定位自带的时间（没有时用当前时间）；resetTime 后从参考点重新开始，下一个点直接通过。
 */
public class NoiseFilterUtil {

    private static LatLng lastPoint;
    private static long lastTime = 0;

    private NoiseFilterUtil() {
    }

    /** 重新开始一段轨迹 */
    public static void resetTime() {
        lastPoint = null;
        lastTime = 0;
    }

    /**
     * @param showTip   是否提示被过滤掉的噪点
     * @param reference 轨迹中已保存的点，过滤刚开始时作为上一个点
     * @param location  新定位
     * @param maxSpeed  允许的最大速度，米/秒
     * @return 通过时为新定位的坐标，噪点为null
     */
    public static LatLng filterNoise(Context context, boolean showTip, LatLng reference, BDLocation location, int maxSpeed) {
        if (location == null) {
            return null;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        long time = timeOf(location);
        LatLng last = lastPoint != null ? lastPoint : reference;
        // With no earlier accepted time, this point becomes the new starting point.
        if (last == null || lastTime == 0) {
            lastPoint = point;
            lastTime = time;
            return point;
        }
        // Elapsed time is held to at least one second, so identical or reordered timestamps never
        // divide by zero. Example: 50 m in 2 s is 25 m/s, rejected when maxSpeed is 20.
        double seconds = Math.max(1d, Math.abs(time - lastTime) / 1000d);
        double speed = DouglasPeuckerUtil.distance(last, point) / seconds;
        if (speed > maxSpeed) {
            if (showTip && context != null) {
                Toast.makeText(context, "噪点过滤", Toast.LENGTH_SHORT).show();
            }
            // A rejected point leaves lastPoint and lastTime unchanged, so the next fix is
            // compared with the last good one.
            return null;
        }
        lastPoint = point;
        lastTime = time;
        return point;
    }

    private static long timeOf(BDLocation location) {
        String t = location.getTime();
        if (!TextUtils.isEmpty(t)) {
            try {
                // An empty or unparsable location time falls back to the device clock.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return System.currentTimeMillis();
    }
}
