/* Stand-in for Baidu Map SDK's MapStatusUpdateFactory (the library is not served by the registry): makes status changes. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, 0);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(null, 0) {
            @Override
            MapStatus applyTo(MapStatus current) {
                return new MapStatus.Builder(current).target(target).build();
            }
        };
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(null, zoom) {
            @Override
            MapStatus applyTo(MapStatus current) {
                return new MapStatus.Builder(current).target(target).zoom(zoom).build();
            }
        };
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
