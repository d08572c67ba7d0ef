/*
 * Holds one quality task's id, name, state and time cycle, all as strings stored and returned
 * unchanged.
 */
package info.jalnoria.taurus.entity.quaility;

import java.io.Serializable;

/** One quality task of the day (state "0" not started, "1" going, "2" done) with its time cycle. */
public class QualityMain implements Serializable {

    private String id;
    private String name;
    /**
     * The state is a string, so a check for a finished task is "2".equals(getState()). An unset
     * state reads as null and matches none of the codes.
     */
    private String state;
    /**
     * Kept as the server's text. Nothing here parses it into times.
     */
    private String timeCycle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimeCycle() {
        return timeCycle;
    }

    public void setTimeCycle(String timeCycle) {
        this.timeCycle = timeCycle;
    }

}
