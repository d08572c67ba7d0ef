package info.jalnoria.taurus.event;

/** Posted when a point inspection is saved: the point list goes back to its pending tab. */
public class Event_Change_TraceServer_Inspection_List {

    private final boolean refresh;

    public Event_Change_TraceServer_Inspection_List(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
