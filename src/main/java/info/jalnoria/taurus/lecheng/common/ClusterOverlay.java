/*
 * Groups map points into clusters and shows one marker per cluster. The constructor registers
 * itself as the map's marker-click listener and groups the items right away, but markers are added
 * only when setClusterRenderer calls draw. Each marker keeps its cluster's list as its object, and
 * onMarkerClick reads that list back and passes it to the listener. Grouping uses the camera zoom
 * at construction time and is not redone on later camera moves.
 */
package info.jalnoria.taurus.lecheng.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图点聚合：屏幕上相距不到clusterSize像素的点合成一个聚合点，每个聚合点一个标记；点击标记回调它包含的点
 */
public class ClusterOverlay implements AMap.OnMarkerClickListener {

    private final AMap map;
    private final List<ClusterItem> items;
    private final int clusterSize;
    private final List<List<ClusterItem>> clusters = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private ClusterRender render;
    private ClusterClickListener clickListener;

    public ClusterOverlay(AMap map, List<ClusterItem> items, int clusterSize, Context context) {
        this.map = map;
        this.items = items;
        this.clusterSize = clusterSize;
        // Replaces any marker-click listener that was set on the map before, so every marker click
        // now goes through onMarkerClick.
        map.setOnMarkerClickListener(this);
        assign();
    }

    public void setClusterRenderer(ClusterRender render) {
        this.render = render;
        // Drawing happens only here, so no markers appear until a renderer is set. Calling this
        // again draws a new set of markers.
        draw();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        this.clickListener = listener;
    }

    /** 按当前缩放级别下的像素距离分组 */
    private void assign() {
        clusters.clear();
        // Falls back to zoom 12 when the map has no camera position yet.
        double zoom = map.getCameraPosition() == null ? 12 : map.getCameraPosition().zoom;
        // Converts degrees to pixels at this zoom. At zoom 12 the result is 256 * 4096 / 360 ≈
        // 2912.7 px per degree, so a clusterSize of 100 px spans about 0.034 degrees.
        double pxPerDegree = 256 * Math.pow(2, zoom) / 360;
        List<LatLng> centres = new ArrayList<>();
        for (ClusterItem item : items) {
            LatLng p = item.getPosition();
            if (p == null) {
                continue;
            }
            int found = -1;
            // Greedy grouping: an item joins the first earlier centre within clusterSize, checked
            // in insertion order. A centre is its first item's position and never moves, so the
            // result depends on the order of items.
            for (int i = 0; i < centres.size(); i++) {
                double dx = (centres.get(i).longitude - p.longitude) * pxPerDegree;
                double dy = (centres.get(i).latitude - p.latitude) * pxPerDegree;
                if (Math.sqrt(dx * dx + dy * dy) < clusterSize) {
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                centres.add(p);
                clusters.add(new ArrayList<>());
                found = centres.size() - 1;
            }
            clusters.get(found).add(item);
        }
    }

    private void draw() {
        markers.clear();
        for (List<ClusterItem> cluster : clusters) {
            // The marker sits at the cluster's first item, which is also the centre used during
            // grouping.
            MarkerOptions options = new MarkerOptions().position(cluster.get(0).getPosition());
            if (render != null) {
                Drawable d = render.getDrawAble(cluster.size());
                // Clamps the size to at least 1, because Bitmap.createBitmap rejects a zero width
                // or height, which a drawable with no intrinsic size would report.
                int w = Math.max(1, d.getIntrinsicWidth());
                int h = Math.max(1, d.getIntrinsicHeight());
                Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, w, h);
                d.draw(new Canvas(b));
                options.icon(BitmapDescriptorFactory.fromBitmap(b));
            }
            Marker m = map.addMarker(options);
            // Stores the cluster list on the marker, so onMarkerClick can recover it without a
            // separate lookup.
            m.setObject(cluster);
            markers.add(m);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        // Returning false for markers without a list, or when no listener is set, leaves the click
        // to the map's default handling.
        if (clickListener == null || !(marker.getObject() instanceof List)) {
            return false;
        }
        clickListener.onClick(marker, (List<ClusterItem>) marker.getObject());
        return true;
    }
}
