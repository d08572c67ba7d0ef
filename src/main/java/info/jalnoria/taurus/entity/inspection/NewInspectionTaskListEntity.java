/*
 * Plain bean for one task list row: five strings with getters and setters and no validation.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 新巡检任务列表的一行（taskStatus 0/1待巡检，2已完成）。
 */
public class NewInspectionTaskListEntity {
    /**
     * taskId and spaceId are stored side by side, so one row carries both the task and its space
     * without a further lookup.
     */
    private String taskId;
    private String spaceId;
    private String projectName;
    private String spaceName;
    /**
     * Held as a String, not a number, so checks against the status codes must compare text, and a
     * value outside the documented ones is stored as it is.
     */
    private String taskStatus;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
