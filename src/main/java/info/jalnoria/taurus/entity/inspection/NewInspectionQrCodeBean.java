/*
 * Two-string bean with plain accessors; a key absent from the parsed JSON leaves its field null.
 */
package info.jalnoria.taurus.entity.inspection;

/**
 * 空间二维码里的JSON：空间id和名称。
 */
public class NewInspectionQrCodeBean {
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
