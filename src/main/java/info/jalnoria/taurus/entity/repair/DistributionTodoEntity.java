/*
 * Plain serializable holder of four strings with paired accessors and no logic; each field stays
 * null until its setter runs, and each setter keeps the exact reference it is given.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** A todo waiting to be distributed: id, title, content and status caption. */
public class DistributionTodoEntity implements Serializable {
    private String id;
    private String name;
    private String content;
    /**
     * statusName is free text, not a code; nothing here maps it to or from a numeric status.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
