/*
 * Callback that receives the tapped marker together with the items grouped under it.
 */
package info.jalnoria.taurus.lecheng.common;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 点击聚合点：回调它包含的点
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
