/*
 * Carries an id and a result string, both set only by the constructor, since the class has getters
 * but no setters; nulls are kept as given.
 */
package info.jalnoria.taurus.event;

public class Event_Refresh_Inspection_detail_List {
    private String id;
    private String result;

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }

    public Event_Refresh_Inspection_detail_List(String id, String result) {
        this.id = id;
        this.result = result;
    }

}
