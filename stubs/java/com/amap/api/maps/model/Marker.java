/* Stand-in for AMap SDK's Marker (the library is not served by the registry): an icon at a point on the map. */
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;
    private Object object;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
