/*
 * Static fields hold one time and position shared by every instance.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

public class CurrentLocation {
    public static long locTime;
    public static double latitude;
    public static double longitude;

    public CurrentLocation() {

    }
}
