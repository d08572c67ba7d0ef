package info.jalnoria.taurus.event;

/** Posted after a visit sign-in succeeds: the sign screen reloads today's count. */
public class Event_sign_success {

    private final boolean success;

    public Event_sign_success(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
