/*
 * Pairs a marker name with a point holding latitude and longitude as doubles.
 */
package info.jalnoria.taurus.entity.device;

/**
 * 地图标记点
 */
public class NewMarker {

    private String name;
    /**
     * Null until set, so callers must check it before reading lat or lng.
     */
    private PointBean point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    /**
     * Static, so a point can be created without a NewMarker instance.
     */
    public static class PointBean {

        private double lat;
        /**
         * Primitive doubles default to 0.0, so an unset point reads as 0,0 rather than as missing.
         */
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

    }
}
