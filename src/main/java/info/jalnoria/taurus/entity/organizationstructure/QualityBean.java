/*
 * Carries the same five company fields as OrgaCompany, each null until set; only the accessor
 * spelling differs, using an uppercase C as in getCName.
 */
package info.jalnoria.taurus.entity.organizationstructure;

/**
 * describe：公司团队体系
 */

public class QualityBean{
    private String cId;
    private String cName;
    private String cPinyin;
    private String cGrade;//等级
    private String titleFlg;//是否为重点

    /**
     * The title flag is kept as text, so callers compare strings rather than a boolean.
     */
    public String getTitleFlg() {
        return titleFlg;
    }

    public void setTitleFlg(String titleFlg) {
        this.titleFlg = titleFlg;
    }

    public String getCPinyin() {
        return cPinyin;
    }

    public void setCPinyin(String cPinyin) {
        this.cPinyin = cPinyin;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getCGrade() {
        return cGrade;
    }

    public void setCGrade(String cGrade) {
        this.cGrade = cGrade;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }
}
