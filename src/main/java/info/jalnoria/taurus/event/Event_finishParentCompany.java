package info.jalnoria.taurus.event;

/** Posted by the leave contact pickers: true closes the picker screen that subscribes to it. */
public class Event_finishParentCompany {

    private final boolean finish;

    public Event_finishParentCompany(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
