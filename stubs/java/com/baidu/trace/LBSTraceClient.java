/*
 * Stand-in for Baidu Trace SDK's LBSTraceClient (the library is not served by the registry).
 * A small track service kept in memory for the process: while a trace gathers (startTrace, then
 * startGather, until stopGather or stopTrace) it records the position that the location device
 * gives (com.baidu.location.LocationClient: the last known location, else the taurus.lat /
 * taurus.lng properties) for the trace's entity, with its time: when gathering starts, every gather
 * interval (setInterval, on the main looper) and at each query. queryLatestPoint and
 * queryRealTimeLoc answer the last recorded point, queryHistoryTrack the entity's points between
 * the request's start and end times (seconds); without points they answer StatusCodes.NO_DATA.
 * All callbacks come on the main thread.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.StatusCodes;
import com.baidu.trace.model.TraceLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LBSTraceClient {
    /** the service's tracks: entity name -> its points in the order gathered */
    private static final Map<String, List<TrackPoint>> TRACKS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationClient device;
    /** answers waiting for the fix that is being taken */
    private final List<Runnable> waiting = new ArrayList<>();
    private int gatherInterval = 5;
    private Trace trace;
    private boolean gathering;

    private final Runnable gather = new Runnable() {
        @Override
        public void run() {
            if (gathering) {
                locate(null);
                handler.postDelayed(this, gatherInterval * 1000L);
            }
        }
    };

    public LBSTraceClient(Context context) {
        device = new LocationClient(context);
        device.registerLocationListener(location -> {
            if (gathering && location.getLocType() != BDLocation.TypeServerError) {
                TRACKS.computeIfAbsent(trace.getEntityName(), k -> new ArrayList<>()).add(new TrackPoint(
                        new LatLng(location.getLatitude(), location.getLongitude()), System.currentTimeMillis() / 1000));
            }
            List<Runnable> answers = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable answer : answers) {
                answer.run();
            }
        });
    }

    /** both in seconds; the pack interval has no use here (points are recorded as they come) */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        if (listener != null) {
            handler.post(() -> listener.onStartTraceCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        stopGathering();
        this.trace = null;
        if (listener != null) {
            handler.post(() -> listener.onStopTraceCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void startGather(OnTraceListener listener) {
        boolean started = trace != null;
        if (started && !gathering) {
            gathering = true;
            gather.run();
        }
        if (listener != null) {
            handler.post(() -> listener.onStartGatherCallback(started ? StatusCodes.SUCCESS : StatusCodes.START_GATHER_NOT_STARTED,
                    started ? "成功" : "服务未开启"));
        }
    }

    public void stopGather(OnTraceListener listener) {
        stopGathering();
        if (listener != null) {
            handler.post(() -> listener.onStopGatherCallback(StatusCodes.SUCCESS, "成功"));
        }
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        answer(() -> {
            TrackPoint last = last(request.getEntityName());
            LatestPointResponse response = new LatestPointResponse(request.getTag(),
                    last == null ? StatusCodes.NO_DATA : StatusCodes.SUCCESS, last == null ? "没有轨迹点" : "成功");
            if (last != null) {
                response.setLatestPoint(new LatestPoint(last.getLocation(), last.getLocTime()));
            }
            listener.onLatestPointCallback(response);
        });
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        answer(() -> {
            List<TrackPoint> points = new ArrayList<>();
            for (TrackPoint p : TRACKS.getOrDefault(request.getEntityName(), new ArrayList<>())) {
                if (p.getLocTime() >= request.getStartTime() && p.getLocTime() <= request.getEndTime()) {
                    points.add(p);
                }
            }
            HistoryTrackResponse response = new HistoryTrackResponse(request.getTag(),
                    points.isEmpty() ? StatusCodes.NO_DATA : StatusCodes.SUCCESS, points.isEmpty() ? "没有轨迹点" : "成功");
            response.getTrackPoints().addAll(points);
            listener.onHistoryTrackCallback(response);
        });
    }

    /** the last point recorded for this client's trace */
    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        String entityName = trace == null ? null : trace.getEntityName();
        answer(() -> {
            TrackPoint last = entityName == null ? null : last(entityName);
            if (last == null) {
                listener.onReceiveLocation(new TraceLocation(StatusCodes.NO_DATA, "没有定位数据"));
                return;
            }
            TraceLocation location = new TraceLocation(StatusCodes.SUCCESS, "成功");
            location.setLatitude(last.getLocation().latitude);
            location.setLongitude(last.getLocation().longitude);
            location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(last.getLocTime() * 1000)));
            listener.onReceiveLocation(location);
        });
    }

    /** queryRealTimeLoc answers once, so there is nothing running to stop */
    public void stopRealTimeLoc() {
    }

    private void stopGathering() {
        gathering = false;
        handler.removeCallbacks(gather);
    }

    /** takes a fix from the location device; then runs once the fix is in (and, while gathering, recorded) */
    private void locate(Runnable then) {
        if (then != null) {
            waiting.add(then);
        }
        if (device.isStarted()) {
            device.requestLocation();
        } else {
            device.start();
        }
    }

    /** answers a query: while gathering after recording the position of now, else at once */
    private void answer(Runnable answer) {
        if (gathering) {
            locate(answer);
        } else {
            handler.post(answer);
        }
    }

    private static TrackPoint last(String entityName) {
        List<TrackPoint> points = TRACKS.get(entityName);
        return points == null || points.isEmpty() ? null : points.get(points.size() - 1);
    }
}
