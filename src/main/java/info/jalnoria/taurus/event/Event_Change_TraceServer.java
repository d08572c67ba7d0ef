/*
 * Carries an int tracestate set at construction and replaceable through the setter; no range is
 * checked, so any int passes through unchanged.
 */
package info.jalnoria.taurus.event;

/**
 * <p>描述：修改工程报修追踪的服务状态等</p>
 */

public class Event_Change_TraceServer {

 private int tracestate;

    public Event_Change_TraceServer(int tracestate) {
        this.tracestate = tracestate;
    }

    public int getTracestate() {
        return tracestate;
    }

    public void setTracestate(int tracestate) {
        this.tracestate = tracestate;
    }
}
