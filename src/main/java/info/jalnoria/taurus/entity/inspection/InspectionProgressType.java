/*
 * One filter option for exception types, holding an id, a display label and a value. All three are
 * strings that stay null until set.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 进度跟踪的异常类型筛选项。
 */
public class InspectionProgressType {
    private String id;
    private String label;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
