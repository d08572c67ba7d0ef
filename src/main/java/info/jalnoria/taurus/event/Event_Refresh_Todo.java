/*
 * Carries an isRefresh flag from the constructor, exposed through the isRefresh() and setRefresh
 * accessor pair.
 */
package info.jalnoria.taurus.event;

public class Event_Refresh_Todo {

    private boolean isRefresh;

    public Event_Refresh_Todo(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

}
