package info.jalnoria.taurus.entity.organizationstructure;

/** EventBus event of the organisation screens: what happened and its data (e.g. the picked person). */
public class OrganizeEvent {
    private String event;
    private Object data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
