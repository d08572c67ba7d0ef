/* Stand-in for Baidu Map SDK's MapStatusUpdate (the library is not served by the registry): a change of map status. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;
    final float zoom;

    MapStatusUpdate(MapStatus status, float zoom) {
        this.status = status;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        MapStatus.Builder b = new MapStatus.Builder(current);
        if (status != null) {
            if (status.target != null) {
                b.target(status.target);
            }
            b.zoom(status.zoom).rotate(status.rotate).overlook(status.overlook);
        }
        if (zoom > 0) {
            b.zoom(zoom);
        }
        return b.build();
    }
}
