/* Stand-in for Baidu Trace SDK's HistoryTrackResponse (the library is not served by the registry): answer to a track query. */
package com.baidu.trace.api.track;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackResponse {
    private final int tag;
    private final int status;
    private final String message;
    /**
     * This stub's list starts empty, unlike the SDK, which fills it from the server's reply.
     */
    private final List<TrackPoint> trackPoints = new ArrayList<>();

    public HistoryTrackResponse(int tag, int status, String message) {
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

    public int getSize() {
        return trackPoints.size();
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }

    @Override
    public String toString() {
        return "HistoryTrackResponse [tag=" + tag + ", status=" + status + ", message=" + message
                + ", size=" + trackPoints.size() + "]";
    }
}
