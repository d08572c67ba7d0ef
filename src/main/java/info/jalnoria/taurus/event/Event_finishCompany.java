package info.jalnoria.taurus.event;

/** Posted by the leave contact pickers: true closes the picker screen that subscribes to it. */
public class Event_finishCompany {

    private final boolean finish;

    public Event_finishCompany(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
