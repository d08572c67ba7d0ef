/*
 * One row of the exception pool list as a plain bean: four strings with getters and setters and no
 * logic, so any field the source omits stays null.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 新巡检异常池列表的一行。
 */
public class NewInspectionExceListBean {
    /**
     * Row key; the bean holds no other link back to the exception it lists.
     */
    private String id;
    private String projectName;
    private String spaceName;
    private String excName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getExcName() {
        return excName;
    }

    public void setExcName(String excName) {
        this.excName = excName;
    }
}
