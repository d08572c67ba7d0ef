/*
 * Three Strings behind plain accessors; implementing Serializable lets an instance be written
 * whole with Java serialization. No field is checked or derived, and each stays null until its
 * setter runs.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

import java.io.Serializable;

/** An inspection exception in a list: id, name and status caption. */
public class InspectionProcessExce implements Serializable {
    private String id;
    private String name;
    private String statusName;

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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
