/* Stand-in for Baidu Map SDK's Polyline (the library is not served by the registry): a line through points. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int width;
    int color;

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
