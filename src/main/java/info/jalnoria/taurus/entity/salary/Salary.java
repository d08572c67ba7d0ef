/*
 * Describes one payslip list entry by id, name, type, link and weight, all stored as strings with
 * no validation.
 */
package info.jalnoria.taurus.entity.salary;

/**
 * 工资条列表的一项（目录或文件）：type 0视频目录 1视频 2文档 3文档目录，href为文件地址
 */
public class Salary {
    private String id;
    private String name;
    /**
     * A String, so checks against a type code must compare text with equals; == on strings tests
     * identity, and an unset value is null.
     */
    private String type;
    private String href;
    /**
     * Also text, so numeric ordering needs parsing first; plain string order puts "10" before "9".
     */
    private String weight;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
