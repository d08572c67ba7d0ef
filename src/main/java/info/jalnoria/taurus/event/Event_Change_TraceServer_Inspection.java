/*
 * Carries an int tracestate from the constructor, replaceable through the setter; any int value is
 * accepted and returned unchanged.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：修改投诉追踪的服务状态等</p>
 */

public class Event_Change_TraceServer_Inspection {

 private int tracestate;

    public Event_Change_TraceServer_Inspection(int tracestate) {
        this.tracestate = tracestate;
    }

    public int getTracestate() {
        return tracestate;
    }

    public void setTracestate(int tracestate) {
        this.tracestate = tracestate;
    }
}
