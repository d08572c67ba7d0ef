/*
 * Supplies one point's position. ClusterOverlay skips any item whose position is null.
 */
package info.jalnoria.taurus.lecheng.common;

import com.amap.api.maps.model.LatLng;

/**
 * 参与聚合的地图点
 */
public interface ClusterItem {
    LatLng getPosition();
}
