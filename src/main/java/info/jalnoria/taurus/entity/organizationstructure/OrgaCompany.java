/*
 * Holds one company's id, name, pinyin, grade and title flag; every field is null until set, and
 * no accessor checks its input.
 */
package info.jalnoria.taurus.entity.organizationstructure;

/**
 * describe：公司对象类
 */

public class OrgaCompany {
    private String cId;
    private String cName;
    private String cPinyin;
    private String cGrade;//等级
    private String titleFlg;

    /**
     * The lowercase c after get matches the field name; QualityBean uses getCGrade for the same
     * data.
     */
    public String getcGrade() {
        return cGrade;
    }

    public void setcGrade(String cGrade) {
        this.cGrade = cGrade;
    }

    public String getTitleFlg() {
        return titleFlg;
    }

    public void setTitleFlg(String titleFlg) {
        this.titleFlg = titleFlg;
    }

    public String getcPinyin() {
        return cPinyin;
    }

    public void setcPinyin(String cPinyin) {
        this.cPinyin = cPinyin;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }
}
