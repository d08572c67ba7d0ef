/*
 * Holds one to-do row as five strings: its title, task type, the id of the record it opens, a url
 * and the creation date. The strings are stored and returned unchanged, so a missing one reads as
 * null.
 */
package info.jalnoria.taurus.entity.repair;

import java.io.Serializable;

/** One row of the to-do list (all/todoTask, repair/getAllOnlineOrder): its title, task type and the record it points to. */
public class AllTodoEntity implements Serializable {

    private String name;
    /**
     * The task type is text, so code that routes a row to its screen must compare exact strings.
     */
    private String taskType;
    /**
     * The key of the record this row points to, under the field's own spelling bussinessId.
     */
    private String bussinessId;
    /**
     * Stored as given, with no check that it is a well-formed address.
     */
    private String url;
    private String createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
