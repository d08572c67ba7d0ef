/*
 * Mutable serializable record of one to-do row, filled through its setters and read back through
 * its getters with no checks.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** One repair to-do row: its title, status code and the name of the action button. */
public class RepairNewTodoEntity implements Serializable {

    private String id;
    private String name;
    /**
     * status is a primitive int, so a fresh or unset instance reports 0 and cannot tell a missing
     * status from a status of 0.
     */
    private int status;
    private String btnName;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
