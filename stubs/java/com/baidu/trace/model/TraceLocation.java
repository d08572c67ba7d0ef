/* Stand-in for Baidu Trace SDK's TraceLocation (the library is not served by the registry): a real-time fix of the trace client. */
package com.baidu.trace.model;

public class TraceLocation {
    private int status;
    private String message;
    private double latitude;
    private double longitude;
    private float radius;
    private String time;

    public TraceLocation() {
    }

    public TraceLocation(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
