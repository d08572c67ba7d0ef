/* Stand-in for Baidu Trace SDK's LatestPointResponse (the library is not served by the registry): answer to a latest-point query. */
package com.baidu.trace.api.track;

public class LatestPointResponse {
    private final int tag;
    private final int status;
    private final String message;
    private LatestPoint latestPoint;

    public LatestPointResponse(int tag, int status, String message) {
        this.tag = tag;
        this.status = status;
        this.message = message;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }

    public void setLatestPoint(LatestPoint latestPoint) {
        this.latestPoint = latestPoint;
    }
}
