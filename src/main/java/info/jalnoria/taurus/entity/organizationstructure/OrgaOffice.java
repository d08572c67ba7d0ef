/*
 * Holds one department's id, name and pinyin as plain fields that stay null until their setters
 * run, with no validation.
 */
package info.jalnoria.taurus.entity.organizationstructure;

/**
 * describe：部门对象类
 */

public class OrgaOffice {
    private String id;
    private String oName;
    private String oPinyin;

    public String getoPinyin() {
        return oPinyin;
    }

    public void setoPinyin(String oPinyin) {
        this.oPinyin = oPinyin;
    }

    public String getoName() {
        return oName;
    }

    public void setoName(String oName) {
        this.oName = oName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
