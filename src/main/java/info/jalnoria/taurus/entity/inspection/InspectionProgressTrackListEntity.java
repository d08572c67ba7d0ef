/*
 * One row of the tracking list: id, project, date, target type and explanation as strings, plus
 * the creator as a nested object with its own id and name.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 巡检异常进度跟踪列表的一行。
 */
public class InspectionProgressTrackListEntity {
    private String id;
    private String projectName;
    private String createDate;
    /**
     * A type code kept as a string; compare it with equals.
     */
    private String targetType;
    private String excExplain;
    /**
     * An object here, so reading the creator's name takes getCreateBy().getName(), which throws
     * NullPointerException when createBy is null.
     */
    private CreateByBean createBy;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getExcExplain() {
        return excExplain;
    }

    public void setExcExplain(String excExplain) {
        this.excExplain = excExplain;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    /**
     * Static, so it can be built on its own without a list row instance.
     */
    public static class CreateByBean {
        private String id;
        private String name;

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
    }
}
