/*
 * One task row with a numeric id, text fields, a status code and a selection flag, all read and
 * written through plain accessors.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 项目巡检任务列表的一行（taskStatus 0待巡检/1巡检中/2已完成）。
 */
public class InspectionTaskListEntity {
    /**
     * A primitive long, so an absent id reads as 0 rather than null.
     */
    private long id;
    private String projectName;
    private String detailName;
    private String inspectType;
    /**
     * Kept as a string, so compare with equals, for example "2".equals(getTaskStatus()), never ==.
     */
    private String taskStatus;
    private String ramark;
    /**
     * False by default; nothing here keeps only one row chosen.
     */
    private boolean ischosed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getRamark() {
        return ramark;
    }

    public void setRamark(String ramark) {
        this.ramark = ramark;
    }

    public boolean isIschosed() {
        return ischosed;
    }

    public void setIschosed(boolean ischosed) {
        this.ischosed = ischosed;
    }
}
