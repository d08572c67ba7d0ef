/*
 * Simplifies a track of map points with the Douglas-Peucker method. The endpoints are always kept.
 * The recursive simplify finds the farthest interior point of each span and, if it lies more than
 * tolerance metres from the span's segment, marks it in a shared keep array and splits the span
 * there. Segment distances use a flat projection around the segment's start point, which suits
 * short spans. distance gives the haversine great-circle length that NoiseFilterUtil uses for
 * speed checks.
 */
package info.jalnoria.taurus.utils.location;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹抽稀（道格拉斯-普克算法）：去掉偏离首尾连线不足 tolerance 米的中间点
 */
public class DouglasPeuckerUtil {

    /**
     * WGS84 equatorial radius in metres, used for both the planar and the spherical distances.
     */
    private static final double EARTH_RADIUS = 6378137d;

    private DouglasPeuckerUtil() {
    }

    /** 返回抽稀后的新列表（不足三个点时原样复制） */
    public static List<LatLng> DouglasPeucker(List<LatLng> points, double tolerance) {
        List<LatLng> result = new ArrayList<>();
        if (points == null || points.isEmpty()) {
            return result;
        }
        if (points.size() < 3) {
            result.addAll(points);
            return result;
        }
        boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        simplify(points, 0, points.size() - 1, tolerance, keep);
        for (int i = 0; i < points.size(); i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    private static void simplify(List<LatLng> points, int first, int last, double tolerance, boolean[] keep) {
        // A span with no interior point needs no work.
        if (last - first < 2) {
            return;
        }
        double maxDistance = 0;
        int index = first;
        for (int i = first + 1; i < last; i++) {
            double d = distanceToSegment(points.get(i), points.get(first), points.get(last));
            if (d > maxDistance) {
                maxDistance = d;
                index = i;
            }
        }
        // The test is strictly greater, so a point exactly at tolerance is dropped. The split
        // point becomes an endpoint of both halves.
        if (maxDistance > tolerance) {
            keep[index] = true;
            simplify(points, first, index, tolerance, keep);
            simplify(points, index, last, tolerance, keep);
        }
    }

    /** 点 p 到线段 ab 的距离（米），在 a 附近按平面近似 */
    private static double distanceToSegment(LatLng p, LatLng a, LatLng b) {
        // A degree of longitude shrinks by cos(latitude); at 60 degrees it spans half the metres
        // of a degree of latitude.
        double cos = Math.cos(Math.toRadians(a.latitude));
        double px = Math.toRadians(p.longitude - a.longitude) * cos * EARTH_RADIUS;
        double py = Math.toRadians(p.latitude - a.latitude) * EARTH_RADIUS;
        double bx = Math.toRadians(b.longitude - a.longitude) * cos * EARTH_RADIUS;
        double by = Math.toRadians(b.latitude - a.latitude) * EARTH_RADIUS;
        double len2 = bx * bx + by * by;
        // t is p's projection onto ab, clamped to [0,1], so beyond either end the distance is to
        // the nearer endpoint; a zero-length segment measures to a.
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
        double dx = px - t * bx;
        double dy = py - t * by;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** 两点间的球面距离（米） */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Math.min(1, ...) keeps asin in range when rounding pushes h slightly above 1.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
