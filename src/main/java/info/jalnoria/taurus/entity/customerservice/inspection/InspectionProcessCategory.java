/*
 * A plain id and categoryName pair with accessors. Unlike InspectProcessEnity, which carries the
 * same two fields plus items and areas, it is not Serializable.
 */
package info.jalnoria.taurus.entity.customerservice.inspection;

/**
 * 巡检流程的一个类别
 */
public class InspectionProcessCategory {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
