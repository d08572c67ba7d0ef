/*
 * Stand-in for Baidu Trace SDK's LBSTraceClient (the library is not served by the registry).
 * No track server here: start/stop calls report success to the listener, queries answer empty
 * results; all callbacks come on the main thread.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.StatusCodes;
import com.baidu.trace.model.TraceLocation;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStartTraceCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStopTraceCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void startGather(OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStartGatherCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void stopGather(OnTraceListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onStopGatherCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        if (listener != null) {
            LatestPointResponse response = new LatestPointResponse(request.getTag(), StatusCodes.SUCCESS, "成功");
            handler.post(() -> listener.onLatestPointCallback(response));
        }
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        if (listener != null) {
            HistoryTrackResponse response = new HistoryTrackResponse(request.getTag(), StatusCodes.SUCCESS, "成功");
            handler.post(() -> listener.onHistoryTrackCallback(response));
        }
    }

    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        if (listener != null) {
            TraceLocation location = new TraceLocation(StatusCodes.NO_DATA, "没有定位数据");
            handler.post(() -> listener.onReceiveLocation(location));
        }
    }

    public void stopRealTimeLoc() {
    }
}
