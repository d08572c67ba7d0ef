package info.jalnoria.taurus.event;

/** Posted when a new-inspection space result is submitted: the task list reloads. */
public class Event_Change_NewInspectionTask {

    private final boolean refresh;

    public Event_Change_NewInspectionTask(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
