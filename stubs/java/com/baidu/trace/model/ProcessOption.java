/* Stand-in for Baidu Trace SDK's ProcessOption (the library is not served by the registry): track processing settings. */
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise;
    private boolean needMapMatch;
    private int radiusThreshold;
    private TransportMode transportMode = TransportMode.driving;

    public boolean isNeedDenoise() {
        return needDenoise;
    }

    public ProcessOption setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
        return this;
    }

    public boolean isNeedMapMatch() {
        return needMapMatch;
    }

    public ProcessOption setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
        return this;
    }

    public int getRadiusThreshold() {
        return radiusThreshold;
    }

    public ProcessOption setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
        return this;
    }

    public TransportMode getTransportMode() {
        return transportMode;
    }

    public ProcessOption setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
        return this;
    }
}
