/*
 * A lazily created singleton holds the BaiduMap of the MapView most recently passed to init, and
 * the drawing methods do nothing while no map is bound. setCenter reads the last fix from
 * CurrentLocation's static fields and hands it to updateStatus. The static converters copy trace
 * coordinates into map LatLng values and return null for (0,0), which means no fix.
 */
package info.jalnoria.taurus.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;

import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.entity.customerservice.inspection.CurrentLocation;

/**
 * 轨迹地图工具：持有当前页面的地图，定位到当前位置、刷新当前点，以及轨迹坐标到地图坐标的转换
 */
public class MapUtil {

    /**
     * Zoom level applied each time the map is moved to a point.
     */
    private static final float ZOOM = 18f;
    private static MapUtil instance;

    /**
     * Replaced by every init call; after init(null) every drawing call returns early.
     */
    private BaiduMap baiduMap;

    public static synchronized MapUtil getInstance() {
        if (instance == null) {
            instance = new MapUtil();
        }
        return instance;
    }

    /** 绑定页面上的地图 */
    public void init(MapView view) {
        // Turns on the location layer that updateStatus feeds with setMyLocationData.
        baiduMap = view == null ? null : view.getMap();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
        }
    }

    /** 以最近一次定位（CurrentLocation）为地图中心；还没有定位时不动 */
    public void setCenter(MyApp app) {
        // A (0,0) position in CurrentLocation means no fix has arrived yet.
        if (baiduMap == null || CommonUtil.isZeroPoint(CurrentLocation.latitude, CurrentLocation.longitude)) {
            return;
        }
        updateStatus(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), true);
    }

    /** 把当前点画到地图上；moveCenter 为 true 时地图移到该点 */
    public void updateStatus(LatLng point, boolean moveCenter) {
        if (baiduMap == null || point == null) {
            return;
        }
        // Moves the location marker to the point; the visible area moves only when moveCenter is
        // true.
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .latitude(point.latitude).longitude(point.longitude).build());
        if (moveCenter) {
            // Animates to the point at ZOOM, so any zoom level the user has chosen is reset.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(point).zoom(ZOOM).build()));
        }
    }

    /** 轨迹服务的坐标转成地图坐标；空或零点返回null */
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        if (traceLatLng == null || CommonUtil.isZeroPoint(traceLatLng.latitude, traceLatLng.longitude)) {
            return null;
        }
        // The coordinates are copied as they are, with no conversion between coordinate systems.
        return new LatLng(traceLatLng.latitude, traceLatLng.longitude);
    }

    /** 轨迹服务的实时定位转成地图坐标；空或零点返回null */
    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        if (location == null || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
