/*
 * Holds one identity of the signed-in person as plain strings plus one boolean. Each field has a
 * getter and setter that store or return the value with no checks. Every string stays null until
 * its setter runs.
 */
package info.jalnoria.taurus.entity.user;

/** 登录人的一个身份（兼职的部门、岗位、公司）；ischose标记当前身份 */
public class MatchsEntity {
    private String id;
    private String officeId;
    private String officeName;
    private String positionName;
    private String companyId;
    private String companyName;
    private String projectName;
    /**
     * A new instance starts as false, so it is not the current identity until setIschose(true) is
     * called. Nothing in this class stops several instances from being marked at once.
     */
    private boolean ischose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The bean getter name comes from the field name ischose, which gives isIschose rather than a
     * shorter form.
     */
    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

}
