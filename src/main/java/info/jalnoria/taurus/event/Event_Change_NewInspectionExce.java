package info.jalnoria.taurus.event;

/** Posted when a new-inspection exception is handled: the exception pool reloads. */
public class Event_Change_NewInspectionExce {

    private final boolean refresh;

    public Event_Change_NewInspectionExce(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
